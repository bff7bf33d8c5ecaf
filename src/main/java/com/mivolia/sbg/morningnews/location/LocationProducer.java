/*
 * Caches the latest location and place name and posts each one as an event when it changes. The
 * produce methods return null until their value has arrived, so subscribers can be handed the
 * cached value on demand.
 */
package com.mivolia.sbg.morningnews.location;

import android.location.Location;

import com.mivolia.sbg.morningnews.bean.MyBus;

public class LocationProducer {
  MyBus mBus;
  Location mLocation;
  String mLocationName;

  void register() {
    mBus.register(this);
  }

  public LocationEvent produceLocationEvent() {
    return mLocation == null ? null : new LocationEvent(mLocation);
  }

  public GeocodeEvent produceGeocodeEvent() {
    return mLocationName == null ? null : new GeocodeEvent(mLocationName);
  }

  public void onLocationUpdated(Location location) {
    mLocation = location;
    mBus.post(produceLocationEvent());
  }

  public void onGeocodeComplete(String locationName) {
    mLocationName = locationName;
    mBus.post(produceGeocodeEvent());
  }
}
