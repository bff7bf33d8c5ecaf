package com.mivolia.sbg.morningnews;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.*;
import android.os.Looper;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.mivolia.sbg.morningnews.activity.MainActivity;
import com.mivolia.sbg.morningnews.bean.MyBus_;
import com.mivolia.sbg.morningnews.location.LocationProducer_;
import com.mivolia.sbg.morningnews.producer.*;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

/** Each test gets a fresh bus, producers and database, and the stub server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
  ActivityController<MainActivity> controller;

  @Before
  public void reset() throws Exception {
    StubServer.start();
    OpenHelperManager.setHelper(null);
    for (Class<?> singleton : new Class<?>[] {MyBus_.class, WeatherProducer_.class, LocationProducer_.class, NavigationProducer_.class}) {
      Field instance = singleton.getDeclaredField("instance_");
      instance.setAccessible(true);
      instance.set(null, null);
    }
  }

  @After
  public void close() {
    if (controller != null) {
      controller.pause().stop().destroy();
    }
  }

  MainActivity startApp() throws InterruptedException {
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    await(() -> controller.get().getSupportFragmentManager().findFragmentById(R.id.content_frame) != null);
    return controller.get();
  }

  static void setLocation(double lat, double lon) {
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(lat);
    location.setLongitude(lon);
    location.setTime(System.currentTimeMillis());
    shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
  }

  static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }
}
