/*
 * Configures a WSIMapView from preferences and handles the map actions: looping, legend, map type,
 * layer, overlays, alerts and centring on the device. Map type and legend visibility are stored in
 * preferences, while layer, overlays, looping and alerts live only on the map view. The camera
 * position is carried across view rebuilds through mSavedCameraPosition.
 */
package com.mivolia.sbg.morningnews.fragment;

import android.app.AlertDialog;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

import com.actionbarsherlock.app.SherlockFragment;
import com.google.android.gms.maps.model.*;
import com.mivolia.sbg.morningnews.R;
import com.mivolia.sbg.morningnews.location.WeatherLocationClient;
import com.mivolia.sbg.morningnews.preferences.Prefs_;
import com.wsi.android.framework.map.WSIMapView;

public class WSIWeatherFragment extends SherlockFragment {
  Prefs_ mPrefs;
  String mMemberId;
  String mMapId;
  WSIMapView mMapView;
  ImageView mLegendImageView;
  CameraPosition mSavedCameraPosition;
  boolean mNewLocationRequested;
  boolean mDefaultVisibleAreaSet;

  void initViews() {
    mMapView.memberId = mMemberId;
    mMapView.mapId = mMapId;
    mMapView.mapType = mPrefs.mapType().get();
    // Creates one flag per entry in the overlays array, all off. Because it is recreated on every
    // initViews, overlay choices reset whenever the view is rebuilt.
    mMapView.overlays = new boolean[getResources().getStringArray(R.array.map_overlays).length];
    mLegendImageView.setVisibility(mPrefs.legendVisible().get() ? View.VISIBLE : View.GONE);
    // A saved camera takes priority. Otherwise the fixed wide view is applied at most once per
    // fragment instance.
    if (mSavedCameraPosition != null) {
      mMapView.camera = mSavedCameraPosition;
    } else if (!mDefaultVisibleAreaSet) {
      mMapView.camera = CameraPosition.fromLatLngZoom(new LatLng(39.8, -98.6), 4);
      mDefaultVisibleAreaSet = true;
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The camera is copied into a field rather than the Bundle, so it survives view recreation
    // within this instance but not a new instance.
    mSavedCameraPosition = mMapView.camera;
    super.onSaveInstanceState(outState);
  }

  void onLoopingSelected() {
    mMapView.looping = !mMapView.looping;
  }

  void onToggleLegendSelected() {
    // Flips the stored flag, then reads it back to set the legend's visibility.
    mPrefs.legendVisible().put(!mPrefs.legendVisible().get());
    mLegendImageView.setVisibility(mPrefs.legendVisible().get() ? View.VISIBLE : View.GONE);
  }

  void onMapTypeSelected() {
    dialog().setSingleChoiceItems(R.array.map_types, mMapView.mapType, (dialog, which) -> {
      mMapView.mapType = which;
      mPrefs.mapType().put(which);
      dialog.dismiss();
    }).show();
  }

  void onLayersClicked() {
    dialog().setSingleChoiceItems(R.array.map_layers, mMapView.layer, (dialog, which) -> {
      mMapView.layer = which;
      dialog.dismiss();
    }).show();
  }

  void onOverlaysClicked() {
    // Checkbox changes write straight into the overlays array, so the OK button only closes the
    // dialog.
    dialog().setMultiChoiceItems(R.array.map_overlays, mMapView.overlays, (dialog, which, checked) -> mMapView.overlays[which] = checked)
        .setPositiveButton(android.R.string.ok, null).show();
  }

  void onAlertsClicked() {
    mMapView.alerts = !mMapView.alerts;
  }

  AlertDialog.Builder dialog() {
    return new AlertDialog.Builder(getActivity());
  }

  void onLocationClicked() {
    Location location = WeatherLocationClient.getLastKnownLocation(getActivity());
    // A null last-known location only shows a toast. Otherwise the camera centres on the fix at
    // zoom 8.
    mNewLocationRequested = location == null;
    if (mNewLocationRequested) {
      Toast.makeText(getActivity(), R.string.location_unavailable, Toast.LENGTH_SHORT).show();
    } else {
      mMapView.camera = CameraPosition.fromLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 8);
    }
  }
}
