/*
 * Fetches a JSON document from the base URL plus the provider path and maps it onto a Hello object
 * by reflection. Any failure, whether network, JSON or reflection, is logged and yields null.
 */
package com.mivolia.sbg.morningnews.rest;

import android.util.Log;

import com.mivolia.sbg.morningnews.R;
import com.mivolia.sbg.morningnews.model.Hello;

import java.io.IOException;
import java.lang.reflect.*;
import java.net.*;
import java.util.*;

import org.json.*;

public class HelloClient {
  String mBaseUrl;

  public Hello getHello(String provider) {
    try {
      return (Hello) parse(new JSONObject(get(mBaseUrl + provider)), Hello.class);
    } catch (Exception e) {
      Log.e("HelloClient", "Hello request failed", e);
      return null;
    }
  }

  static String get(String url) throws IOException {
    try (Scanner scanner = new Scanner(new URL(url).openStream(), "UTF-8")) {
      // The \A delimiter matches only at the start of input, so next returns the whole stream as
      // one token. An empty body throws, and getHello then returns null.
      return scanner.useDelimiter("\\A").next();
    }
  }

  static Object parse(Object json, Type type) throws Exception {
    if (json instanceof JSONArray) {
      List<Object> list = new ArrayList<>();
      for (int i = 0; i < ((JSONArray) json).length(); i++) {
        // Arrays need a parameterized target such as List<Navigation>, whose element type drives
        // the parse of each item.
        list.add(parse(((JSONArray) json).get(i), ((ParameterizedType) type).getActualTypeArguments()[0]));
      }
      return list;
    }
    if (!(json instanceof JSONObject)) {
      return json;
    }
    Object object = ((Class<?>) type).newInstance();
    // Only public fields are filled, each from the JSON key matching its name. Absent keys leave
    // the field at its default, and plain values such as strings and numbers pass through
    // unchanged.
    for (Field field : ((Class<?>) type).getFields()) {
      Object value = ((JSONObject) json).opt(field.getName());
      if (value != null) {
        field.set(object, parse(value, field.getGenericType()));
      }
    }
    return object;
  }
}
