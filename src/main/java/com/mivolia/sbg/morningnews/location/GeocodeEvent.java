/*
 * Bus event carrying a resolved place name for the current location.
 */
package com.mivolia.sbg.morningnews.location;

public class GeocodeEvent {
  public final String name;

  public GeocodeEvent(String name) {
    this.name = name;
  }
}
