package com.mivolia.sbg.morningnews.weather;

import com.mivolia.sbg.morningnews.model.WeatherResponse;

/**
 * Carries one WeatherResponse, fixed when the event is built.
 */
public class WeatherEvent {
  public final WeatherResponse weather;

  public WeatherEvent(WeatherResponse weather) {
    this.weather = weather;
  }
}
