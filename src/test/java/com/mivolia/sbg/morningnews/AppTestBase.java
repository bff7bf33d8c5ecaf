/*
 * Shared Robolectric test base. Before each test it starts StubServer, clears the ORMLite helper
 * and resets static singletons, so tests do not see each other's state. Its helpers start
 * MainActivity, switch drawer sections, simulate a GPS fix, and poll the main looper until a
 * condition holds.
 */
package com.mivolia.sbg.morningnews;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.*;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.mivolia.sbg.morningnews.activity.MainActivity;
import com.mivolia.sbg.morningnews.bean.MyBus_;
import com.mivolia.sbg.morningnews.location.LocationProducer_;
import com.mivolia.sbg.morningnews.producer.*;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
  protected ActivityController<MainActivity> controller;

  @Before
  public void reset() throws Exception {
    StubServer.start();
    // Clears the statically held ORMLite helper, so no helper from a previous test's application
    // is reused.
    OpenHelperManager.setHelper(null);
    // Nulls the static instance_ field of each listed class by reflection, so the bus and
    // producers from the previous test are dropped.
    for (Class<?> singleton : new Class<?>[] {MyBus_.class, WeatherProducer_.class, LocationProducer_.class, NavigationProducer_.class}) {
      Field instance = singleton.getDeclaredField("instance_");
      instance.setAccessible(true);
      instance.set(null, null);
    }
  }

  protected MainActivity startApp() throws InterruptedException {
    // setup runs the activity through create, start and resume; the content fragment can appear
    // later, so the method waits for it.
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    await(() -> getContentFragment() != null);
    return controller.get();
  }

  /**
   * Clicks a drawer position, then waits until a different fragment is shown and its view has been
   * created.
   */
  protected void open(int section) throws InterruptedException {
    Fragment shown = getContentFragment();
    ((ListView) controller.get().findViewById(R.id.drawer_list)).performItemClick(null, section, 0);
    await(() -> getContentFragment() != shown && getContentFragment().getView() != null);
  }

  protected Fragment getContentFragment() {
    return controller.get().getSupportFragmentManager().findFragmentById(R.id.content_frame);
  }

  protected static void setLocation(double lat, double lon) {
    Location location = new Location("gps");
    location.setLatitude(lat);
    location.setLongitude(lon);
    shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
  }

  /**
   * Runs up to 500 rounds of idling the main looper by 10 ms and sleeping 10 ms, which gives about
   * 5 seconds. The sleep gives background threads time to post their work, and the test fails if
   * the condition never holds.
   */
  protected static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 500; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
      if (done.getAsBoolean()) {
        return;
      }
      Thread.sleep(10);
    }
    fail();
  }
}
