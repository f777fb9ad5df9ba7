// Native panchang library stand-in.
package com.prokerala.calendar.jnimodel;

public class Purnimanta {
    private final String astroDate;

    public Purnimanta(String astroDate) {
        this.astroDate = astroDate;
    }

    public String getAstroDate() {
        return astroDate;
    }
}
