package com.mivolia.sbg.morningnews.weather;

/**
 * Carries one place name, fixed when the event is built.
 */
public class WeatherLocationEvent {
  public final String location;

  public WeatherLocationEvent(String location) {
    this.location = location;
  }
}
