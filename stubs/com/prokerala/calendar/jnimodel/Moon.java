// Native panchang library stand-in.
package com.prokerala.calendar.jnimodel;

public class Moon {
    private final String moonrise, moonset;

    public Moon(String moonrise, String moonset) {
        this.moonrise = moonrise;
        this.moonset = moonset;
    }

    public String getMoonrise() {
        return moonrise;
    }

    public String getMoonset() {
        return moonset;
    }
}
