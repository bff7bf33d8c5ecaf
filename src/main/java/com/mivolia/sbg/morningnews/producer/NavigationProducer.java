package com.mivolia.sbg.morningnews.producer;

import com.mivolia.sbg.morningnews.bean.MyBus;
import com.mivolia.sbg.morningnews.model.Navigation;
import com.squareup.otto.Produce;

import java.util.List;

import org.androidannotations.annotations.*;

@EBean(scope = EBean.Scope.Singleton)
public class NavigationProducer {
  @Bean
  MyBus mBus;
  List<Navigation> mNavigation;

  @AfterInject
  void register() {
    mBus.register(this);
  }

  @Produce
  public NavigationEvent produceNavigationEvent() {
    return mNavigation == null ? null : new NavigationEvent(mNavigation);
  }

  public void onNavigationUpdated(List<Navigation> navigation) {
    mNavigation = navigation;
    mBus.post(produceNavigationEvent());
  }
}
