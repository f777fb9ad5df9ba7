/* Stand-in for the native panchang library: plain fixed rules, the astronomy from commons-suncalc. */
package com.prokerala.calendar;

import com.prokerala.calendar.jnimodel.*;
import com.prokerala.calendar.jnimodel.Period;

import org.shredzone.commons.suncalc.MoonTimes;
import org.shredzone.commons.suncalc.SunTimes;
import org.shredzone.commons.suncalc.util.JulianDate;

import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.*;
import java.util.stream.IntStream;

public class HinduCalendar {
    // By weekday, Sunday first: the part of the day, of 8 or of 15.
    private static final int[] RAHU = {8, 2, 7, 5, 6, 4, 3}, YAMAGANDA = {5, 4, 3, 2, 1, 7, 6}, GULIKA = {7, 6, 5, 4, 3, 2, 1};
    private static final int[][] DUR_MUHURAT = {{14}, {9, 12}, {4}, {8}, {6, 12}, {4, 9}, {1, 2}};
    // By nakshatra: the sixtieths of its span after which the period begins.
    private static final int[] VARJYAM = {50, 24, 30, 40, 14, 21, 30, 20, 32, 30, 20, 18, 21, 20, 14, 14, 10, 14, 20, 24, 20, 10, 10, 18, 16, 24, 30};
    private static final int[] AMRIT_KAAL = {42, 48, 54, 52, 38, 35, 54, 44, 56, 54, 44, 42, 45, 44, 38, 38, 34, 38, 44, 48, 44, 34, 34, 42, 40, 48, 54};
    private static final double NAKSHATRA = 360 / 27.0;
    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("y-M-d H:m:s");

    private final double latitude, longitude;
    private final ZoneId zone;

    public HinduCalendar(double latitude, double longitude, String timeZone) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.zone = ZoneId.of(timeZone);
    }

    // Nothing shows what the sections select, so every section is computed whatever they hold.
    public Panchang getPanchang(int year, short month, short day, int[] sections) {
        ZonedDateTime[] sun = sun(year, month, day);
        Vaasara vaasara = new Vaasara();
        vaasara.set(sun[1].getDayOfWeek().getValue() % 7 + 1, format(sun[1]), format(sun[3]));
        return new Panchang(new Vaasara[]{vaasara},
                elements(HinduCalendar::nakshatra, sun, Nakshatra::new).toArray(new Nakshatra[0]),
                elements(HinduCalendar::tithi, sun, Tithi::new).toArray(new Tithi[0]),
                elements(HinduCalendar::yoga, sun, Yoga::new).toArray(new Yoga[0]),
                elements(HinduCalendar::karana, sun, Karana::new).toArray(new Karana[0]));
    }

    public AuspiciousPeriod getAuspiciousPeriod(int year, short month, short day) {
        ZonedDateTime[] sun = sun(year, month, day);
        return new AuspiciousPeriod(new AbhijitMuhurat[]{part(new AbhijitMuhurat(), sun[1], sun[2], 15, 8)},
                nakshatraPeriods(AMRIT_KAAL, sun, AmritKaal::new).toArray(new AmritKaal[0]),
                new BrahmaMuhurat[]{part(new BrahmaMuhurat(), sun[0], sun[1], 15, 14)});
    }

    public InauspiciousPeriod getInauspiciousPeriod(int year, short month, short day) {
        ZonedDateTime[] sun = sun(year, month, day);
        int weekday = sun[1].getDayOfWeek().getValue() % 7;
        return new InauspiciousPeriod(new Rahu[]{part(new Rahu(), sun[1], sun[2], 8, RAHU[weekday])},
                new Yamaganda[]{part(new Yamaganda(), sun[1], sun[2], 8, YAMAGANDA[weekday])},
                new Gulika[]{part(new Gulika(), sun[1], sun[2], 8, GULIKA[weekday])},
                Arrays.stream(DUR_MUHURAT[weekday]).mapToObj(k -> part(new DurMuhurat(), sun[1], sun[2], 15, k)).toArray(DurMuhurat[]::new),
                nakshatraPeriods(VARJYAM, sun, Varjyam::new).toArray(new Varjyam[0]));
    }

    public Sun getSun(int year, short month, short day) {
        ZonedDateTime[] sun = sun(year, month, day);
        return new Sun(format(sun[1]), format(sun[2]));
    }

    // The next moonrise and moonset from the date's midnight.
    public Moon getMoon(int year, short month, short day) {
        MoonTimes moon = MoonTimes.compute().on(LocalDate.of(year, month, day).atStartOfDay(zone)).at(latitude, longitude).fullCycle().execute();
        return new Moon(format(moon.getRise()), format(moon.getSet()));
    }

    public Sun[] getSunOfTheMonth(int year, short month) {
        return days(year, month).mapToObj(day -> getSun(year, month, (short) day)).toArray(Sun[]::new);
    }

    public Rahu[] getRahuOfTheMonth(int year, short month) {
        return days(year, month).mapToObj(day -> getInauspiciousPeriod(year, month, (short) day).getRahu()[0]).toArray(Rahu[]::new);
    }

    public HinduCalendarDate getHinduCalendarDate(int year, short month, short day) {
        ZonedDateTime rise = sun(year, month, day)[1];
        double elongation = elongation(rise);
        ZonedDateTime newMoon = edge(time -> elongation(time) <= elongation ? 1 : 0, rise, -1);
        int amanta = ((int) (sun(newMoon) / 30) + 1) % 12 + 1;
        int tithi = tithi(rise);
        int samvat = year + (amanta >= 10 && month <= 4 ? 56 : 57);
        return new HinduCalendarDate(new Purnimanta[]{new Purnimanta(
                samvat + "-" + (tithi <= 15 ? amanta : amanta % 12 + 1) + "-" + ((tithi + 14) % 30 + 1))});
    }

    // The previous sunset, the sunrise, the sunset and the next sunrise of a date.
    private ZonedDateTime[] sun(int year, int month, int day) {
        LocalDate date = LocalDate.of(year, month, day);
        SunTimes before = sunTimes(date.minusDays(1)), sun = sunTimes(date);
        return new ZonedDateTime[]{before.getSet(), sun.getRise(), sun.getSet(), sunTimes(date.plusDays(1)).getRise()};
    }

    private SunTimes sunTimes(LocalDate date) {
        return SunTimes.compute().on(date.atStartOfDay(zone)).at(latitude, longitude).execute();
    }

    private static String format(ZonedDateTime time) {
        return FORMAT.format(time);
    }

    private static IntStream days(int year, int month) {
        return IntStream.rangeClosed(1, YearMonth.of(year, month).lengthOfMonth());
    }

    // The k-th (from 1) of the given number of equal parts.
    private static <T extends Period> T part(T period, ZonedDateTime from, ZonedDateTime to, int parts, int k) {
        long seconds = Duration.between(from, to).getSeconds();
        period.set(format(from.plusSeconds(seconds * (k - 1) / parts)), format(from.plusSeconds(seconds * k / parts)));
        return period;
    }

    // Each element in force from the sunrise to the next, from where its id begins to where it ends.
    private static <T extends Element> List<T> elements(ToIntFunction<ZonedDateTime> id, ZonedDateTime[] sun, Supplier<T> maker) {
        List<T> list = new ArrayList<>();
        ZonedDateTime start = edge(id, sun[1], -1);
        for (ZonedDateTime time = sun[1]; time.isBefore(sun[3]); time = start) {
            T element = maker.get();
            element.set(id.applyAsInt(time), format(start), format(start = edge(id, time, 1)));
            list.add(element);
        }
        return list;
    }

    // Each period that begins within the day, the given sixtieths of its nakshatra's span after its start, 4/60 long.
    private static <T extends Period> List<T> nakshatraPeriods(int[] sixtieths, ZonedDateTime[] sun, Supplier<T> maker) {
        List<T> list = new ArrayList<>();
        ZonedDateTime start = edge(HinduCalendar::nakshatra, sun[1], -1);
        for (ZonedDateTime time = sun[1], end; time.isBefore(sun[3]); time = start = end) {
            end = edge(HinduCalendar::nakshatra, time, 1);
            long seconds = Duration.between(start, end).getSeconds();
            ZonedDateTime from = start.plusSeconds(seconds * sixtieths[nakshatra(time) - 1] / 60);
            if (!from.isBefore(sun[1]) && from.isBefore(sun[3])) {
                list.add(part(maker.get(), from, from.plusSeconds(seconds * 4 / 60), 1, 1));
            }
        }
        return list;
    }

    // To the minute, forward the first time with a new value, backward the first with the given time's value.
    private static ZonedDateTime edge(ToIntFunction<ZonedDateTime> id, ZonedDateTime time, int hours) {
        int value = id.applyAsInt(time);
        ZonedDateTime in = time, out = time;
        while (id.applyAsInt(out) == value) {
            in = out;
            out = out.plusHours(hours);
        }
        while (Math.abs(Duration.between(in, out).getSeconds()) > 60) {
            ZonedDateTime middle = in.plusSeconds(Duration.between(in, out).getSeconds() / 2);
            if (id.applyAsInt(middle) == value) in = middle;
            else out = middle;
        }
        return hours > 0 ? out : in;
    }

    private static int tithi(ZonedDateTime time) {
        return (int) (elongation(time) / 12) + 1;
    }

    private static int nakshatra(ZonedDateTime time) {
        return (int) (moon(time) / NAKSHATRA) + 1;
    }

    private static int yoga(ZonedDateTime time) {
        return (int) ((sun(time) + moon(time)) % 360 / NAKSHATRA) + 1;
    }

    private static int karana(ZonedDateTime time) {
        int index = (int) (elongation(time) / 6);
        return index == 0 ? 11 : index >= 57 ? index - 49 : (index - 1) % 7 + 1;
    }

    private static double elongation(ZonedDateTime time) {
        return degrees(moon(time) - sun(time));
    }

    private static double sun(ZonedDateTime time) {
        return sidereal(org.shredzone.commons.suncalc.util.Sun.position(new JulianDate(time)).getPhi(), time);
    }

    private static double moon(ZonedDateTime time) {
        return sidereal(org.shredzone.commons.suncalc.util.Moon.position(new JulianDate(time)).getPhi(), time);
    }

    // Less the Lahiri ayanamsa: 23.853 degrees at 2000-01-01, growing 50.29" a year.
    private static double sidereal(double radians, ZonedDateTime time) {
        double years = (time.toEpochSecond() - 946684800) / 31557600.0;
        return degrees(Math.toDegrees(radians) - 23.853 - years * 50.29 / 3600);
    }

    private static double degrees(double degrees) {
        return (degrees % 360 + 360) % 360;
    }
}
