/*
 * Factory subclass that builds a new picker on each call and copies the supplied context into
 * mContext before show can use it.
 */
package com.mivolia.sbg.morningnews.bean;

import android.content.Context;

public final class AlarmTimePickerBean_ extends AlarmTimePickerBean {

  private Context context_;

  private AlarmTimePickerBean_(Context context) {
    context_ = context;
    init_();
  }

  public static AlarmTimePickerBean_ getInstance_(Context context) {
    return new AlarmTimePickerBean_(context);
  }

  private void init_() {
    mContext = context_;
  }
}
