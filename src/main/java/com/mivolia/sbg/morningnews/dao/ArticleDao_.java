/*
 * Subclass of ArticleDao that fills its two ORMLite DAOs, mNavigationDao for Navigation and mDao
 * for Article, from the DatabaseHelper obtained through OpenHelperManager. getInstance_ builds a
 * new object on every call and runs that setup at once, and rebind repeats the setup for another
 * Context.
 */
package com.mivolia.sbg.morningnews.dao;

import android.content.Context;
import android.util.Log;

import com.mivolia.sbg.morningnews.database.DatabaseHelper;
import com.mivolia.sbg.morningnews.model.Article;
import com.mivolia.sbg.morningnews.model.Navigation;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;

public final class ArticleDao_ extends ArticleDao {
  private Context context_;
  private DatabaseHelper databaseHelper_;

  private ArticleDao_(Context context) {
    context_ = context;
    init_();
  }

  public static ArticleDao_ getInstance_(Context context) {
    return new ArticleDao_(context);
  }

  private void init_() {
    databaseHelper_ = OpenHelperManager.getHelper(context_, DatabaseHelper.class);
    // Each DAO is fetched in its own try block, so if the Navigation DAO cannot be created the
    // Article DAO is still set.
    try {
      mNavigationDao = databaseHelper_.getDao(Navigation.class);
    } catch (SQLException e) {
      Log.e("ArticleDao_", "Could not create DAO mNavigationDao", e);
    }
    try {
      mDao = databaseHelper_.getDao(Article.class);
    } catch (SQLException e) {
      Log.e("ArticleDao_", "Could not create DAO mDao", e);
    }
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }
}
