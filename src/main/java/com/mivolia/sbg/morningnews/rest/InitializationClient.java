package com.mivolia.sbg.morningnews.rest;

import com.j256.ormlite.dao.Dao;
import com.mivolia.sbg.morningnews.R;
import com.mivolia.sbg.morningnews.dao.NavigationDao;
import com.mivolia.sbg.morningnews.database.DatabaseHelper;
import com.mivolia.sbg.morningnews.model.*;
import com.mivolia.sbg.morningnews.preferences.Prefs_;

import java.sql.SQLException;

import org.androidannotations.annotations.*;
import org.androidannotations.annotations.res.StringRes;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EBean
public class InitializationClient {
  @Pref
  Prefs_ mPrefs;
  @StringRes(R.string.provider)
  String mProviderName;
  @OrmLiteDao(helper = DatabaseHelper.class, model = AdConfig.class)
  Dao<AdConfig, Integer> mAdConfigDao;
  @Bean
  NavigationDao mNavigationDao;
  @Bean
  HelloClient mHelloClient;

  public void initialize() throws SQLException {
    if (mPrefs.initialized().get()) {
      return;
    }
    Hello hello = mHelloClient.getHello(mProviderName);
    if (hello != null) {
      mAdConfigDao.createOrUpdate(hello.adConfig);
      mNavigationDao.replaceAll(hello.navigation);
      mPrefs.initialized().put(true);
    }
  }
}
