/*
 * Opens the map section at drawer position 1. It checks that menu choices reach the map view and
 * the prefs, and that the camera and a pending location request survive a recreate.
 */
package com.mivolia.sbg.morningnews.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.maps.model.*;
import com.mivolia.sbg.morningnews.AppTestBase;
import com.mivolia.sbg.morningnews.R;

import org.junit.*;
import org.robolectric.shadows.*;

public class WSIWeatherFragmentTest extends AppTestBase {
  WSIWeatherFragment fragment;

  @Before
  public void openMap() throws Exception {
    startApp();
    open(1);
    fragment = (WSIWeatherFragment) getContentFragment();
  }

  /**
   * Clicks a menu item and, when choice is 0 or more, picks that row in the list dialog it opens;
   * pass -1 for items that act without a dialog.
   */
  void select(int item, int choice) {
    shadowOf(controller.get()).clickMenuItem(item);
    if (choice >= 0) {
      ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, choice, 0);
    }
  }

  @Test
  public void menuItemsActOnTheMap() {
    select(R.id.menu_map_looping, -1);
    select(R.id.menu_alerts, -1);
    select(R.id.menu_map_toggle_legend, -1);
    select(R.id.menu_map_type, 2);
    select(R.id.menu_layers, 1);
    select(R.id.menu_overlays, 0);
    // Looping, alerts and the legend are each clicked once and expected on, and overlay 0 is the
    // one picked.
    assertTrue(fragment.mMapView.looping && fragment.mMapView.alerts && fragment.mMapView.overlays[0] && fragment.mLegendImageView.isShown());
    assertTrue(fragment.mPrefs.legendVisible().get() && fragment.mPrefs.mapType().get() == 2);
    assertEquals("2 1", fragment.mMapView.mapType + " " + fragment.mMapView.layer);
  }

  @Test
  public void locationButtonCentresTheMapAndARecreateKeepsTheState() throws Exception {
    fragment.getView().findViewById(R.id.wsi_location_button).performClick();
    // No fix has been set yet, so the click can only show the toast.
    assertEquals("Your location is not available", ShadowToast.getTextOfLatestToast());
    fragment.mMapView.camera = CameraPosition.fromLatLngZoom(new LatLng(1, 2), 3);
    controller.recreate();
    fragment = (WSIWeatherFragment) getContentFragment();
    // After the recreate the request is still pending, and the camera longitude 2 set before the
    // recreate is kept.
    assertTrue(fragment.mNewLocationRequested);
    assertEquals(2, fragment.mMapView.camera.target.longitude, 0);
    setLocation(41.9, -87.6);
    // With a fix at 41.9, -87.6, the click centres the camera on it and clears the pending
    // request.
    fragment.onLocationClicked();
    assertFalse(fragment.mNewLocationRequested);
    assertEquals(-87.6, fragment.mMapView.camera.target.longitude, 0.01);
  }
}
