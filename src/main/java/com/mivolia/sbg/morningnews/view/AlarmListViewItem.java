/*
 * A row view for one alarm. bind fills the widgets from the Alarm and builds the seven weekday
 * toggles the first time. Each edit handler then writes to the shared mAlarm and calls save, which
 * updates the database row and the repeat summary. The time and delete actions also use the
 * adapter that bind stored, and bind must run before any handler.
 */
package com.mivolia.sbg.morningnews.view;

import android.app.*;
import android.content.*;
import android.media.*;
import android.net.Uri;
import android.view.*;
import android.widget.*;

import com.mivolia.sbg.morningnews.R;
import com.mivolia.sbg.morningnews.bean.AlarmTimePickerBean;
import com.mivolia.sbg.morningnews.dao.AlarmDao;
import com.mivolia.sbg.morningnews.model.Alarm;

import java.text.DateFormatSymbols;

public class AlarmListViewItem extends LinearLayout {
  AlarmTimePickerBean mAlarmTimePickerBean;
  AlarmDao mAlarmDao;
  CheckBox mVibrateCheckbox;
  View mDetailToggle;
  View mDetailContainer;
  ImageView mExpandContractView;
  TextView mMeridianTextView;
  TextView mRepeatSummaryTextView;
  TextView mTimeTextView;
  ViewGroup mRepeatContainer;
  CheckBox mRepeatCheckBox;
  Button mRingtoneButton;
  TextView mLabelTextView;
  CompoundButton mAlarmToggle;
  Alarm mAlarm;
  ArrayAdapter<Alarm> mAdapter;
  /**
   * getShortWeekdays returns eight entries with index 0 empty and Sunday at 1, so day bit i uses
   * mDays[i + 1]; for example, bit 1 gives Monday.
   */
  final String[] mDays = DateFormatSymbols.getInstance().getShortWeekdays();

  public AlarmListViewItem(Context context) {
    super(context);
    setOrientation(VERTICAL);
  }

  public void bind(Alarm alarm, ArrayAdapter<Alarm> adapter) {
    mAlarm = alarm;
    mAdapter = adapter;
    // Toggles are created only while the container has fewer than seven children, so a reused row
    // keeps its buttons and only their checked state is reset.
    for (int i = 0; i < 7; i++) {
      if (mRepeatContainer.getChildCount() == i) {
        // Bit i stands for one weekday; for example, i = 3 gives 8, which is Wednesday.
        final int day = 1 << i;
        ToggleButton toggle = new ToggleButton(getContext());
        toggle.setTextOn(mDays[i + 1]);
        toggle.setTextOff(mDays[i + 1]);
        // Zero width with weight 1 makes the seven toggles share the row width equally.
        mRepeatContainer.addView(toggle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // The listener reads mAlarm when it fires, so after a rebind it edits whichever alarm the
        // row now shows.
        toggle.setOnCheckedChangeListener((button, checked) -> {
          mAlarm.days = checked ? mAlarm.days | day : mAlarm.days & ~day;
          save();
        });
      }
      ((CompoundButton) mRepeatContainer.getChildAt(i)).setChecked((alarm.days & 1 << i) != 0);
    }
    mDetailToggle.setOnClickListener(view -> {
      // The icon shows contract while the details are open and expand while they are hidden.
      boolean expand = mDetailContainer.getVisibility() != VISIBLE;
      mDetailContainer.setVisibility(expand ? VISIBLE : GONE);
      mExpandContractView.setImageResource(expand ? R.drawable.contract : R.drawable.expand);
    });
    mRepeatCheckBox.setChecked(alarm.repeat);
    mVibrateCheckbox.setChecked(alarm.vibrate);
    mAlarmToggle.setChecked(alarm.enabled);
    mLabelTextView.setText(alarm.label);
    // Converts 24-hour time to 12-hour time: hour 0 gives 12, hour 12 gives 12, and hour 18 gives
    // (18 + 11) % 12 + 1 = 6.
    mTimeTextView.setText(String.format("%d:%02d", (alarm.hour + 11) % 12 + 1, alarm.minute));
    mMeridianTextView.setText(alarm.hour < 12 ? "AM" : "PM");
    Ringtone ringtone = alarm.ringtone == null ? null : RingtoneManager.getRingtone(getContext(), Uri.parse(alarm.ringtone));
    // The label falls back from the ringtone title to the raw URI string, and then to the default
    // ringtone label when no URI is set.
    mRingtoneButton.setText(ringtone != null ? ringtone.getTitle(getContext()) : alarm.ringtone != null ? alarm.ringtone : getContext().getString(R.string.ringtone));
  }

  /**
   * Persists mAlarm, then rebuilds the summary from the day bits; for example, days 10 (bits 1 and
   * 3) gives "Mon, Wed". The summary is blank while repeat is off.
   */
  void save() {
    mAlarmDao.update(mAlarm);
    String summary = "";
    for (int i = 0; i < 7; i++) {
      if ((mAlarm.days & 1 << i) != 0) {
        summary += (summary.isEmpty() ? "" : ", ") + mDays[i + 1];
      }
    }
    mRepeatSummaryTextView.setText(mAlarm.repeat ? summary : "");
  }

  void onTimeClicked() {
    // Rebinding after the save refreshes the time and AM or PM text from the new hour and minute.
    mAlarmTimePickerBean.show(mAlarm.hour, mAlarm.minute, (picker, hour, minute) -> {
      mAlarm.hour = hour;
      mAlarm.minute = minute;
      save();
      bind(mAlarm, mAdapter);
    });
  }

  void onLabelClicked() {
    final EditText text = new EditText(getContext());
    text.setText(mAlarm.label);
    // The label changes only on OK; dismissing the dialog leaves the alarm as it was.
    new AlertDialog.Builder(getContext()).setTitle(R.string.label).setView(text)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
          mAlarm.label = text.getText().toString();
          mLabelTextView.setText(mAlarm.label);
          save();
        }).show();
  }

  void onRingtoneClicked() {
    Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER).putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM);
    if (mAlarm.ringtone != null) {
      intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(mAlarm.ringtone));
    }
    ((Activity) getContext()).startActivityForResult(intent, mAlarm.id);
  }

  void onRepeatChanged(CompoundButton button, boolean isChecked) {
    mAlarm.repeat = isChecked;
    // Shows or hides the day toggles, and save then shows or blanks the summary.
    mRepeatContainer.setVisibility(isChecked ? VISIBLE : GONE);
    save();
  }

  void onEnabledChanged(CompoundButton button, boolean isChecked) {
    mAlarm.enabled = isChecked;
    save();
  }

  void onVibrateChanged(CompoundButton button, boolean isChecked) {
    mAlarm.vibrate = isChecked;
    save();
  }

  void onDeleteClicked() {
    // The row is deleted from the database first, then removed from the adapter so the list drops
    // it.
    mAlarmDao.delete(mAlarm);
    mAdapter.remove(mAlarm);
  }
}
