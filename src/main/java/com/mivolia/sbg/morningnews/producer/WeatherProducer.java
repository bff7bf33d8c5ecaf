/*
 * Caches the latest forecast and current conditions and posts events when each one changes. A new
 * forecast posts two events, the forecast itself and its location name, so location displays
 * update from the same data. Each produce method returns null until its data has arrived.
 */
package com.mivolia.sbg.morningnews.producer;

import com.mivolia.sbg.morningnews.bean.MyBus;
import com.mivolia.sbg.morningnews.model.*;
import com.mivolia.sbg.morningnews.weather.*;

public class WeatherProducer {
  MyBus mBus;
  WeatherResponse mWeather;
  CurrentConditions mConditions;

  void register() {
    mBus.register(this);
  }

  public WeatherEvent produceWeatherEvent() {
    return mWeather == null ? null : new WeatherEvent(mWeather);
  }

  public WeatherLocationEvent produceWeatherLocationEvent() {
    return mWeather == null ? null : new WeatherLocationEvent(mWeather.location);
  }

  public CurrentConditionsEvent produceCurrentConditionsEvent() {
    return mConditions == null ? null : new CurrentConditionsEvent(mConditions);
  }

  public void onWeatherUpdated(WeatherResponse weather) {
    mWeather = weather;
    mBus.post(produceWeatherEvent());
    mBus.post(produceWeatherLocationEvent());
  }

  public void onCurrentConditionsUpdated(CurrentConditions currentConditions) {
    mConditions = currentConditions;
    mBus.post(produceCurrentConditionsEvent());
  }
}
