// Native panchang library stand-in.
package com.prokerala.calendar.jnimodel;

public class Sun {
    private final String sunrise, sunset;

    public Sun(String sunrise, String sunset) {
        this.sunrise = sunrise;
        this.sunset = sunset;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }
}
