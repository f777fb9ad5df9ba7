// Native panchang library stand-in.
package com.prokerala.calendar.jnimodel;

public class Yamaganda extends Period {
}
