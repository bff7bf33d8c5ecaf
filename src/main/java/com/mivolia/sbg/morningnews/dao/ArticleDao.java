/*
 * Holds ORMLite DAOs for Navigation and Article rows but declares no operations on them.
 */
package com.mivolia.sbg.morningnews.dao;

import com.j256.ormlite.dao.Dao;
import com.mivolia.sbg.morningnews.database.DatabaseHelper;
import com.mivolia.sbg.morningnews.model.*;

public class ArticleDao {
  Dao<Navigation, Integer> mNavigationDao;
  Dao<Article, Integer> mDao;
}
