/*
 * Typed accessors over the shared preferences file named Prefs. Each method returns a field handle
 * with its key and default, such as an empty location or map type 0.
 */
package com.mivolia.sbg.morningnews.preferences;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.*;

public final class Prefs_ extends SharedPreferencesHelper {

  public Prefs_(Context context) {
    super(context.getSharedPreferences("Prefs", 0));
  }

  public BooleanPrefField initialized() {
    return booleanField("initialized", false);
  }

  public StringPrefField weatherLocation() {
    return stringField("weatherLocation", "");
  }

  public IntPrefField mapType() {
    return intField("mapType", 0);
  }

  public BooleanPrefField legendVisible() {
    return booleanField("legendVisible", false);
  }
}
