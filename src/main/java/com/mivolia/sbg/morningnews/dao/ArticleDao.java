package com.mivolia.sbg.morningnews.dao;

import com.j256.ormlite.dao.Dao;
import com.mivolia.sbg.morningnews.database.DatabaseHelper;
import com.mivolia.sbg.morningnews.model.*;

import org.androidannotations.annotations.*;

@EBean
public class ArticleDao {
  @OrmLiteDao(helper = DatabaseHelper.class, model = Navigation.class)
  Dao<Navigation, Integer> mNavigationDao;
  @OrmLiteDao(helper = DatabaseHelper.class, model = Article.class)
  Dao<Article, Integer> mDao;
}
