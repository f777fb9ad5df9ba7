// Native panchang library stand-in.
package com.prokerala.calendar.jnimodel;

public class InauspiciousPeriod {
    private final Rahu[] rahu;
    private final Yamaganda[] yamaganda;
    private final Gulika[] gulika;
    private final DurMuhurat[] durMuhurat;
    private final Varjyam[] varjyam;

    public InauspiciousPeriod(Rahu[] rahu, Yamaganda[] yamaganda, Gulika[] gulika, DurMuhurat[] durMuhurat, Varjyam[] varjyam) {
        this.rahu = rahu;
        this.yamaganda = yamaganda;
        this.gulika = gulika;
        this.durMuhurat = durMuhurat;
        this.varjyam = varjyam;
    }

    public Rahu[] getRahu() {
        return rahu;
    }

    public Yamaganda[] getYamaganda() {
        return yamaganda;
    }

    public Gulika[] getGulika() {
        return gulika;
    }

    public DurMuhurat[] getDurMuhurat() {
        return durMuhurat;
    }

    public Varjyam[] getVarjyam() {
        return varjyam;
    }
}
