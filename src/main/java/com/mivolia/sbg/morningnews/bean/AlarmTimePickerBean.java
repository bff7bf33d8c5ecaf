/*
 * Shows a 12-hour time-picker dialog starting at the given hour and minute, and reports the choice
 * to the listener.
 */
package com.mivolia.sbg.morningnews.bean;

import android.app.TimePickerDialog;
import android.content.Context;

public class AlarmTimePickerBean {
  Context mContext;

  public void show(int hour, int minute, TimePickerDialog.OnTimeSetListener listener) {
    new TimePickerDialog(mContext, listener, hour, minute, false).show();
  }
}
