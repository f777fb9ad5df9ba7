/*
 * Shows a vertical list of sunrise and sunset times for one month, fetched from the static
 * MainActivity.calendar and shown through SunTimingAdapter with the shared timing row layout.
 */
package app.hindu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prokerala.calendar.jnimodel.Sun;
import com.prokerala.hinducalendar.MainActivity;
import com.prokerala.hinducalendar.R;

import app.hindu.ui.adapter.SunTimingAdapter;

public class SunriseSunsetListFragment extends Fragment {

    public RecyclerView recyclerView;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_sunsetrise_list, container, false);

        Bundle arguments = getArguments();
        // The month is zero-based here and gets one added before the query; missing keys default
        // to month 1 and year 2019.
        int elementMonth = arguments.getInt("elementMonth", 1);
        int elementYear = arguments.getInt("elementYear", 2019);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // If the query or adapter creation throws, the list is left without an adapter and shows
        // nothing.
        try {
            Sun[] sun = MainActivity.calendar.getSunOfTheMonth(elementYear, (short) (elementMonth + 1));
            recyclerView.setAdapter(new SunTimingAdapter(sun, R.layout.recycler_element_timing_list, getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
