/*
 * Hosts the app's main screen. onCreate builds its collaborators, inflates the layout, and then
 * runs initialization followed by a navigation refresh on a background thread. While resumed, the
 * activity is registered on the shared bus: a Navigation post swaps the fragment in the content
 * frame, and a NavigationEvent post reloads the drawer list. A ringtone-picker result is written
 * back to the alarm whose id was used as the request code.
 */
package com.mivolia.sbg.morningnews.activity;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.mivolia.sbg.morningnews.R;
import com.mivolia.sbg.morningnews.bean.*;
import com.mivolia.sbg.morningnews.dao.*;
import com.mivolia.sbg.morningnews.drawer.*;
import com.mivolia.sbg.morningnews.fragment.*;
import com.mivolia.sbg.morningnews.model.Navigation;
import com.mivolia.sbg.morningnews.producer.NavigationEvent;
import com.mivolia.sbg.morningnews.rest.*;
import com.squareup.otto.Subscribe;

import java.sql.SQLException;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.*;

public class MainActivity extends SherlockFragmentActivity implements HasViews {
  private final OnViewChangedNotifier mNotifier = new OnViewChangedNotifier();
  DrawerManager mDrawerManager;
  MyBus mBus;
  AlarmDao mAlarmDao;
  InitializationClient mInitializationClient;
  NavigationClient mNavigationClient;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The drawer manager is created while this activity's notifier is installed, so any view
    // listeners it registers attach to the notifier fired after setContentView. The previous
    // notifier is restored immediately afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(mNotifier);
    mDrawerManager = DrawerManager_.getInstance_(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    mBus = MyBus_.getInstance_(this);
    mAlarmDao = AlarmDao_.getInstance_(this);
    mInitializationClient = InitializationClient_.getInstance_(this);
    mNavigationClient = NavigationClient_.getInstance_(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // This must follow setContentView so that listeners registered during construction can find
    // the inflated views.
    mNotifier.notifyViewChanged(this);
    // Network and database work run off the main thread. If either call throws SQLException, the
    // rest of the block is skipped and the error is only logged.
    BackgroundExecutor.execute(() -> {
      try {
        mInitializationClient.initialize();
        mNavigationClient.refresh();
      } catch (SQLException e) {
        Log.e("MainActivity", "Could not store the navigation", e);
      }
    });
  }

  @Override
  public View findViewById(int id) {
    return super.findViewById(id);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Registering here and unregistering in onPause means bus posts only swap fragments while the
    // activity is in the foreground.
    mBus.register(this);
  }

  @Override
  protected void onPause() {
    mBus.unregister(this);
    super.onPause();
  }

  @Subscribe
  public void onNavigationSelected(Navigation navigation) {
    // "weather" selects the forecast and "map" the map fragment. Any other type, including null,
    // falls through to the alarm list.
    Fragment fragment = "weather".equals(navigation.type) ? ForecastFragment_.builder().build()
        : "map".equals(navigation.type) ? WSIWeatherFragment_.builder().build() : new AlarmListFragment();
    // replace discards whatever fragment currently occupies content_frame.
    getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    getSupportActionBar().setTitle(navigation.title);
  }

  @Subscribe
  public void onNavigationUpdated(NavigationEvent event) {
    mDrawerManager.loadDrawerItems();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      Uri ringtone = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
      // The request code is taken as the alarm id. A missing picked URI stores null, and results
      // other than RESULT_OK leave the alarm untouched.
      mAlarmDao.updateRingtone(requestCode, ringtone == null ? null : ringtone.toString());
    }
  }
}
