/*
 * Lists stored alarms and adds a menu action that creates one. The list is re-read from the
 * database on every resume and after each insert, with a fresh adapter each time. Each row is an
 * AlarmListViewItem bound to its alarm and the adapter.
 */
package com.mivolia.sbg.morningnews.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.SherlockListFragment;
import com.actionbarsherlock.view.*;
import com.mivolia.sbg.morningnews.R;
import com.mivolia.sbg.morningnews.dao.*;
import com.mivolia.sbg.morningnews.model.Alarm;
import com.mivolia.sbg.morningnews.view.*;

public class AlarmListFragment extends SherlockListFragment {
  AlarmDao mAlarmDao;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mAlarmDao = AlarmDao_.getInstance_(getActivity());
    setHasOptionsMenu(true);
  }

  @Override
  public void onResume() {
    super.onResume();
    load();
  }

  void load() {
    setEmptyText(getString(R.string.no_alarms));
    // Layout id 0 is passed because getView inflates nothing: it reuses convertView when one is
    // given and otherwise builds a new item.
    setListAdapter(new ArrayAdapter<Alarm>(getActivity(), 0, mAlarmDao.getAll()) {
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        AlarmListViewItem item = convertView == null ? AlarmListViewItem_.build(getContext()) : (AlarmListViewItem) convertView;
        item.bind(getItem(position), this);
        return item;
      }
    });
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    menu.add(0, 1, 0, R.string.add_alarm).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only id 1, added in onCreateOptionsMenu, is handled here. Other ids return false so other
    // handlers can take them.
    if (item.getItemId() != 1) {
      return false;
    }
    // A new alarm starts enabled at 07:00, since minute defaults to 0, and gets its id from the
    // database on create.
    Alarm alarm = new Alarm();
    alarm.hour = 7;
    alarm.enabled = true;
    mAlarmDao.create(alarm);
    load();
    return true;
  }
}
