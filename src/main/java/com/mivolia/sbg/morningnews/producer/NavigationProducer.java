/*
 * Keeps the last navigation list and posts it as an event whenever it is replaced. Until the first
 * list arrives, the produce method returns null.
 */
package com.mivolia.sbg.morningnews.producer;

import com.mivolia.sbg.morningnews.bean.MyBus;
import com.mivolia.sbg.morningnews.model.Navigation;

import java.util.List;

public class NavigationProducer {
  MyBus mBus;
  List<Navigation> mNavigation;

  void register() {
    mBus.register(this);
  }

  public NavigationEvent produceNavigationEvent() {
    return mNavigation == null ? null : new NavigationEvent(mNavigation);
  }

  public void onNavigationUpdated(List<Navigation> navigation) {
    mNavigation = navigation;
    mBus.post(produceNavigationEvent());
  }
}
