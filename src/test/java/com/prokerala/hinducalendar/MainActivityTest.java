/*
 * Robolectric tests that drive MainActivity through its options menu and date dialog, then read
 * views of the fragment in android.R.id.content. menu and choose idle the main looper after each
 * click so the fragment transaction started by show has run before anything is read, and rows lays
 * the list out so its rows exist.
 */
package com.prokerala.hinducalendar;

import static com.prokerala.hinducalendar.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.hindu.fragment.PanchangDailyFragment;
import app.hindu.fragment.RahuListFragment;
import app.hindu.fragment.SunriseSunsetListFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Each test gets a new activity, as JUnit builds a new instance of the class per test method;
     * setup takes it to the resumed, visible state.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void startsOnTodayAndSwitchesScreens() {
        // Expects the day of month zero-padded to two digits, e.g. day 5 as "05".
        assertEquals(String.format("%02d", Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), text(tvPanchangDate));
        menu(menuRahu);
        assertTrue(shown() instanceof RahuListFragment);
        menu(menuSunriseSunset);
        assertTrue(shown() instanceof SunriseSunsetListFragment);
        menu(menuDaily);
        assertTrue(shown() instanceof PanchangDailyFragment);
    }

    @Test
    public void dailyPanchangFillsEverySection() {
        // Month 11 is December because the dialog counts months from 0.
        choose(2026, 11, 16);
        assertEquals("December 16 2026", text(tvPanchangMonth) + " " + text(tvPanchangDate) + " " + text(tvSelectedYear));
        assertEquals("Margashirsha 22", text(tvKollavarshamMonth));
        assertEquals("2083, Parabhava", text(tvKollavarshamYear));
        assertEquals("Wednesday", text(tvPanchangVaasara));
        for (int list : new int[]{nakshatraListView, yogaListView, karanaListView, auspiciousPeriodListView, inauspiciousPeriodListView}) {
            // These five lists only need a row; the tithi list's first row is checked by name
            // below.
            assertTrue(((ViewGroup) view(list)).getChildCount() > 0);
        }
        assertEquals("Shukla Saptami", text(((ViewGroup) view(tithiListView)).getChildAt(0), tvElementName));
        assertNotNull(((ImageView) view(ivMoonPhase)).getDrawable());
        assertEquals("07:06 AM", text(tvSunriseValue));
        assertEquals("11:47 AM", text(tvMoonriseValue));
    }

    @Test
    public void dailyPanchangTakesZeroBasedMonthPadsDayAndLabelsFirstDurMuhurat() {
        choose(2026, 0, 3);
        assertEquals("January 03", text(tvPanchangMonth) + " " + text(tvPanchangDate));
        assertEquals("Pausha 30", text(tvKollavarshamMonth));
        // Saturday: Rahu, Yamaganda, Gulika, two Dur Muhurat.
        ViewGroup periods = (ViewGroup) view(inauspiciousPeriodListView);
        assertEquals("Dur Muhurat", text(periods.getChildAt(3), tvElementName));
        // The second Dur Muhurat row keeps its place but hides its name: INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, periods.getChildAt(4).findViewById(tvElementName).getVisibility());
    }

    @Test
    public void monthListsShowOneRowADayOrFallBackToFebruary2019() {
        choose(2026, 11, 16);
        menu(menuRahu);
        // One row a day: 31 for December, so index 15 is the 16th.
        assertEquals(31, rows().size());
        assertEquals("16 Dec, Wed 12:16 PM - 01:34 PM", rows().get(15));
        menu(menuSunriseSunset);
        assertEquals(31, rows().size());
        assertEquals("16 Dec, Wed 07:06 AM - 05:26 PM", rows().get(15));
        for (Fragment fragment : new Fragment[]{new RahuListFragment(), new SunriseSunsetListFragment()}) {
            // An empty bundle gives no date arguments; both lists are then expected to show the
            // 28-day fallback month starting on a Friday the 1st.
            fragment.setArguments(new Bundle());
            // commitNow runs the replace at once, so no looper idle is needed here.
            activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
            assertEquals(28, rows().size());
            assertTrue(rows().get(0).startsWith("01 Feb, Fri "));
        }
    }

    private void menu(int item) {
        shadowOf(activity).clickMenuItem(item);
        // Runs pending main-looper work, including the transaction show committed, so the new
        // fragment's views exist.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void choose(int year, int month, int day) {
        menu(menuDate);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Pressing the positive button makes the dialog pass these values to
        // MainActivity.onDateSet.
        dialog.updateDate(year, month, day);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private View view(int id) {
        return shown().getView().findViewById(id);
    }

    private String text(int id) {
        return text(shown().getView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private List<String> rows() {
        RecyclerView list = (RecyclerView) view(recyclerView);
        // RecyclerView makes child views only during layout; laying it out 100000 pixels tall lets
        // it bind every row, so getChildCount counts all of them, not one screenful.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 100000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i), tvElementName) + " " + text(list.getChildAt(i), tvElementTime));
        }
        return rows;
    }
}
