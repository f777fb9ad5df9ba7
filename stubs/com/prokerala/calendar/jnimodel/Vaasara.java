// Native panchang library stand-in.
package com.prokerala.calendar.jnimodel;

public class Vaasara extends Element {
}
