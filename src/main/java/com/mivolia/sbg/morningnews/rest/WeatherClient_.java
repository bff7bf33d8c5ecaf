/*
 * Runs WeatherClient's weather and current-conditions requests off the calling thread. init_ reads
 * preferences, the weather service base URL and the shared WeatherProducer_ from the Context. Each
 * getWeather and getCurrentConditions override then queues the matching superclass call on
 * BackgroundExecutor and returns immediately. Callers therefore get nothing back from these
 * methods directly, and the request may still be running when the call returns.
 */
package com.mivolia.sbg.morningnews.rest;

import android.content.Context;

import com.mivolia.sbg.morningnews.R;
import com.mivolia.sbg.morningnews.preferences.Prefs_;
import com.mivolia.sbg.morningnews.producer.WeatherProducer_;

import org.androidannotations.api.BackgroundExecutor;

public final class WeatherClient_
    extends WeatherClient
{

    private Context context_;

    private WeatherClient_(Context context) {
        context_ = context;
        init_();
    }

    public static WeatherClient_ getInstance_(Context context) {
        // Not cached: each call makes a new client, though every client shares the one
        // WeatherProducer_ singleton.
        return new WeatherClient_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
        mPrefs = new Prefs_(context_);
        mServiceUrl = context_.getResources().getString(R.string.service_weather_base);
        mProducer = WeatherProducer_.getInstance_(context_);
    }

    /**
     * Get the weather for a location
     */
    @Override
    public void getWeather(final String location) {
        // The superclass request runs on a BackgroundExecutor worker thread; the parameters are
        // final so the anonymous task can capture them.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    WeatherClient_.super.getWeather(location);
                } catch (Throwable e) {
                    // Any Throwable is handed to the process-wide default handler on the worker
                    // thread, so a failure is reported as an uncaught exception instead of
                    // vanishing inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Get the weather for a latitude/longitude
     */
    @Override
    public void getWeather(final float lat, final float lon) {
        // Same background pattern for the latitude/longitude overload.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    WeatherClient_.super.getWeather(lat, lon);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Get the current conditions for a latitude/longitude
     */
    @Override
    public void getCurrentConditions(final float lat, final float lon) {
        // Same background pattern for current conditions by latitude/longitude.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    WeatherClient_.super.getCurrentConditions(lat, lon);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Get the current conditions for a location
     */
    @Override
    public void getCurrentConditions(final String location) {
        // Same background pattern for current conditions by location string.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    WeatherClient_.super.getCurrentConditions(location);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
