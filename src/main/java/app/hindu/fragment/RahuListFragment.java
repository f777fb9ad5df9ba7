/*
 * Shows a vertical list of Rahu timings for one month, fetched from the static
 * MainActivity.calendar and handed to RahuTimingAdapter with the shared timing row layout.
 */
package app.hindu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prokerala.calendar.jnimodel.Rahu;
import com.prokerala.hinducalendar.MainActivity;
import com.prokerala.hinducalendar.R;

import app.hindu.ui.adapter.RahuTimingAdapter;

public class RahuListFragment extends Fragment {

    public RecyclerView recyclerView;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {


        View view = inflater.inflate(R.layout.fragment_rahu_list, container, false);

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
            Rahu[] rahu = MainActivity.calendar.getRahuOfTheMonth(elementYear, (short) (elementMonth + 1));
            recyclerView.setAdapter(new RahuTimingAdapter(rahu, R.layout.recycler_element_timing_list, getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
