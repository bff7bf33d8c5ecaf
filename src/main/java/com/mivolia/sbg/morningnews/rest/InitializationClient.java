/*
 * Runs a one-time setup. It fetches the Hello response for mProviderName, stores its ad config and
 * navigation, and then sets the initialized pref, so that later calls return at once.
 */
package com.mivolia.sbg.morningnews.rest;

import com.j256.ormlite.dao.Dao;
import com.mivolia.sbg.morningnews.R;
import com.mivolia.sbg.morningnews.dao.NavigationDao;
import com.mivolia.sbg.morningnews.database.DatabaseHelper;
import com.mivolia.sbg.morningnews.model.*;
import com.mivolia.sbg.morningnews.preferences.Prefs_;

import java.sql.SQLException;

public class InitializationClient {
  Prefs_ mPrefs;
  String mProviderName;
  Dao<AdConfig, Integer> mAdConfigDao;
  NavigationDao mNavigationDao;
  HelloClient mHelloClient;

  public void initialize() throws SQLException {
    if (mPrefs.initialized().get()) {
      return;
    }
    Hello hello = mHelloClient.getHello(mProviderName);
    // A null response leaves the flag unset, so the next initialize call asks the service again.
    if (hello != null) {
      mAdConfigDao.createOrUpdate(hello.adConfig);
      mNavigationDao.replaceAll(hello.navigation);
      mPrefs.initialized().put(true);
    }
  }
}
