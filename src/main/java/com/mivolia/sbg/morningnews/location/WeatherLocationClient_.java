/*
 * Factory subclass that wires a new client on each call with its producer, weather client and
 * Geocoder, and moves geocoding onto BackgroundExecutor. Geocoder lookups can block on network
 * I/O, so running them there keeps requestLocation from stalling its caller.
 */
package com.mivolia.sbg.morningnews.location;

import android.content.Context;
import android.location.*;

import com.mivolia.sbg.morningnews.rest.WeatherClient_;

import org.androidannotations.api.BackgroundExecutor;

public final class WeatherLocationClient_
  extends WeatherLocationClient
{
  private Context context_;

  private WeatherLocationClient_(Context context) {
    context_ = context;
    init_();
  }

  public static WeatherLocationClient_ getInstance_(Context context) {
    return new WeatherLocationClient_(context);
  }

  private void init_() {
    mContext = context_;
    mLocationProducer = LocationProducer_.getInstance_(context_);
    mWeatherClient = WeatherClient_.getInstance_(context_);
    mGeocoder = new Geocoder(context_);
  }

  @Override
  public void geocode(final Location location) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        try {
          WeatherLocationClient_.super.geocode(location);
        } catch (Throwable e) {
          // Any throwable raised during geocoding goes to the default uncaught-exception handler
          // instead of being lost in the executor.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
}
