// Native panchang library stand-in.
package com.prokerala.calendar.jnimodel;

public class Element extends Period {
    private int id;

    public void set(int id, String startTime, String endTime) {
        this.id = id;
        set(startTime, endTime);
    }

    public int getId() {
        return id;
    }
}
