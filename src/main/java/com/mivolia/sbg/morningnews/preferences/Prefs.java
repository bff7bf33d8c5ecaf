package com.mivolia.sbg.morningnews.preferences;

import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(SharedPref.Scope.UNIQUE)
public interface Prefs {
  boolean initialized();

  String weatherLocation();

  int mapType();

  boolean legendVisible();
}
