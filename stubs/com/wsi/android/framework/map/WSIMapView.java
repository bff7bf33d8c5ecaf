package com.wsi.android.framework.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;

/** Stand-in for the weather map SDK's view: a plain view that keeps what the app sets on it. */
public class WSIMapView extends FrameLayout {
  public String memberId;
  public String mapId;
  public CameraPosition camera;
  public int mapType;
  public int layer;
  public boolean[] overlays;
  public boolean looping;
  public boolean alerts;

  public WSIMapView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
