/*
 * Shows one screen at a time, picked in the options menu, for one date held in a
 * java.util.Calendar. Menu picks and date picks both end in show, which builds the fragment for
 * the current screen, puts the date into its arguments as year, zero-based month and day, and
 * swaps it into the content view.
 */
package com.prokerala.hinducalendar;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.prokerala.calendar.HinduCalendar;

import java.util.Calendar;

import app.hindu.fragment.PanchangDailyFragment;
import app.hindu.fragment.RahuListFragment;
import app.hindu.fragment.SunriseSunsetListFragment;

public class MainActivity extends FragmentActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * Static and only created while null, so a single instance outlives each activity and is
     * shared through MainActivity.calendar.
     */
    public static HinduCalendar calendar;

    private final Calendar date = Calendar.getInstance();
    private int screen = R.id.menuDaily;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (calendar == null) {
            calendar = new HinduCalendar(28.6139, 77.2090, "Asia/Kolkata");
        }
        // Fields start fresh on each instance, so a recreated activity shows the daily screen for
        // today.
        show(screen);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuDate) {
            // The dialog takes and reports months from 0, like Calendar.MONTH, so values pass
            // between them unshifted.
            new DatePickerDialog(this, this, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
        } else {
            show(item.getItemId());
        }
        return true;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        date.set(year, month, dayOfMonth);
        show(screen);
    }

    private void show(int item) {
        screen = item;
        // Ids other than the two list screens, menuDaily among them, give the daily screen.
        Fragment fragment = item == R.id.menuRahu ? new RahuListFragment()
                : item == R.id.menuSunriseSunset ? new SunriseSunsetListFragment() : new PanchangDailyFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("panchangYear", date.get(Calendar.YEAR));
        arguments.putInt("panchangMonth", date.get(Calendar.MONTH));
        arguments.putInt("panchangDate", date.get(Calendar.DAY_OF_MONTH));
        arguments.putInt("elementYear", date.get(Calendar.YEAR));
        arguments.putInt("elementMonth", date.get(Calendar.MONTH));
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
