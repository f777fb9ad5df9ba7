/*
 * Binds an array of entries to RecyclerView rows, reading each entry's start and end strings
 * through the two functions the subclass supplies, so one adapter serves any entry type.
 * onCreateViewHolder inflates the given layout, and onBindViewHolder passes both strings to
 * PanchangDailyFragment.formatTime with fixed patterns.
 */
package app.hindu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prokerala.hinducalendar.R;

import java.util.function.Function;

import app.hindu.fragment.PanchangDailyFragment;

// One row an entry: its day, taken from its start, and its start and end times.
public class TimingAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final T[] entries;
    private final int layout;
    private final Context context;
    private final Function<T, String> start, end;

    TimingAdapter(T[] entries, int layout, Context context, Function<T, String> start, Function<T, String> end) {
        this.entries = entries;
        this.layout = layout;
        this.context = context;
        this.start = start;
        this.end = end;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Anonymous subclass because RecyclerView.ViewHolder is abstract; the holder caches
        // nothing, so each bind looks its text views up by id.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Read once, then formatted twice: as the day label and as the first half of the time
        // range.
        String startTime = start.apply(entries[position]);
        TextView tvElementName = holder.itemView.findViewById(R.id.tvElementName);
        tvElementName.setText(PanchangDailyFragment.formatTime(startTime, "dd MMM, EEE"));
        TextView tvElementTime = holder.itemView.findViewById(R.id.tvElementTime);
        tvElementTime.setText(PanchangDailyFragment.formatTime(startTime, "hh:mm a") + " - "
                + PanchangDailyFragment.formatTime(end.apply(entries[position]), "hh:mm a"));
    }

    @Override
    public int getItemCount() {
        return entries.length;
    }
}
