/*
 * Keeps one application-wide LocationProducer tied to the shared MyBus_ bean and moves its
 * incoming results onto the main thread. The first getInstance_ call builds it with the
 * application Context, assigns mBus and only then calls register(); later calls return the same
 * object. Location and geocode results are re-posted to the main looper before the superclass
 * handles them, and the two @Produce methods let the bus give newly registered subscribers the
 * current values.
 */
package com.mivolia.sbg.morningnews.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.mivolia.sbg.morningnews.bean.MyBus_;
import com.squareup.otto.Produce;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocationProducer_ extends LocationProducer {

    private Context context_;

    private LocationProducer_(Context context) {
        context_ = context;
    }

    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whatever thread delivered
     * the result.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    @Produce
    public LocationEvent produceLocationEvent() {
        return super.produceLocationEvent();
    }

    @Override
    @Produce
    public GeocodeEvent produceGeocodeEvent() {
        return super.produceGeocodeEvent();
    }

    @Override
    public void onLocationUpdated(final Location location) {
        // Returns at once; the superclass update runs later on the main thread, queued in posting
        // order with onGeocodeComplete.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                LocationProducer_.super.onLocationUpdated(location);
            }
        });
    }

    @Override
    public void onGeocodeComplete(final String locationName) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                LocationProducer_.super.onGeocodeComplete(locationName);
            }
        });
    }

    public static LocationProducer_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new LocationProducer_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static LocationProducer_ instance_;

    private void init_() {
        mBus = MyBus_.getInstance_(context_);
        register();
    }

}
