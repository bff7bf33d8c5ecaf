package com.mivolia.sbg.morningnews.location;

import android.location.Location;

import com.mivolia.sbg.morningnews.bean.MyBus;
import com.squareup.otto.Produce;

import org.androidannotations.annotations.*;

@EBean(scope = EBean.Scope.Singleton)
public class LocationProducer {
  @Bean
  MyBus mBus;
  Location mLocation;
  String mLocationName;

  @AfterInject
  void register() {
    mBus.register(this);
  }

  @Produce
  public LocationEvent produceLocationEvent() {
    return mLocation == null ? null : new LocationEvent(mLocation);
  }

  @Produce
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
