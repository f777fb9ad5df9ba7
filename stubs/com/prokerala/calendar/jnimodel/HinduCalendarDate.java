// Native panchang library stand-in.
package com.prokerala.calendar.jnimodel;

public class HinduCalendarDate {
    private final Purnimanta[] purnimanta;

    public HinduCalendarDate(Purnimanta[] purnimanta) {
        this.purnimanta = purnimanta;
    }

    public Purnimanta[] getPurnimanta() {
        return purnimanta;
    }
}
