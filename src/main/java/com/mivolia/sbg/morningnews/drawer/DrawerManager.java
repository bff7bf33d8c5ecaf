/*
 * Fills the navigation drawer's list from stored Navigation rows and turns each tap into a bus
 * post of the tapped Navigation, then closes the drawer. init must run after the layout is
 * inflated, because it looks up the list view and creates the adapter that loadDrawerItems relies
 * on.
 */
package com.mivolia.sbg.morningnews.drawer;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.widget.*;

import com.actionbarsherlock.app.*;
import com.mivolia.sbg.morningnews.R;
import com.mivolia.sbg.morningnews.bean.MyBus;
import com.mivolia.sbg.morningnews.dao.NavigationDao;
import com.mivolia.sbg.morningnews.model.Navigation;

import java.sql.SQLException;
import java.util.List;

public class DrawerManager {
  SherlockFragmentActivity mSherlockFragmentActivity;
  Activity mActivity;
  SherlockActivity mSherlockActivity;
  NavigationDao mNavigationDao;
  MyBus mBus;
  DrawerLayout mDrawer;
  ArrayAdapter<Navigation> mAdapter;

  void init() {
    final ListView list = mActivity.findViewById(R.id.drawer_list);
    mAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1);
    list.setAdapter(mAdapter);
    list.setOnItemClickListener((parent, view, position, id) -> {
      mBus.post(mAdapter.getItem(position));
      mDrawer.closeDrawer(list);
    });
    loadDrawerItems();
  }

  public void loadDrawerItems() {
    try {
      notifyOnUiThread(mNavigationDao.getAll());
    } catch (SQLException e) {
      Log.e("DrawerManager", "Could not load the drawer", e);
    }
  }

  public void notifyOnUiThread(List<Navigation> drawerItems) {
    // This is true only while the adapter is empty, meaning it has never been loaded or its last
    // load was empty.
    boolean first = mAdapter.isEmpty();
    mAdapter.clear();
    mAdapter.addAll(drawerItems);
    // Example: a first load of three rows with no fragment yet posts row one, so a screen appears
    // at startup. Later reloads post nothing because the adapter is no longer empty.
    if (first && !drawerItems.isEmpty() && mSherlockFragmentActivity.getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
      mBus.post(drawerItems.get(0));
    }
  }
}
