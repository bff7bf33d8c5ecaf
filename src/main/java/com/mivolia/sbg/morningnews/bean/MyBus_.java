/*
 * Creates one bus instance on first use and returns it to every caller; the context argument is
 * ignored.
 */
package com.mivolia.sbg.morningnews.bean;

import android.content.Context;

public final class MyBus_ extends MyBus {

  private static MyBus_ instance_;

  public static MyBus_ getInstance_(Context context) {
    if (instance_ == null) {
      instance_ = new MyBus_();
    }
    return instance_;
  }
}
