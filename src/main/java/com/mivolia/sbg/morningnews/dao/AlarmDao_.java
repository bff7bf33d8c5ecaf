/*
 * Builds a new AlarmDao on each call and wires its DAO from the ORMLite helper that
 * OpenHelperManager returns for the context.
 */
package com.mivolia.sbg.morningnews.dao;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.mivolia.sbg.morningnews.database.DatabaseHelper;
import com.mivolia.sbg.morningnews.model.Alarm;

public final class AlarmDao_ extends AlarmDao {
  private Context context_;

  private AlarmDao_(Context context) {
    context_ = context;
    init_();
  }

  public static AlarmDao_ getInstance_(Context context) {
    return new AlarmDao_(context);
  }

  private void init_() {
    // getRuntimeExceptionDao wraps SQL failures in unchecked exceptions, so no try block is needed
    // here.
    mDao = OpenHelperManager.getHelper(context_, DatabaseHelper.class).getRuntimeExceptionDao(Alarm.class);
  }
}
