/*
 * Checks that the drawer lists three sections and that ForecastFragment_ is shown first. It also
 * checks that choosing position 1 shows WSIWeatherFragment_ with the action bar title Radar.
 */
package com.mivolia.sbg.morningnews;

import static org.junit.Assert.*;

import android.widget.ListView;

import com.mivolia.sbg.morningnews.fragment.*;

import org.junit.Test;

public class StartTest extends AppTestBase {
  @Test
  public void drawerListsTheSectionsAndATapOpensOne() throws Exception {
    assertEquals(3, ((ListView) startApp().findViewById(R.id.drawer_list)).getCount());
    assertTrue(getContentFragment() instanceof ForecastFragment_);
    open(1);
    assertTrue(getContentFragment() instanceof WSIWeatherFragment_);
    assertEquals("Radar", controller.get().getSupportActionBar().getTitle());
  }
}
