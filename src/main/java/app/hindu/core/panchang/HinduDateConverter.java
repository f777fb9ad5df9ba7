/*
 * Forwards a year, month and day unchanged to the wrapped HinduCalendar's getHinduCalendarDate and
 * returns its result; no conversion happens here.
 */
package app.hindu.core.panchang;

import com.prokerala.calendar.HinduCalendar;
import com.prokerala.calendar.jnimodel.HinduCalendarDate;

public class HinduDateConverter {

    private final HinduCalendar calendar;

    public HinduDateConverter(HinduCalendar calendar) {
        this.calendar = calendar;
    }

    public HinduCalendarDate convert(int year, short month, short day) {
        return calendar.getHinduCalendarDate(year, month, day);
    }
}
