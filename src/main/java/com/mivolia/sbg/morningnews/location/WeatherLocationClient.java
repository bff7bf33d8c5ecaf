/*
 * Finds the freshest last-known device location, then requests weather for its coordinates and a
 * reverse-geocoded place name. requestLocation publishes the location through the producer and
 * starts both weather requests and geocoding. When a locality is found, it is also passed to the
 * producer.
 */
package com.mivolia.sbg.morningnews.location;

import android.content.Context;
import android.location.*;
import android.util.Log;
import android.widget.Toast;

import com.mivolia.sbg.morningnews.R;
import com.mivolia.sbg.morningnews.rest.WeatherClient;

import java.io.IOException;
import java.util.List;

public class WeatherLocationClient {
  Context mContext;
  LocationProducer mLocationProducer;
  WeatherClient mWeatherClient;
  Geocoder mGeocoder;

  public static Location getLastKnownLocation(Context context) {
    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    Location best = null;
    // Only enabled providers are checked, and the fix with the latest timestamp wins. For example,
    // a fix at 10:00 loses to one at 10:05. If no provider has a fix, the result is null.
    for (String provider : manager.getProviders(true)) {
      Location location = manager.getLastKnownLocation(provider);
      if (location != null && (best == null || location.getTime() > best.getTime())) {
        best = location;
      }
    }
    return best;
  }

  /**
   * Returns false after a toast when no provider has a cached fix; no fresh fix is requested.
   */
  public boolean requestLocation() {
    Location location = getLastKnownLocation(mContext);
    if (location == null) {
      Toast.makeText(mContext, R.string.location_unavailable, Toast.LENGTH_SHORT).show();
      return false;
    }
    mLocationProducer.onLocationUpdated(location);
    // Coordinates are narrowed to float for the weather client.
    float lat = (float) location.getLatitude();
    float lon = (float) location.getLongitude();
    mWeatherClient.getWeather(lat, lon);
    mWeatherClient.getCurrentConditions(lat, lon);
    geocode(location);
    return true;
  }

  void geocode(Location location) {
    try {
      List<Address> addresses = mGeocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
      // Only one address is requested, and it is ignored when it has no locality.
      if (!addresses.isEmpty() && addresses.get(0).getLocality() != null) {
        mLocationProducer.onGeocodeComplete(addresses.get(0).getLocality());
      }
    } catch (IOException e) {
      Log.e("WeatherLocationClient", "Geocoding failed", e);
    }
  }
}
