// Native panchang library stand-in.
package com.prokerala.calendar.jnimodel;

public class Nakshatra extends Element {
}
