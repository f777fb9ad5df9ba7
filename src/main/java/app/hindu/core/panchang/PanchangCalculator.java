/*
 * Holds one date's results from a HinduCalendar: calculate queries the panchang, auspicious and
 * inauspicious periods, sun and moon for that date and stores all five, and the getters and public
 * sun and moon fields return those stored values. All are null until calculate first runs, and
 * each call replaces them together.
 */
package app.hindu.core.panchang;

import com.prokerala.calendar.HinduCalendar;
import com.prokerala.calendar.jnimodel.AuspiciousPeriod;
import com.prokerala.calendar.jnimodel.InauspiciousPeriod;
import com.prokerala.calendar.jnimodel.Moon;
import com.prokerala.calendar.jnimodel.Panchang;
import com.prokerala.calendar.jnimodel.Sun;

public class PanchangCalculator {

    public Sun sun;
    public Moon moon;

    private final HinduCalendar calendar;
    private Panchang panchang;
    private AuspiciousPeriod auspiciousPeriod;
    private InauspiciousPeriod inauspiciousPeriod;

    public PanchangCalculator(HinduCalendar calendar) {
        this.calendar = calendar;
    }

    /**
     * Only getPanchang receives sections; the other four queries take the date alone.
     */
    public void calculate(int year, short month, short day, int[] sections) {
        panchang = calendar.getPanchang(year, month, day, sections);
        auspiciousPeriod = calendar.getAuspiciousPeriod(year, month, day);
        inauspiciousPeriod = calendar.getInauspiciousPeriod(year, month, day);
        sun = calendar.getSun(year, month, day);
        moon = calendar.getMoon(year, month, day);
    }

    public Panchang getPanchang() {
        return panchang;
    }

    public AuspiciousPeriod getAuspiciousPeriod() {
        return auspiciousPeriod;
    }

    public InauspiciousPeriod getInauspiciousPeriod() {
        return inauspiciousPeriod;
    }
}
