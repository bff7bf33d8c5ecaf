/*
 * Walks one alarm through the alarms section. It adds the alarm from the menu and sets time,
 * label, repeat days, vibrate, enabled and ringtone through the row's views. It then checks the
 * row, the stored Alarm, and deletion from both the database and the adapter.
 */
package com.mivolia.sbg.morningnews.view;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.support.v4.app.ListFragment;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.*;

import com.mivolia.sbg.morningnews.AppTestBase;
import com.mivolia.sbg.morningnews.R;
import com.mivolia.sbg.morningnews.dao.AlarmDao_;
import com.mivolia.sbg.morningnews.model.Alarm;

import org.junit.Test;
import org.robolectric.shadows.*;

public class AlarmListViewItemTest extends AppTestBase {
  @Test
  public void anAlarmIsAddedChangedAndDeleted() throws Exception {
    startApp();
    open(2);
    ListView list = ((ListFragment) getContentFragment()).getListView();
    assertEquals("No alarms", ((TextView) list.getEmptyView()).getText().toString());
    ShadowActivity activity = shadowOf(controller.get());
    // Menu item id 1 adds an alarm, and the list gains one row.
    activity.clickMenuItem(1);
    await(() -> list.getChildCount() == 1);
    AlarmListViewItem row = (AlarmListViewItem) list.getChildAt(0);
    row.mTimeTextView.performClick();
    TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
    // 18:30 must show as "6:30" followed by "PM".
    time.updateTime(18, 30);
    time.getButton(BUTTON_POSITIVE).performClick();
    row.mLabelTextView.performClick();
    AlertDialog label = ShadowAlertDialog.getLatestAlertDialog();
    ((EditText) shadowOf(label).getView()).setText("Gym");
    label.getButton(BUTTON_POSITIVE).performClick();
    await(() -> "Gym".equals(row.mLabelTextView.getText().toString()));
    // Repeat is turned on first; toggles 1 and 3 are Monday and Wednesday, giving days 2 + 8 = 10
    // and the summary "Mon, Wed".
    row.mRepeatCheckBox.performClick();
    row.mRepeatContainer.getChildAt(1).performClick();
    row.mRepeatContainer.getChildAt(3).performClick();
    // Each box is clicked once; the stored alarm is expected to end with vibrate on and enabled
    // off.
    row.mVibrateCheckbox.performClick();
    row.mAlarmToggle.performClick();
    row.mDetailToggle.performClick();
    assertEquals("6:30PM", row.mTimeTextView.getText() + "" + row.mMeridianTextView.getText());
    assertEquals("Mon, Wed", row.mRepeatSummaryTextView.getText().toString());
    assertTrue(row.mDetailContainer.isShown());
    row.mRingtoneButton.performClick();
    ShadowActivity.IntentForResult picker = activity.getNextStartedActivityForResult();
    assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());
    // Feeds the picked URI back through the activity as if the picker had returned it.
    activity.receiveResult(picker.intent, Activity.RESULT_OK,
        new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri.parse("content://media/7")));
    // A fresh getView after pause and resume shows whether the picked ringtone was stored.
    controller.pause().resume();
    AlarmListViewItem shown = (AlarmListViewItem) list.getAdapter().getView(0, null, list);
    assertEquals("content://media/7", shown.mRingtoneButton.getText().toString());
    Alarm a = AlarmDao_.getInstance_(controller.get()).getAll().get(0);
    assertEquals("18:30 Gym 10 content://media/7", a.hour + ":" + a.minute + " " + a.label + " " + a.days + " " + a.ringtone);
    assertTrue(a.repeat && a.vibrate && !a.enabled);
    shown.findViewById(R.id.alarm_delete_button).performClick();
    assertTrue(AlarmDao_.getInstance_(controller.get()).getAll().isEmpty());
    assertEquals(0, list.getAdapter().getCount());
  }
}
