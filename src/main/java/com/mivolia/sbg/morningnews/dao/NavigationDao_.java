/*
 * Builds a new NavigationDao on each call and fetches its checked DAO from the ORMLite helper
 * obtained through OpenHelperManager for the given context.
 */
package com.mivolia.sbg.morningnews.dao;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.mivolia.sbg.morningnews.database.DatabaseHelper;
import com.mivolia.sbg.morningnews.model.Navigation;

import java.sql.SQLException;

public final class NavigationDao_ extends NavigationDao {
  private Context context_;

  private NavigationDao_(Context context) {
    context_ = context;
    init_();
  }

  public static NavigationDao_ getInstance_(Context context) {
    return new NavigationDao_(context);
  }

  private void init_() {
    try {
      // A SQLException here is only logged, and mDao then stays null for this instance.
      mDao = OpenHelperManager.getHelper(context_, DatabaseHelper.class).getDao(Navigation.class);
    } catch (SQLException e) {
      Log.e("NavigationDao_", "Could not create DAO mDao", e);
    }
  }
}
