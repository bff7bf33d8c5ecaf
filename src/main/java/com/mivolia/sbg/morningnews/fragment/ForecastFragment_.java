/*
 * Subclass of ForecastFragment that wires preferences, weather and location clients, the event bus
 * and the views, and keeps one flag across recreation. onCreate installs a fresh
 * OnViewChangedNotifier around init_ and super.onCreate. onCreateView keeps the root view (falling
 * back to fragment_forecast) as contentView_, which findViewById searches. onViewCreated then
 * fires the notifier, and onViewChanged binds widgets and click handlers before calling initViews.
 * The three @Subscribe methods only forward to the superclass, so the bus finds annotated handlers
 * declared on this class; isToday is saved under "isToday" and read back in init_.
 */
package com.mivolia.sbg.morningnews.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mivolia.sbg.morningnews.R;
import com.mivolia.sbg.morningnews.bean.MyBus_;
import com.mivolia.sbg.morningnews.location.WeatherLocationClient_;
import com.mivolia.sbg.morningnews.preferences.Prefs_;
import com.mivolia.sbg.morningnews.rest.WeatherClient_;
import com.mivolia.sbg.morningnews.view.DailyForecastScrollView;
import com.mivolia.sbg.morningnews.weather.CurrentConditionsEvent;
import com.mivolia.sbg.morningnews.weather.WeatherEvent;
import com.mivolia.sbg.morningnews.weather.WeatherLocationEvent;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ForecastFragment_
    extends ForecastFragment
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The previous notifier is kept and put back after super.onCreate, so registrations made
    // during this fragment's setup go to onViewChangedNotifier_ and not to an outer host's
    // notifier.
    OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // init_ runs before super.onCreate, so the collaborators and the restored isToday are already
    // set when the superclass code runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier_);
  }

  @Override
  public View findViewById(int id) {
    // Returns null until onCreateView has stored the root, so lookups made too early give null
    // views instead of throwing.
    return contentView_ == null ? null : contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    // The layout is inflated only when the superclass returned no view; attachToRoot is false, so
    // adding it to container is left to the fragment machinery.
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_forecast, container, false);
    }
    return contentView_;
  }

  private void init_(Bundle savedInstanceState) {
    // getActivity is read in onCreate, when the fragment is attached, so each collaborator gets
    // the host activity as its Context.
    mPrefs = new Prefs_(getActivity());
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    mWeatherLocationClient = WeatherLocationClient_.getInstance_(getActivity());
    mBus = MyBus_.getInstance_(getActivity());
    mWeatherClient = WeatherClient_.getInstance_(getActivity());
    restoreSavedInstanceState_(savedInstanceState);
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Called after super.onViewCreated, when contentView_ already holds the root that
    // onViewChanged searches.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static ForecastFragment_.FragmentBuilder_ builder() {
    return new ForecastFragment_.FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // An id missing from the layout leaves its field null; a cast throws ClassCastException only
    // if the view found has a different type.
    mIconImageView = ((ImageView) hasViews.findViewById(R.id.weather_icon_imageview));
    mPrecipTextView = ((TextView) hasViews.findViewById(R.id.weather_precipitation_value));
    mDailyForecastContainer = ((ViewGroup) hasViews.findViewById(R.id.daily_forecast_container));
    mSkyConditionsTextView = ((TextView) hasViews.findViewById(R.id.weather_summary_textview));
    mRightArrow = ((ImageView) hasViews.findViewById(R.id.daily_right_arrow));
    mLocationTextView = ((TextView) hasViews.findViewById(R.id.weather_location_textview));
    mSeekBar = ((SeekBar) hasViews.findViewById(R.id.weather_hourly_seekbar));
    mFeelsLikeTextView = ((TextView) hasViews.findViewById(R.id.weather_feels_like_value));
    mTempTextView = ((TextView) hasViews.findViewById(R.id.weather_temperature_textview));
    mLeftArrow = ((ImageView) hasViews.findViewById(R.id.daily_left_arrow));
    mHourlyUnavailableTextView = ((TextView) hasViews.findViewById(R.id.weather_hourly_unavailable_textview));
    mTimeTextView = ((TextView) hasViews.findViewById(R.id.weather_time_textview));
    mSeekLabelContainer = ((ViewGroup) hasViews.findViewById(R.id.weather_seek_label_container));
    mFeelsLikeLabel = ((TextView) hasViews.findViewById(R.id.weather_feels_like_label));
    mDailyForecastScrollView = ((DailyForecastScrollView) hasViews.findViewById(R.id.daily_forecast_scrollview));
    mWindTextView = ((TextView) hasViews.findViewById(R.id.weather_wind_value));
    mHumidityTextView = ((TextView) hasViews.findViewById(R.id.weather_humidity_value));
    {
      View view = hasViews.findViewById(R.id.weather_location_container);
      // A listener is attached only when the view exists, so a layout without that id is skipped
      // without error.
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View view) {
            ForecastFragment_.this.onLocationClicked();
          }

        }
        );
      }
    }
    {
      // Same view as mLeftArrow above, fetched again to attach its click handler.
      View view = hasViews.findViewById(R.id.daily_left_arrow);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View view) {
            ForecastFragment_.this.onLeftClicked();
          }

        }
        );
      }
    }
    {
      View view = hasViews.findViewById(R.id.daily_right_arrow);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View view) {
            ForecastFragment_.this.onRightClicked();
          }

        }
        );
      }
    }
    // initViews comes last, so every field above is bound and every listener set before it runs.
    initViews();
  }

  @Subscribe
  @Override
  public void onCurrentConditionsUpdated(CurrentConditionsEvent event) {
    super.onCurrentConditionsUpdated(event);
  }

  @Subscribe
  @Override
  public void onWeatherUpdated(WeatherEvent event) {
    super.onWeatherUpdated(event);
  }

  @Subscribe
  @Override
  public void onWeatherLocationChanged(WeatherLocationEvent event) {
    super.onWeatherLocationChanged(event);
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
    // Written after super.onSaveInstanceState, so this key is added next to whatever the
    // superclass saved.
    savedInstanceState.putBoolean("isToday", isToday);
  }

  private void restoreSavedInstanceState_(Bundle savedInstanceState) {
    // With no saved state, isToday keeps its field value; a Bundle without the key reads as false.
    if (savedInstanceState!= null) {
      isToday = savedInstanceState.getBoolean("isToday");
    }
  }

  /**
   * Builds the fragment with an empty argument Bundle.
   */
  public static class FragmentBuilder_ {

    private Bundle args_;

    private FragmentBuilder_() {
      args_ = new Bundle();
    }

    public ForecastFragment build() {
      // Each build call creates a separate ForecastFragment_, returned as its superclass type.
      ForecastFragment_ fragment_ = new ForecastFragment_();
      fragment_.setArguments(args_);
      return fragment_;
    }
  }
}
