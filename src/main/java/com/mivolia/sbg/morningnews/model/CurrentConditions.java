/*
 * Weather snapshot for one time, used both for current conditions and for each hourly forecast
 * entry.
 */
package com.mivolia.sbg.morningnews.model;

public class CurrentConditions {
  public String time;
  public int temperature;
  public int feelsLike;
  public String sky;
  public String wind;
  public int humidity;
  public int precipitation;
}
