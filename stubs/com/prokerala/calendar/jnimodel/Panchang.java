// Native panchang library stand-in.
package com.prokerala.calendar.jnimodel;

public class Panchang {
    private final Vaasara[] vaasara;
    private final Nakshatra[] nakshatra;
    private final Tithi[] tithi;
    private final Yoga[] yoga;
    private final Karana[] karana;

    public Panchang(Vaasara[] vaasara, Nakshatra[] nakshatra, Tithi[] tithi, Yoga[] yoga, Karana[] karana) {
        this.vaasara = vaasara;
        this.nakshatra = nakshatra;
        this.tithi = tithi;
        this.yoga = yoga;
        this.karana = karana;
    }

    public Vaasara[] getVaasara() {
        return vaasara;
    }

    public Nakshatra[] getNakshatra() {
        return nakshatra;
    }

    public Tithi[] getTithi() {
        return tithi;
    }

    public Yoga[] getYoga() {
        return yoga;
    }

    public Karana[] getKarana() {
        return karana;
    }
}
