/*
 * Forecast data: a location name, hourly entries in order, and daily summaries, where index 1 is
 * shown as the next day.
 */
package com.mivolia.sbg.morningnews.model;

import java.util.List;

public class WeatherResponse {
  public String location;
  public List<CurrentConditions> hourly;
  public List<Day> daily;

  public static class Day {
    public String name;
    public int high;
    public int low;
    public String sky;
    public int precipitation;
  }
}
