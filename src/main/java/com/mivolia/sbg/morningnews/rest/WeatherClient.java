/*
 * Requests a forecast or current conditions from mServiceUrl, by place name or by coordinates, and
 * passes the parsed result to the producer. fetch picks the result type from the request prefix
 * and reports success as a boolean.
 */
package com.mivolia.sbg.morningnews.rest;

import android.net.Uri;
import android.util.Log;

import com.mivolia.sbg.morningnews.R;
import com.mivolia.sbg.morningnews.model.*;
import com.mivolia.sbg.morningnews.preferences.Prefs_;
import com.mivolia.sbg.morningnews.producer.WeatherProducer;

import org.json.JSONObject;

public class WeatherClient {
  Prefs_ mPrefs;
  String mServiceUrl;
  WeatherProducer mProducer;

  public void getWeather(String location) {
    // The typed name is saved only after a successful fetch, so a failed lookup keeps the previous
    // saved place.
    if (fetch("forecast?location=" + Uri.encode(location))) {
      mPrefs.weatherLocation().put(location);
    }
  }

  public void getWeather(float lat, float lon) {
    // The saved place is cleared before the request, whether or not the fetch then succeeds.
    mPrefs.weatherLocation().remove();
    fetch("forecast?lat=" + lat + "&lon=" + lon);
  }

  public void getCurrentConditions(float lat, float lon) {
    fetch("current?lat=" + lat + "&lon=" + lon);
  }

  public void getCurrentConditions(String location) {
    fetch("current?location=" + Uri.encode(location));
  }

  boolean fetch(String request) {
    try {
      JSONObject json = new JSONObject(HelloClient.get(mServiceUrl + request));
      // Any request not starting with forecast is parsed as current conditions.
      if (request.startsWith("forecast")) {
        mProducer.onWeatherUpdated((WeatherResponse) HelloClient.parse(json, WeatherResponse.class));
      } else {
        mProducer.onCurrentConditionsUpdated((CurrentConditions) HelloClient.parse(json, CurrentConditions.class));
      }
      return true;
    } catch (Exception e) {
      Log.e("WeatherClient", "Weather request failed: " + request, e);
      return false;
    }
  }
}
