package server;

import android.net.Uri;

import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.*;

import org.json.*;

/** Stand-in for the station's config server and the weather service, on localhost with the data in stubs/data. */
public class StubServer {
  private static boolean started;

  public static synchronized void start() throws IOException {
    if (!started) {
      HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8089), 0);
      server.createContext("/", StubServer::handle);
      server.start();
      started = true;
    }
  }

  static void handle(HttpExchange exchange) throws IOException {
    byte[] body;
    try {
      Uri uri = Uri.parse(exchange.getRequestURI().toString());
      String path = uri.getPath();
      body = (path.startsWith("/hello/") ? new JSONObject(read("hello.json")).getJSONObject(uri.getLastPathSegment())
          : place(uri).getJSONObject(path.equals("/weather/current") ? "current" : "forecast")).toString().getBytes("UTF-8");
      exchange.sendResponseHeaders(200, body.length);
    } catch (Exception e) {
      body = new byte[0];
      exchange.sendResponseHeaders(404, -1);
    }
    exchange.getResponseBody().write(body);
    exchange.close();
  }

  static JSONObject place(Uri uri) throws Exception {
    JSONArray places = new JSONArray(read("weather.json"));
    String name = uri.getQueryParameter("location");
    JSONObject nearest = null;
    double distance = Double.MAX_VALUE;
    for (int i = 0; i < places.length(); i++) {
      JSONObject place = places.getJSONObject(i);
      double d = name == null ? Math.hypot(place.getDouble("lat") - Double.parseDouble(uri.getQueryParameter("lat")),
          place.getDouble("lon") - Double.parseDouble(uri.getQueryParameter("lon")))
          : name.equalsIgnoreCase(place.getJSONObject("forecast").getString("location")) || name.equals(place.getString("zip")) ? 0 : Double.MAX_VALUE;
      if (d < distance) {
        nearest = place;
        distance = d;
      }
    }
    return nearest;
  }

  static String read(String file) throws IOException {
    return new String(Files.readAllBytes(Paths.get("stubs/data", file)), "UTF-8");
  }
}
