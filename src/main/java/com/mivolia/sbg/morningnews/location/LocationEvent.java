/*
 * Bus event carrying the latest device location fix.
 */
package com.mivolia.sbg.morningnews.location;

import android.location.Location;

public class LocationEvent {
  public final Location location;

  public LocationEvent(Location location) {
    this.location = location;
  }
}
