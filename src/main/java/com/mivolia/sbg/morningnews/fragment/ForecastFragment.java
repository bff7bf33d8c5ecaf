/*
 * Shows the weather in two views. The today view uses a seek bar to move from current conditions
 * through the hourly forecasts, and the other view shows the second daily entry. initViews either
 * loads the saved location name or asks the location client for the device location. The update
 * methods store results in mWeather and mConditions, and every change of data, seek position or
 * day calls show, which derives all visibility from isToday and those two caches. Bus registration
 * follows onResume and onPause.
 */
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

import static android.view.View.*;

public class ForecastFragment extends SherlockFragment {
  Prefs_ mPrefs;
  WeatherLocationClient mWeatherLocationClient;
  MyBus mBus;
  WeatherClient mWeatherClient;
  /**
   * true shows today's conditions; false shows the second entry of the daily list.
   */
  boolean isToday = true;
  ImageView mIconImageView;
  TextView mPrecipTextView;
  ViewGroup mDailyForecastContainer;
  TextView mSkyConditionsTextView;
  ImageView mRightArrow;
  TextView mLocationTextView;
  SeekBar mSeekBar;
  TextView mFeelsLikeTextView;
  TextView mTempTextView;
  ImageView mLeftArrow;
  TextView mHourlyUnavailableTextView;
  TextView mTimeTextView;
  ViewGroup mSeekLabelContainer;
  TextView mFeelsLikeLabel;
  DailyForecastScrollView mDailyForecastScrollView;
  TextView mWindTextView;
  TextView mHumidityTextView;
  WeatherResponse mWeather;
  CurrentConditions mConditions;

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
    // An empty name, which is the preference default, means no location was chosen, so the device
    // location is used instead.
    if (location.isEmpty()) {
      mWeatherLocationClient.requestLocation();
    } else {
      load(location);
    }
  }

  void load(String location) {
    // Forecast and current conditions are requested separately, so either may be displayed before
    // the other is available.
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

  public void onCurrentConditionsUpdated(CurrentConditionsEvent event) {
    mConditions = event.conditions;
    show();
  }

  public void onWeatherUpdated(WeatherEvent event) {
    mWeather = event.weather;
    // The maximum equals the hourly count because progress 0 stands for current conditions. With
    // 12 hours, progress runs from 0 to 12, and progress 5 shows hourly entry 4.
    mSeekBar.setMax(mWeather.hourly.size());
    mSeekLabelContainer.removeAllViews();
    // The "now" label marks progress 0, followed by one label per hourly time, so the labels line
    // up with the seek positions.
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

  public void onWeatherLocationChanged(WeatherLocationEvent event) {
    mLocationTextView.setText(event.location);
  }

  void addLabel(ViewGroup container, String text) {
    TextView label = new TextView(getActivity());
    label.setText(text);
    // A width of 0 with weight 1 gives every label an equal share of the container's width.
    container.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
  }

  void show() {
    // With fewer than two days there is no next day to show, so the view is forced back to today.
    if (mWeather != null && mWeather.daily.size() < 2) {
      isToday = true;
    }
    boolean hourly = mWeather != null && !mWeather.hourly.isEmpty();
    // In the today view, a message replaces the seek bar when there is no hourly data, including
    // before any forecast has arrived.
    mHourlyUnavailableTextView.setVisibility(isToday && !hourly ? VISIBLE : GONE);
    mSeekBar.setVisibility(isToday && hourly ? VISIBLE : GONE);
    mSeekLabelContainer.setVisibility(mSeekBar.getVisibility());
    // The left arrow appears only on the next-day view. The right arrow appears only on today's
    // view, and only when a second day exists.
    mLeftArrow.setVisibility(isToday ? INVISIBLE : VISIBLE);
    mRightArrow.setVisibility(isToday && mWeather != null && mWeather.daily.size() > 1 ? VISIBLE : INVISIBLE);
    if (!isToday && mWeather != null) {
      // Index 1 is safe because the guard above keeps isToday true when the list is shorter. The
      // low temperature takes the feels-like slot, and wind and humidity are blanked.
      WeatherResponse.Day day = mWeather.daily.get(1);
      show(day.name, day.high, R.string.low, day.low, day.sky, "", "", day.precipitation);
      return;
    }
    int hour = mSeekBar.getProgress();
    // Progress 0, or no forecast yet, selects current conditions. Nothing is drawn while that is
    // still null.
    CurrentConditions c = hour == 0 || mWeather == null ? mConditions : mWeather.hourly.get(hour - 1);
    if (c != null) {
      show(c.time, c.temperature, R.string.feels_like, c.feelsLike, c.sky, c.wind, getString(R.string.humidity, c.humidity), c.precipitation);
    }
  }

  /**
   * label is a string resource id, so the second temperature is captioned as feels-like or low
   * depending on the caller.
   */
  void show(String time, int temperature, int label, int feelsLike, String sky, String wind, String humidity, int precipitation) {
    mTimeTextView.setText(time);
    mTempTextView.setText(temperature + "\u00b0");
    mFeelsLikeLabel.setText(label);
    mFeelsLikeTextView.setText(feelsLike + "\u00b0");
    mSkyConditionsTextView.setText(sky);
    mWindTextView.setText(wind);
    mHumidityTextView.setText(humidity);
    mPrecipTextView.setText(getString(R.string.precipitation, precipitation));
  }

  void onRightClicked() {
    isToday = false;
    show();
  }

  void onLeftClicked() {
    isToday = true;
    show();
  }

  void onLocationClicked() {
    final EditText text = new EditText(getActivity());
    new AlertDialog.Builder(getActivity()).setTitle(R.string.location).setView(text)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
          // Trimmed input that is empty shows a toast instead of loading.
          String location = text.getText().toString().trim();
          if (location.isEmpty()) {
            Toast.makeText(getActivity(), R.string.location_empty, Toast.LENGTH_SHORT).show();
          } else {
            load(location);
          }
        })
        .setNeutralButton(R.string.current_location, (dialog, which) -> {
          // Removing the saved name also makes the next initViews fall back to the device
          // location.
          mPrefs.weatherLocation().remove();
          mWeatherLocationClient.requestLocation();
        })
        .show();
  }
}
