/*
 * SQLite open helper for the app's database file at schema version 1. On first creation it builds
 * one table for each of the four model classes.
 */
package com.mivolia.sbg.morningnews.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.mivolia.sbg.morningnews.model.*;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
  public DatabaseHelper(Context context) {
    super(context, "morningnews.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
    try {
      // Tables are created in this order. The first SQLException stops the loop and is rethrown as
      // an unchecked exception, aborting database creation.
      for (Class<?> table : new Class<?>[] {Navigation.class, Article.class, AdConfig.class, Alarm.class}) {
        TableUtils.createTable(connectionSource, table);
      }
    } catch (SQLException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
  }
}
