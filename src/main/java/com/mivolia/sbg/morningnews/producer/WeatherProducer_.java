/*
 * Keeps one application-wide WeatherProducer attached to the shared MyBus_ bean, serving weather,
 * current-conditions and weather-location events. The first getInstance_ call creates it with the
 * application Context, assigns mBus and registers it; later calls return the same object. Incoming
 * CurrentConditions and WeatherResponse objects are re-posted to the main thread before the
 * superclass handles them. The three @Produce methods let the bus give newly registered
 * subscribers the current values.
 */
package com.mivolia.sbg.morningnews.producer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mivolia.sbg.morningnews.bean.MyBus_;
import com.mivolia.sbg.morningnews.model.CurrentConditions;
import com.mivolia.sbg.morningnews.model.WeatherResponse;
import com.mivolia.sbg.morningnews.weather.CurrentConditionsEvent;
import com.mivolia.sbg.morningnews.weather.WeatherEvent;
import com.mivolia.sbg.morningnews.weather.WeatherLocationEvent;
import com.squareup.otto.Produce;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeatherProducer_
    extends WeatherProducer
{

    private Context context_;

    private WeatherProducer_(Context context) {
        context_ = context;
    }

    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    @Produce
    public WeatherEvent produceWeatherEvent() {
        return super.produceWeatherEvent();
    }

    @Override
    @Produce
    public CurrentConditionsEvent produceCurrentConditionsEvent() {
        return super.produceCurrentConditionsEvent();
    }

    @Override
    @Produce
    public WeatherLocationEvent produceWeatherLocationEvent() {
        return super.produceWeatherLocationEvent();
    }

    @Override
    public void onCurrentConditionsUpdated(final CurrentConditions currentConditions) {
        // Can be called from any thread; the superclass update runs only on the main thread, after
        // this call has returned.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                WeatherProducer_.super.onCurrentConditionsUpdated(currentConditions);
            }
        });
    }

    @Override
    public void onWeatherUpdated(final WeatherResponse weather) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                WeatherProducer_.super.onWeatherUpdated(weather);
            }
        });
    }

    public static WeatherProducer_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current notifier is cleared while the singleton is built and then restored, so
            // nothing created during init_ attaches to the notifier of a view that happens to be
            // under construction.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application Context is stored rather than the caller's, so the long-lived
            // singleton does not hold on to an Activity.
            instance_ = new WeatherProducer_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static WeatherProducer_ instance_;

    private void init_() {
        mBus = MyBus_.getInstance_(context_);
        register();
    }

}
