/*
 * Process-wide singleton that registers itself on the shared bus when created. It marks
 * produceNavigationEvent as an Otto producer so new subscribers receive the cached list, and it
 * runs updates on the main looper.
 */
package com.mivolia.sbg.morningnews.producer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mivolia.sbg.morningnews.bean.MyBus_;
import com.mivolia.sbg.morningnews.model.Navigation;
import com.squareup.otto.Produce;

import java.util.List;

public final class NavigationProducer_
  extends NavigationProducer
{
  private Context context_;

  private NavigationProducer_(Context context) {
    context_ = context;
  }

  private Handler handler_ = new Handler(Looper.getMainLooper());

  @Override
  @Produce
  public NavigationEvent produceNavigationEvent() {
    return super.produceNavigationEvent();
  }

  @Override
  public void onNavigationUpdated(final List<Navigation> navigation) {
    // Posting through the main-thread handler lets background callers update navigation while the
    // cache change and bus delivery happen on the UI thread.
    handler_.post(new Runnable() {
      @Override
      public void run() {
        NavigationProducer_.super.onNavigationUpdated(navigation);
      }
    });
  }

  public static NavigationProducer_ getInstance_(Context context) {
    if (instance_ == null) {
      // The application context is kept so that the long-lived singleton does not hold onto an
      // activity.
      instance_ = new NavigationProducer_(context.getApplicationContext());
      instance_.init_();
    }
    return instance_;
  }

  private static NavigationProducer_ instance_;

  private void init_() {
    mBus = MyBus_.getInstance_(context_);
    register();
  }
}
