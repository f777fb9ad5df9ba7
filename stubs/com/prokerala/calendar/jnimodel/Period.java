// Native panchang library stand-in.
package com.prokerala.calendar.jnimodel;

public class Period {
    private String startTime, endTime;

    public void set(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
