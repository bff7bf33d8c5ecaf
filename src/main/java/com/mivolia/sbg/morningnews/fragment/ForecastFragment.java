package com.mivolia.sbg.morningnews.fragment;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.*;

import com.actionbarsherlock.app.SherlockFragment;
import com.mivolia.sbg.morningnews.R;
import com.mivolia.sbg.morningnews.bean.MyBus;
import com.mivolia.sbg.morningnews.location.WeatherLocationClient;
import com.mivolia.sbg.morningnews.model.*;
import com.mivolia.sbg.morningnews.preferences.Prefs_;
import com.mivolia.sbg.morningnews.rest.WeatherClient;
import com.mivolia.sbg.morningnews.view.DailyForecastScrollView;
import com.mivolia.sbg.morningnews.weather.*;
import com.squareup.otto.Subscribe;

import org.androidannotations.annotations.*;
import org.androidannotations.annotations.sharedpreferences.Pref;

import static android.view.View.*;

@EFragment(R.layout.fragment_forecast)
public class ForecastFragment extends SherlockFragment {
  @Pref
  Prefs_ mPrefs;
  @Bean
  WeatherLocationClient mWeatherLocationClient;
  @Bean
  MyBus mBus;
  @Bean
  WeatherClient mWeatherClient;
  @InstanceState
  boolean isToday = true;
  @ViewById(R.id.weather_icon_imageview)
  ImageView mIconImageView;
  @ViewById(R.id.weather_precipitation_value)
  TextView mPrecipTextView;
  @ViewById(R.id.daily_forecast_container)
  ViewGroup mDailyForecastContainer;
  @ViewById(R.id.weather_summary_textview)
  TextView mSkyConditionsTextView;
  @ViewById(R.id.daily_right_arrow)
  ImageView mRightArrow;
  @ViewById(R.id.weather_location_textview)
  TextView mLocationTextView;
  @ViewById(R.id.weather_hourly_seekbar)
  SeekBar mSeekBar;
  @ViewById(R.id.weather_feels_like_value)
  TextView mFeelsLikeTextView;
  @ViewById(R.id.weather_temperature_textview)
  TextView mTempTextView;
  @ViewById(R.id.daily_left_arrow)
  ImageView mLeftArrow;
  @ViewById(R.id.weather_hourly_unavailable_textview)
  TextView mHourlyUnavailableTextView;
  @ViewById(R.id.weather_time_textview)
  TextView mTimeTextView;
  @ViewById(R.id.weather_seek_label_container)
  ViewGroup mSeekLabelContainer;
  @ViewById(R.id.weather_feels_like_label)
  TextView mFeelsLikeLabel;
  @ViewById(R.id.daily_forecast_scrollview)
  DailyForecastScrollView mDailyForecastScrollView;
  @ViewById(R.id.weather_wind_value)
  TextView mWindTextView;
  @ViewById(R.id.weather_humidity_value)
  TextView mHumidityTextView;
  WeatherResponse mWeather;
  CurrentConditions mConditions;

  @AfterViews
  void initViews() {
    mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        show();
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }
    });
    String location = mPrefs.weatherLocation().get();
    if (location.isEmpty()) {
      mWeatherLocationClient.requestLocation();
    } else {
      load(location);
    }
  }

  void load(String location) {
    mWeatherClient.getWeather(location);
    mWeatherClient.getCurrentConditions(location);
  }

  @Override
  public void onResume() {
    super.onResume();
    mBus.register(this);
  }

  @Override
  public void onPause() {
    mBus.unregister(this);
    super.onPause();
  }

  @Subscribe
  public void onCurrentConditionsUpdated(CurrentConditionsEvent event) {
    mConditions = event.conditions;
    show();
  }

  @Subscribe
  public void onWeatherUpdated(WeatherEvent event) {
    mWeather = event.weather;
    mSeekBar.setMax(mWeather.hourly.size());
    mSeekLabelContainer.removeAllViews();
    addLabel(mSeekLabelContainer, getString(R.string.now));
    for (CurrentConditions hour : mWeather.hourly) {
      addLabel(mSeekLabelContainer, hour.time);
    }
    mDailyForecastContainer.removeAllViews();
    for (WeatherResponse.Day day : mWeather.daily) {
      addLabel(mDailyForecastContainer, day.name + "\n" + day.high + "\u00b0 / " + day.low + "\u00b0\n" + day.sky);
    }
    show();
  }

  @Subscribe
  public void onWeatherLocationChanged(WeatherLocationEvent event) {
    mLocationTextView.setText(event.location);
  }

  void addLabel(ViewGroup container, String text) {
    TextView label = new TextView(getActivity());
    label.setText(text);
    label.setPadding(8, 0, 8, 0);
    container.addView(label, new LinearLayout.LayoutParams(0, -2, 1));
  }

  void show() {
    boolean hourly = mWeather != null && !mWeather.hourly.isEmpty();
    mHourlyUnavailableTextView.setVisibility(isToday && !hourly ? VISIBLE : GONE);
    mSeekBar.setVisibility(isToday && hourly ? VISIBLE : GONE);
    mSeekLabelContainer.setVisibility(mSeekBar.getVisibility());
    mLeftArrow.setVisibility(isToday ? INVISIBLE : VISIBLE);
    mRightArrow.setVisibility(isToday && mWeather != null && mWeather.daily.size() > 1 ? VISIBLE : INVISIBLE);
    if (!isToday && mWeather != null) {
      WeatherResponse.Day day = mWeather.daily.get(1);
      show(day.name, day.high, R.string.low, day.low, day.sky, "", "", day.precipitation);
      return;
    }
    int hour = mSeekBar.getProgress();
    CurrentConditions c = hour == 0 || mWeather == null ? mConditions : mWeather.hourly.get(hour - 1);
    if (c != null) {
      show(c.time, c.temperature, R.string.feels_like, c.feelsLike, c.sky, c.wind, c.humidity + "%", c.precipitation);
    }
  }

  void show(String time, int temperature, int label, int feelsLike, String sky, String wind, String humidity, int precipitation) {
    mTimeTextView.setText(time);
    mTempTextView.setText(temperature + "\u00b0");
    mFeelsLikeLabel.setText(label);
    mFeelsLikeTextView.setText(feelsLike + "\u00b0");
    mSkyConditionsTextView.setText(sky);
    mWindTextView.setText(wind);
    mHumidityTextView.setText(humidity);
    mPrecipTextView.setText(precipitation + "%");
  }

  @Click(R.id.daily_right_arrow)
  void onRightClicked() {
    isToday = false;
    show();
  }

  @Click(R.id.daily_left_arrow)
  void onLeftClicked() {
    isToday = true;
    show();
  }

  @Click(R.id.weather_location_container)
  void onLocationClicked() {
    final EditText text = new EditText(getActivity());
    new AlertDialog.Builder(getActivity()).setTitle(R.string.location).setView(text)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
          String location = text.getText().toString().trim();
          if (location.isEmpty()) {
            Toast.makeText(getActivity(), R.string.location_empty, Toast.LENGTH_SHORT).show();
          } else {
            load(location);
          }
        })
        .setNeutralButton(R.string.current_location, (dialog, which) -> {
          mPrefs.weatherLocation().remove();
          mWeatherLocationClient.requestLocation();
        })
        .show();
  }
}
