/*
 * Holds and parcels only target and zoom, while the maps library's CameraPosition also carries
 * tilt and bearing.
 */
package com.google.android.gms.maps.model;

import android.os.*;

/** Stand-in for the maps library's CameraPosition value class. */
public final class CameraPosition implements Parcelable {
  public final LatLng target;
  public final float zoom;

  private CameraPosition(LatLng target, float zoom) {
    this.target = target;
    this.zoom = zoom;
  }

  public static CameraPosition fromLatLngZoom(LatLng target, float zoom) {
    return new CameraPosition(target, zoom);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeDouble(target.latitude);
    out.writeDouble(target.longitude);
    out.writeFloat(zoom);
  }

  public static final Creator<CameraPosition> CREATOR = new Creator<CameraPosition>() {
    @Override
    public CameraPosition createFromParcel(Parcel in) {
      return fromLatLngZoom(new LatLng(in.readDouble(), in.readDouble()), in.readFloat());
    }

    @Override
    public CameraPosition[] newArray(int size) {
      return new CameraPosition[size];
    }
  };
}
