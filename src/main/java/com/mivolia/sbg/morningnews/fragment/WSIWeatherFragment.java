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

import org.androidannotations.annotations.*;
import org.androidannotations.annotations.res.StringRes;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.fragment_wsi_map)
@OptionsMenu({R.menu.fragment_map, R.menu.menu_weather_map})
public class WSIWeatherFragment extends SherlockFragment {
  @Pref
  Prefs_ mPrefs;
  @StringRes(R.string.wsi_member_id)
  String mMemberId;
  @StringRes(R.string.wsi_map_id)
  String mMapId;
  @ViewById(R.id.wsi_map_view)
  WSIMapView mMapView;
  @ViewById(R.id.wsi_legend_imageview)
  ImageView mLegendImageView;
  @InstanceState
  CameraPosition mSavedCameraPosition;
  @InstanceState
  boolean mNewLocationRequested;
  @InstanceState
  boolean mDefaultVisibleAreaSet;

  @AfterViews
  void initViews() {
    mMapView.memberId = mMemberId;
    mMapView.mapId = mMapId;
    mMapView.mapType = mPrefs.mapType().get();
    mMapView.overlays = new boolean[getResources().getStringArray(R.array.map_overlays).length];
    mLegendImageView.setVisibility(mPrefs.legendVisible().get() ? View.VISIBLE : View.GONE);
    if (mSavedCameraPosition != null) {
      mMapView.camera = mSavedCameraPosition;
    } else if (!mDefaultVisibleAreaSet) {
      mMapView.camera = new CameraPosition(new LatLng(39.8, -98.6), 4, 0, 0);
      mDefaultVisibleAreaSet = true;
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    if (mMapView != null) {
      mSavedCameraPosition = mMapView.camera;
    }
    super.onSaveInstanceState(outState);
  }

  @OptionsItem(R.id.menu_map_looping)
  void onLoopingSelected() {
    mMapView.looping = !mMapView.looping;
  }

  @OptionsItem(R.id.menu_map_toggle_legend)
  void onToggleLegendSelected() {
    mPrefs.legendVisible().put(!mPrefs.legendVisible().get());
    mLegendImageView.setVisibility(mPrefs.legendVisible().get() ? View.VISIBLE : View.GONE);
  }

  @OptionsItem(R.id.menu_map_type)
  void onMapTypeSelected() {
    dialog().setSingleChoiceItems(R.array.map_types, mMapView.mapType, (dialog, which) -> {
      mMapView.mapType = which;
      mPrefs.mapType().put(which);
      dialog.dismiss();
    }).show();
  }

  @OptionsItem(R.id.menu_layers)
  void onLayersClicked() {
    dialog().setSingleChoiceItems(R.array.map_layers, mMapView.layer, (dialog, which) -> {
      mMapView.layer = which;
      dialog.dismiss();
    }).show();
  }

  @OptionsItem(R.id.menu_overlays)
  void onOverlaysClicked() {
    dialog().setMultiChoiceItems(R.array.map_overlays, mMapView.overlays, (dialog, which, checked) -> mMapView.overlays[which] = checked)
        .setPositiveButton(android.R.string.ok, null).show();
  }

  @OptionsItem(R.id.menu_alerts)
  void onAlertsClicked() {
    mMapView.alerts = !mMapView.alerts;
  }

  AlertDialog.Builder dialog() {
    return new AlertDialog.Builder(getActivity());
  }

  @Click(R.id.wsi_location_button)
  void onLocationClicked() {
    Location location = WeatherLocationClient.getLastKnownLocation(getActivity());
    mNewLocationRequested = location == null;
    if (mNewLocationRequested) {
      Toast.makeText(getActivity(), R.string.location_unavailable, Toast.LENGTH_SHORT).show();
    } else {
      mMapView.camera = new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), 8, 0, 0);
    }
  }
}
