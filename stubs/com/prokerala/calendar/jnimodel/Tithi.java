// Native panchang library stand-in.
package com.prokerala.calendar.jnimodel;

public class Tithi extends Element {
    public int getPaksha() {
        return getId() <= 15 ? 1 : 2;
    }
}
