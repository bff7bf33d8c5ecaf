/*
 * Checks that an ArticleDao_ reaches both its article and navigation DAOs on the app database. An
 * article saved with navigation id 4 reads back with that id, and exactly one navigation row
 * exists.
 */
package com.mivolia.sbg.morningnews.dao;

import static org.junit.Assert.assertEquals;

import com.mivolia.sbg.morningnews.AppTestBase;
import com.mivolia.sbg.morningnews.model.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ArticleDaoTest extends AppTestBase {
  @Test
  public void bothDaosWorkOnTheAppDatabase() throws Exception {
    ArticleDao_ dao = ArticleDao_.getInstance_(RuntimeEnvironment.getApplication());
    Navigation navigation = new Navigation();
    navigation.id = 4;
    dao.mNavigationDao.create(navigation);
    Article article = new Article();
    article.navigation = navigation;
    dao.mDao.create(article);
    assertEquals(1, dao.mNavigationDao.countOf());
    assertEquals(4, dao.mDao.queryForId(article.id).navigation.id);
  }
}
