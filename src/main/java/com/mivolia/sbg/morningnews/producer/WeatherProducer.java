package com.mivolia.sbg.morningnews.producer;

import com.mivolia.sbg.morningnews.bean.MyBus;
import com.mivolia.sbg.morningnews.model.*;
import com.mivolia.sbg.morningnews.weather.*;
import com.squareup.otto.Produce;

import org.androidannotations.annotations.*;

@EBean(scope = EBean.Scope.Singleton)
public class WeatherProducer {
  @Bean
  MyBus mBus;
  WeatherResponse mWeather;
  CurrentConditions mConditions;

  @AfterInject
  void register() {
    mBus.register(this);
  }

  @Produce
  public WeatherEvent produceWeatherEvent() {
    return mWeather == null ? null : new WeatherEvent(mWeather);
  }

  @Produce
  public WeatherLocationEvent produceWeatherLocationEvent() {
    return mWeather == null ? null : new WeatherLocationEvent(mWeather.location);
  }

  @Produce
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
