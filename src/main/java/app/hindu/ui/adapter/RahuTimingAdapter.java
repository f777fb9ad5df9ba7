/*
 * TimingAdapter rows over Rahu entries, each running from an entry's getStartTime to its
 * getEndTime.
 */
package app.hindu.ui.adapter;

import android.content.Context;

import com.prokerala.calendar.jnimodel.Rahu;

public class RahuTimingAdapter extends TimingAdapter<Rahu> {

    public RahuTimingAdapter(Rahu[] rahu, int layout, Context context) {
        super(rahu, layout, context, Rahu::getStartTime, Rahu::getEndTime);
    }
}
