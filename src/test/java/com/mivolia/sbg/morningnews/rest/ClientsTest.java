/*
 * Runs the REST clients against StubServer. It covers initialization and navigation refresh per
 * provider name, and weather by name or by coordinates together with the saved place. It also
 * covers a device fix that feeds the geocode and weather producers.
 */
package com.mivolia.sbg.morningnews.rest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.*;

import com.mivolia.sbg.morningnews.AppTestBase;
import com.mivolia.sbg.morningnews.dao.NavigationDao_;
import com.mivolia.sbg.morningnews.location.*;
import com.mivolia.sbg.morningnews.preferences.Prefs_;
import com.mivolia.sbg.morningnews.producer.*;

import java.lang.reflect.Field;
import java.util.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ClientsTest extends AppTestBase {
  Context context = RuntimeEnvironment.getApplication();
  Prefs_ prefs = new Prefs_(context);

  @Test
  public void navigationIsStoredOnceAndProducedButNotForAnUnknownProvider() throws Exception {
    InitializationClient_ initialization = InitializationClient_.getInstance_(context);
    NavigationClient_ navigation = NavigationClient_.getInstance_(context);
    // Provider "none" yields no Hello, so nothing is stored and the initialized flag stays off;
    // this lets the later "kmtr" call go through.
    initialization.mProviderName = navigation.mProviderName = "none";
    initialization.initialize();
    navigation.refresh();
    assertTrue(NavigationDao_.getInstance_(context).getAll().isEmpty());
    initialization.mProviderName = navigation.mProviderName = "kmtr";
    initialization.initialize();
    // Index 1 is "Radar", the same section StartTest opens at drawer position 1.
    assertEquals("Radar", NavigationDao_.getInstance_(context).getAll().get(1).title);
    // A single looper step runs; initialize never calls the producer, so no navigation event
    // exists yet.
    await(() -> true);
    assertNull(NavigationProducer_.getInstance_(context).produceNavigationEvent());
    // With the flag now set, initialize returns before using mHelloClient; otherwise the null
    // field would throw a NullPointerException.
    initialization.mHelloClient = null;
    initialization.initialize();
    // refresh does hand the list to the producer, so the event appears.
    navigation.refresh();
    await(() -> NavigationProducer_.getInstance_(context).produceNavigationEvent() != null);
  }

  @Test
  public void weatherOfANamedOrTheNearestPlace() throws Exception {
    WeatherClient_ client = WeatherClient_.getInstance_(context);
    WeatherProducer_ producer = WeatherProducer_.getInstance_(context);
    client.getWeather("denver");
    client.getCurrentConditions("80202");
    await(() -> producer.produceWeatherEvent() != null && producer.produceCurrentConditionsEvent() != null);
    assertEquals(41, producer.produceCurrentConditionsEvent().conditions.temperature);
    // StubServer matches no place for Atlantis and answers 404, so fetch returns false.
    assertFalse(client.fetch("forecast?location=Atlantis"));
    // The failed request leaves the earlier Denver event and the saved "denver" exactly as typed.
    assertEquals("Denver", producer.produceWeatherLocationEvent().location);
    assertEquals("denver", prefs.weatherLocation().get());
    // The coordinates 41.8, -87.6 are nearest to the Chicago entry, and the removed pref reads
    // back as an empty string.
    client.getWeather(41.8f, -87.6f);
    await(() -> "Chicago".equals(producer.produceWeatherLocationEvent().location));
    assertEquals("", prefs.weatherLocation().get());
  }

  @Test
  public void deviceLocationGivesTheNearestWeatherAndItsName() throws Exception {
    WeatherLocationClient_ client = WeatherLocationClient_.getInstance_(context);
    // With no fix yet, requestLocation returns false and shows the toast.
    assertFalse(client.requestLocation());
    assertEquals("Your location is not available", ShadowToast.getTextOfLatestToast());
    Address address = new Address(Locale.US);
    address.setLocality("Lakewood");
    // The client's Geocoder is private, so the test reaches it by reflection to load the shadow
    // with a Lakewood address.
    Field geocoder = WeatherLocationClient.class.getDeclaredField("mGeocoder");
    geocoder.setAccessible(true);
    shadowOf((Geocoder) geocoder.get(client)).setFromLocation(Collections.singletonList(address));
    // The geocode name comes from the loaded address, while the weather place comes from
    // StubServer's nearest entry, Denver.
    setLocation(39.7, -105.1);
    assertTrue(client.requestLocation());
    LocationProducer_ location = LocationProducer_.getInstance_(context);
    WeatherProducer_ weather = WeatherProducer_.getInstance_(context);
    await(() -> location.produceGeocodeEvent() != null && weather.produceWeatherEvent() != null);
    assertEquals("Lakewood", location.produceGeocodeEvent().name);
    assertEquals(-105.1, location.produceLocationEvent().location.getLongitude(), 0.001);
    assertEquals("Denver", weather.produceWeatherLocationEvent().location);
  }
}
