/*
 * Subclass of DrawerManager that fills its Context-derived fields, collaborators and drawer view,
 * and moves two calls onto the right threads. getInstance_ builds a new object and runs init_,
 * which registers it with the current OnViewChangedNotifier, casts the Context to each Activity
 * type it matches, and gets NavigationDao_ and MyBus_ instances. When the notifier later reports
 * views, onViewChanged finds the DrawerLayout and calls init. loadDrawerItems runs the superclass
 * version through BackgroundExecutor, while notifyOnUiThread posts the superclass version to the
 * main looper, so items produced off the main thread are handled on it.
 */
package com.mivolia.sbg.morningnews.drawer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.mivolia.sbg.morningnews.R;
import com.mivolia.sbg.morningnews.bean.MyBus_;
import com.mivolia.sbg.morningnews.dao.NavigationDao_;
import com.mivolia.sbg.morningnews.model.Navigation;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DrawerManager_
    extends DrawerManager
    implements OnViewChangedListener {

  /**
   * Bound to the main looper, so runnables posted by notifyOnUiThread run on the main thread
   * whichever thread calls it.
   */
  private final Handler handler_ = new Handler(Looper.getMainLooper());
  private Context context_;

  private DrawerManager_(Context context) {
    context_ = context;
    init_();
  }

  public static DrawerManager_ getInstance_(Context context) {
    return new DrawerManager_(context);
  }

  private void init_() {
    // Registration goes to the notifier installed at this moment, so onViewChanged runs only if
    // that notifier later reports views.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Each cast is checked on its own: a SherlockFragmentActivity is also an Activity, so
    // mSherlockFragmentActivity and mActivity are set while mSherlockActivity is only warned
    // about.
    if (context_ instanceof SherlockFragmentActivity) {
      mSherlockFragmentActivity = ((SherlockFragmentActivity) context_);
    } else {
      Log.w("DrawerManager_", "Due to Context class "+context_.getClass().getSimpleName()+", the @RootContext SherlockFragmentActivity won't be populated");
    }
    if (context_ instanceof Activity) {
      mActivity = ((Activity) context_);
    } else {
      Log.w("DrawerManager_", "Due to Context class "+context_.getClass().getSimpleName()+", the @RootContext Activity won't be populated");
    }
    if (context_ instanceof SherlockActivity) {
      mSherlockActivity = ((SherlockActivity) context_);
    } else {
      Log.w("DrawerManager_", "Due to Context class "+context_.getClass().getSimpleName()+", the @RootContext SherlockActivity won't be populated");
    }
    mNavigationDao = NavigationDao_.getInstance_(context_);
    mBus = MyBus_.getInstance_(context_);
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    mDrawer = ((DrawerLayout) hasViews.findViewById(R.id.drawer_layout));
    // init runs only after mDrawer is assigned; if the layout has no drawer_layout, mDrawer is
    // null when init runs.
    init();
  }

  @Override
  public void notifyOnUiThread(final List<Navigation> drawerItems) {
    handler_.post(new Runnable() {

      @Override
      public void run() {
        DrawerManager_.super.notifyOnUiThread(drawerItems);
      }

    }
    );
  }

  @Override
  public void loadDrawerItems() {
    // The task has no id, no delay and no serial key (empty strings and zero).
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

      @Override
      public void execute() {
        try {
          DrawerManager_.super.loadDrawerItems();
        } catch (Throwable e) {
          // Anything thrown by the superclass loading is handed to the default uncaught-exception
          // handler instead of staying inside the executor thread.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }

    }
    );
  }

}
