/*
 * Builds the daily panchang screen for one date that arrives in the fragment arguments as a year,
 * a zero-based month and a day. onCreateView fills the header from the arguments, then gives
 * PanchangCalculator and HinduDateConverter the one-based month; both wrap the static
 * MainActivity.calendar, which the list fragments also use. The calculator's getters and its sun
 * and moon fields are read only after calculate has run. Each panchang element and timed period
 * becomes one row inflated from panchang_element_data and appended to its section's LinearLayout.
 * Every timestamp passes through the static formatTime, which parses "year-month-day
 * hour:minute:second" text into a formatted string.
 */
package app.hindu.fragment;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prokerala.calendar.jnimodel.AbhijitMuhurat;
import com.prokerala.calendar.jnimodel.AmritKaal;
import com.prokerala.calendar.jnimodel.AuspiciousPeriod;
import com.prokerala.calendar.jnimodel.BrahmaMuhurat;
import com.prokerala.calendar.jnimodel.DurMuhurat;
import com.prokerala.calendar.jnimodel.Gulika;
import com.prokerala.calendar.jnimodel.HinduCalendarDate;
import com.prokerala.calendar.jnimodel.InauspiciousPeriod;
import com.prokerala.calendar.jnimodel.Karana;
import com.prokerala.calendar.jnimodel.Moon;
import com.prokerala.calendar.jnimodel.Nakshatra;
import com.prokerala.calendar.jnimodel.Panchang;
import com.prokerala.calendar.jnimodel.Rahu;
import com.prokerala.calendar.jnimodel.Sun;
import com.prokerala.calendar.jnimodel.Tithi;
import com.prokerala.calendar.jnimodel.Varjyam;
import com.prokerala.calendar.jnimodel.Yamaganda;
import com.prokerala.calendar.jnimodel.Yoga;
import com.prokerala.hinducalendar.MainActivity;
import com.prokerala.hinducalendar.R;

import app.common.res.util.ResourceNameResolver;
import app.hindu.core.panchang.HinduDateConverter;
import app.hindu.core.panchang.PanchangCalculator;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class PanchangDailyFragment extends Fragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {


        // getArguments must be non-null here or the next line throws; missing keys fall back to 1,
        // so a bundle without them shows January 1 of year 1.
        Bundle bundle = getArguments();
        int panchangYear = bundle.getInt("panchangYear", 1);
        int panchangMonth = bundle.getInt("panchangMonth", 1);
        int panchangDate = bundle.getInt("panchangDate", 1);


        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_panchang_daily, container, false);
        // The month is zero-based in the arguments, so one is added to build a one-based date,
        // e.g. year 2019, month 0, day 5 gives "2019-1-5 00:00:00".
        String date = Integer.toString(panchangYear) + "-" + Integer.toString(panchangMonth + 1) + "-"
                + Integer.toString(panchangDate) + " 00:00:00";
        formatTime(date, "MMMM dd, yyyy");

        final Resources resources = getResources();
        TextView tvPanchangMonth = (TextView) view.findViewById(R.id.tvPanchangMonth);
        // Unlike the calculator calls below, this passes the zero-based month unchanged to the
        // resolver.
        tvPanchangMonth.setText(ResourceNameResolver.resolve("month_", panchangMonth, resources, "string", "com.prokerala.hinducalendar"));
        TextView tvPanchangDate = (TextView) view.findViewById(R.id.tvPanchangDate);
        // Pads single-digit days to two characters: 7 becomes "07" and 12 stays "12".
        tvPanchangDate.setText((panchangDate < 10 ? "0" : "") + panchangDate);
        TextView tvSelectedYear = (TextView) view.findViewById(R.id.tvSelectedYear);
        tvSelectedYear.setText(panchangYear + "");

        PanchangCalculator panchangCalculator = new PanchangCalculator(MainActivity.calendar);
        // Month and day are narrowed to short for the calculator; the month gets the same plus one
        // as in the date string above.
        panchangCalculator.calculate(panchangYear, (short) (panchangMonth + 1), (short) panchangDate, new int[]{9, 14});

        HinduDateConverter hinduDateConverter = new HinduDateConverter(MainActivity.calendar);

        HinduCalendarDate hd = hinduDateConverter.convert(panchangYear, (short) (panchangMonth + 1), (short) panchangDate);
        // Everything that reads calculator or converter results sits in this block, so one failure
        // skips all later sections and the view is returned partly filled.
        try {
            // Put header content
            TextView tvKollavarshamMonth = (TextView) view.findViewById(R.id.tvKollavarshamMonth);
            // The astro date is split on "-" into year, month and day; only the first purnimanta
            // entry is used.
            String[] astroDate = hd.getPurnimanta()[0].getAstroDate().split("-");
            // parseInt strips leading zeros, so a month part "05" looks up purnimanta_month_5;
            // getIdentifier returns 0 for a missing name, and setText(0) then throws
            // Resources.NotFoundException, which the catch below absorbs.
            int monthNameId = resources.getIdentifier("purnimanta_month_" + Integer.parseInt(astroDate[1]), "string", "com.prokerala.hinducalendar");
            tvKollavarshamMonth.setText(monthNameId);
            tvKollavarshamMonth.append(" " + astroDate[2]);

            TextView tvKollavarshamYear = (TextView) view.findViewById(R.id.tvKollavarshamYear);
            tvKollavarshamYear.setText(astroDate[0]);
            // The year key uses the raw year text without parsing, so it must match the resource
            // name exactly.
            int yearNameId = resources.getIdentifier("hindu_year_" + astroDate[0], "string", "com.prokerala.hinducalendar");
            tvKollavarshamYear.setText(astroDate[0] + ", " + getString(yearNameId));

            // Put Vaasaram
            TextView tvPanchangVaasara = (TextView) view.findViewById(R.id.tvPanchangVaasara);
            Panchang p = panchangCalculator.getPanchang();
            // Only the first vaasara entry is shown; an empty array throws into the catch.
            tvPanchangVaasara.setText(resources.getIdentifier("vasara_" + p.getVaasara()[0].getId(), "string", "com.prokerala.hinducalendar"));

            // Nakshatra
            LinearLayout nakshatraListView = (LinearLayout) view.findViewById(R.id.nakshatraListView);
            // One row per nakshatra in array order; an empty array adds no rows. Rows are inflated
            // against container for layout parameters but not attached, then added to the section
            // layout.
            for (Nakshatra n : p.getNakshatra()) {
                View linearLayout = inflater.inflate(R.layout.panchang_element_data, container, false);
                TextView tvElementName = (TextView) linearLayout.findViewById(R.id.tvElementName);
                tvElementName.setText(resources.getIdentifier("nakshatra_" + n.getId(), "string", "com.prokerala.hinducalendar"));
                // Nakshatra, tithi, yoga and karana rows include the day and month because their
                // spans can cross midnight.
                CharSequence startTime = formatTime(n.getStartTime(), "dd MMM, hh:mm a");
                CharSequence endTime = formatTime(n.getEndTime(), "dd MMM, hh:mm a");
                TextView tvElementTime = (TextView) linearLayout.findViewById(R.id.tvElementTime);
                tvElementTime.setText(startTime + " - " + endTime);
                nakshatraListView.addView(linearLayout);
            }

            // Tithi
            LinearLayout tithiListView = (LinearLayout) view.findViewById(R.id.tithiListView);
            for (Tithi n : p.getTithi()) {
                View linearLayout = inflater.inflate(R.layout.panchang_element_data, container, false);
                TextView tvElementName = (TextView) linearLayout.findViewById(R.id.tvElementName);
                // The key joins id and paksha, e.g. id 3 with paksha 1 looks up tithi_paksha_3_1.
                tvElementName.setText(resources.getIdentifier("tithi_paksha_" + n.getId() + "_" + n.getPaksha(), "string", "com.prokerala.hinducalendar"));
                CharSequence startTime = formatTime(n.getStartTime(), "dd MMM, hh:mm a");
                CharSequence endTime = formatTime(n.getEndTime(), "dd MMM, hh:mm a");
                TextView tvElementTime = (TextView) linearLayout.findViewById(R.id.tvElementTime);
                tvElementTime.setText(startTime + " - " + endTime);
                tithiListView.addView(linearLayout);
            }

            // Moon phase
            ImageView ivMoonPhase = (ImageView) view.findViewById(R.id.ivMoonPhase);
            // The moon image comes from the first tithi's id, e.g. id 8 loads moon_phase_8; an
            // unknown name gives id 0 and getDrawable throws into the catch.
            Drawable drawable = resources.getDrawable(resources.getIdentifier("moon_phase_" + p.getTithi()[0].getId(), "drawable", "com.prokerala.hinducalendar"));
            ivMoonPhase.setImageDrawable(drawable);

            // Yoga
            LinearLayout yogaListView = (LinearLayout) view.findViewById(R.id.yogaListView);
            for (Yoga n : p.getYoga()) {
                View linearLayout = inflater.inflate(R.layout.panchang_element_data, container, false);
                TextView tvElementName = (TextView) linearLayout.findViewById(R.id.tvElementName);
                tvElementName.setText(resources.getIdentifier("yoga_" + n.getId(), "string", "com.prokerala.hinducalendar"));
                CharSequence startTime = formatTime(n.getStartTime(), "dd MMM, hh:mm a");
                CharSequence endTime = formatTime(n.getEndTime(), "dd MMM, hh:mm a");
                TextView tvElementTime = (TextView) linearLayout.findViewById(R.id.tvElementTime);
                tvElementTime.setText(startTime + " - " + endTime);
                yogaListView.addView(linearLayout);
            }

            // Karana
            LinearLayout karanaListView = (LinearLayout) view.findViewById(R.id.karanaListView);
            for (Karana n : p.getKarana()) {
                View linearLayout = inflater.inflate(R.layout.panchang_element_data, container, false);
                TextView tvElementName = (TextView) linearLayout.findViewById(R.id.tvElementName);
                tvElementName.setText(resources.getIdentifier("karana_" + n.getId(), "string", "com.prokerala.hinducalendar"));
                CharSequence startTime = formatTime(n.getStartTime(), "dd MMM, hh:mm a");
                CharSequence endTime = formatTime(n.getEndTime(), "dd MMM, hh:mm a");
                TextView tvElementTime = (TextView) linearLayout.findViewById(R.id.tvElementTime);
                // Karana rows join start and end with " to ", while every other section uses " -
                // ".
                tvElementTime.setText(startTime + " to " + endTime);
                karanaListView.addView(linearLayout);
            }

            // The auspicious and inauspicious periods are formatted with time only, with no day or
            // month.
            AuspiciousPeriod auspiciousPeriod = panchangCalculator.getAuspiciousPeriod();

            // Auspicious Period
            LinearLayout auspiciousPeriodListView = (LinearLayout) view.findViewById(R.id.auspiciousPeriodListView);
            // All three auspicious kinds append to the same layout in the order Abhijit, Amrit
            // Kaal, Brahma, each row carrying a fixed label.
            for (AbhijitMuhurat n : auspiciousPeriod.getAbhijitMuhurat()) {
                View linearLayout = inflater.inflate(R.layout.panchang_element_data, container, false);
                TextView tvElementName = (TextView) linearLayout.findViewById(R.id.tvElementName);
                tvElementName.setText(R.string.abhijit_muhurat);
                CharSequence startTime = formatTime(n.getStartTime(), "hh:mm a");
                CharSequence endTime = formatTime(n.getEndTime(), "hh:mm a");
                TextView tvElementTime = (TextView) linearLayout.findViewById(R.id.tvElementTime);
                tvElementTime.setText(startTime + " - " + endTime);
                auspiciousPeriodListView.addView(linearLayout);
            }
            for (AmritKaal n : auspiciousPeriod.getAmritKaal()) {
                View linearLayout = inflater.inflate(R.layout.panchang_element_data, container, false);
                TextView tvElementName = (TextView) linearLayout.findViewById(R.id.tvElementName);
                tvElementName.setText(R.string.amrit_kaal);
                CharSequence startTime = formatTime(n.getStartTime(), "hh:mm a");
                CharSequence endTime = formatTime(n.getEndTime(), "hh:mm a");
                TextView tvElementTime = (TextView) linearLayout.findViewById(R.id.tvElementTime);
                tvElementTime.setText(startTime + " - " + endTime);
                auspiciousPeriodListView.addView(linearLayout);
            }
            for (BrahmaMuhurat n : auspiciousPeriod.getBrahmaMuhurat()) {
                View linearLayout = inflater.inflate(R.layout.panchang_element_data, container, false);
                TextView tvElementName = (TextView) linearLayout.findViewById(R.id.tvElementName);
                tvElementName.setText(R.string.brahma_muhurat);
                CharSequence startTime = formatTime(n.getStartTime(), "hh:mm a");
                CharSequence endTime = formatTime(n.getEndTime(), "hh:mm a");
                TextView tvElementTime = (TextView) linearLayout.findViewById(R.id.tvElementTime);
                tvElementTime.setText(startTime + " - " + endTime);
                auspiciousPeriodListView.addView(linearLayout);
            }

            InauspiciousPeriod inauspiciousPeriod = panchangCalculator.getInauspiciousPeriod();

            // Inauspicious Period
            LinearLayout inauspiciousPeriodListView = (LinearLayout) view.findViewById(R.id.inauspiciousPeriodListView);
            // Rahu, Yamaganda, Gulika, Dur Muhurat and Varjyam rows all share one layout in that
            // order.
            for (Rahu n : inauspiciousPeriod.getRahu()) {
                View linearLayout = inflater.inflate(R.layout.panchang_element_data, container, false);
                TextView tvElementName = (TextView) linearLayout.findViewById(R.id.tvElementName);
                tvElementName.setText(R.string.rahu);
                CharSequence startTime = formatTime(n.getStartTime(), "hh:mm a");
                CharSequence endTime = formatTime(n.getEndTime(), "hh:mm a");
                TextView tvElementTime = (TextView) linearLayout.findViewById(R.id.tvElementTime);
                tvElementTime.setText(startTime + " - " + endTime);
                inauspiciousPeriodListView.addView(linearLayout);
            }
            for (Yamaganda n : inauspiciousPeriod.getYamaganda()) {
                View linearLayout = inflater.inflate(R.layout.panchang_element_data, container, false);
                TextView tvElementName = (TextView) linearLayout.findViewById(R.id.tvElementName);
                tvElementName.setText(R.string.yamaganda);
                CharSequence startTime = formatTime(n.getStartTime(), "hh:mm a");
                CharSequence endTime = formatTime(n.getEndTime(), "hh:mm a");
                TextView tvElementTime = (TextView) linearLayout.findViewById(R.id.tvElementTime);
                tvElementTime.setText(startTime + " - " + endTime);
                inauspiciousPeriodListView.addView(linearLayout);
            }
            for (Gulika n : inauspiciousPeriod.getGulika()) {
                View linearLayout = inflater.inflate(R.layout.panchang_element_data, container, false);
                TextView tvElementName = (TextView) linearLayout.findViewById(R.id.tvElementName);
                tvElementName.setText(R.string.gulika);
                CharSequence startTime = formatTime(n.getStartTime(), "hh:mm a");
                CharSequence endTime = formatTime(n.getEndTime(), "hh:mm a");
                TextView tvElementTime = (TextView) linearLayout.findViewById(R.id.tvElementTime);
                tvElementTime.setText(startTime + " - " + endTime);
                inauspiciousPeriodListView.addView(linearLayout);
            }
            // Only the first dur muhurat row shows the label
            int flag = 0;
            for (DurMuhurat n : inauspiciousPeriod.getDurMuhurat()) {
                View linearLayout = inflater.inflate(R.layout.panchang_element_data, container, false);
                TextView tvElementName = (TextView) linearLayout.findViewById(R.id.tvElementName);
                // flag counts rows already added, so with two dur muhurat entries only the first
                // shows the label; INVISIBLE keeps the label's space so the second row's time
                // stays aligned with the first.
                if (flag == 0)
                    tvElementName.setText(R.string.dur_muhurat);
                else tvElementName.setVisibility(View.INVISIBLE);
                CharSequence startTime = formatTime(n.getStartTime(), "hh:mm a");
                CharSequence endTime = formatTime(n.getEndTime(), "hh:mm a");
                TextView tvElementTime = (TextView) linearLayout.findViewById(R.id.tvElementTime);
                tvElementTime.setText(startTime + " - " + endTime);
                inauspiciousPeriodListView.addView(linearLayout);
                flag++;
            }
            for (Varjyam n : inauspiciousPeriod.getVarjyam()) {
                View linearLayout = inflater.inflate(R.layout.panchang_element_data, container, false);
                TextView tvElementName = (TextView) linearLayout.findViewById(R.id.tvElementName);
                tvElementName.setText(R.string.varjyam);
                CharSequence startTime = formatTime(n.getStartTime(), "hh:mm a");
                CharSequence endTime = formatTime(n.getEndTime(), "hh:mm a");
                TextView tvElementTime = (TextView) linearLayout.findViewById(R.id.tvElementTime);
                tvElementTime.setText(startTime + " - " + endTime);
                inauspiciousPeriodListView.addView(linearLayout);
            }

            // Sunrise sunset and Moonrise moonset
            Sun sun = panchangCalculator.sun;
            // A null or malformed sunrise string makes formatTime throw, so the moon times below
            // stay unset.
            CharSequence sunrise = formatTime(sun.getSunrise(), "hh:mm a");
            CharSequence sunset = formatTime(sun.getSunset(), "hh:mm a");
            TextView tvSunriseValue = (TextView) view.findViewById(R.id.tvSunriseValue);
            TextView tvSunsetValue = (TextView) view.findViewById(R.id.tvSunsetValue);
            tvSunriseValue.setText(sunrise);
            tvSunsetValue.setText(sunset);

            Moon moon = panchangCalculator.moon;
            CharSequence moonrise = formatTime(moon.getMoonrise(), "hh:mm a");
            CharSequence moonset = formatTime(moon.getMoonset(), "hh:mm a");
            TextView tvMoonriseValue = (TextView) view.findViewById(R.id.tvMoonriseValue);
            TextView tvMoonsetValue = (TextView) view.findViewById(R.id.tvMoonsetValue);
            tvMoonriseValue.setText(moonrise);
            tvMoonsetValue.setText(moonset);
        } catch (Exception e) {
            // The error is only printed; the fragment still returns the partly filled view.
            e.printStackTrace();
        }
        return view;
    }

    // Parses a "year-month-day hour:minute:second" string and formats it with the given pattern
    public static CharSequence formatTime(String time, String format) {
        // Exactly one space must separate date and time; a string without a time part throws
        // ArrayIndexOutOfBoundsException at the next split.
        String[] dateAndTime = time.split(" ");
        String[] dateParts = dateAndTime[0].split("-");
        String[] timeParts = dateAndTime[1].split(":");
        // GregorianCalendar months are zero-based, so one is subtracted; out-of-range fields roll
        // over under the default lenient calendar, e.g. day 32 of January becomes February 1.
        Calendar calendar = new GregorianCalendar(Integer.parseInt(dateParts[0]),
                Integer.parseInt(dateParts[1]) - 1,
                Integer.parseInt(dateParts[2]),
                Integer.parseInt(timeParts[0]),
                Integer.parseInt(timeParts[1]),
                Integer.parseInt(timeParts[2]));
        // With "hh:mm a", "2019-3-7 18:05:00" gives "06:05 PM", with the AM/PM text depending on
        // the locale.
        return DateFormat.format(format, calendar);
    }
}
