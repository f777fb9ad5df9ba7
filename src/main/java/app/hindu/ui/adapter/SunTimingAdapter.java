/*
 * TimingAdapter rows over Sun entries, each running from an entry's sunrise to its sunset.
 */
package app.hindu.ui.adapter;

import android.content.Context;

import com.prokerala.calendar.jnimodel.Sun;

public class SunTimingAdapter extends TimingAdapter<Sun> {

    public SunTimingAdapter(Sun[] sun, int layout, Context context) {
        super(sun, layout, context, Sun::getSunrise, Sun::getSunset);
    }
}
