/*
 * Reloads navigation from the Hello response for mProviderName. A non-null response replaces the
 * stored navigation and then passes the same list to the producer; a null response changes
 * nothing.
 */
package com.mivolia.sbg.morningnews.rest;

import com.mivolia.sbg.morningnews.R;
import com.mivolia.sbg.morningnews.dao.NavigationDao;
import com.mivolia.sbg.morningnews.model.Hello;
import com.mivolia.sbg.morningnews.producer.NavigationProducer;

import java.sql.SQLException;

public class NavigationClient {
  String mProviderName;
  NavigationDao mNavigationDao;
  HelloClient mHelloClient;
  NavigationProducer mProducer;

  public void refresh() throws SQLException {
    Hello hello = mHelloClient.getHello(mProviderName);
    if (hello != null) {
      mNavigationDao.replaceAll(hello.navigation);
      mProducer.onNavigationUpdated(hello.navigation);
    }
  }
}
