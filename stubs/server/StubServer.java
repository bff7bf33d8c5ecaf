package server;

import android.net.Uri;

import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.*;

import org.json.*;

/** Stand-in for the station's config server and the weather service, on localhost with the data in stubs/data. */
public class StubServer {
  private static HttpServer server;

  public static synchronized void start() throws IOException {
    if (server == null) {
      server = HttpServer.create(new InetSocketAddress("localhost", 8089), 0);
      server.createContext("/", StubServer::handle);
      server.start();
    }
  }

  static void handle(HttpExchange exchange) throws IOException {
    try {
      Uri uri = Uri.parse(exchange.getRequestURI().toString());
      byte[] body = (uri.getPath().startsWith("/hello/") ? new JSONObject(read("hello.json")).getJSONObject(uri.getLastPathSegment())
          : place(uri).getJSONObject(uri.getLastPathSegment())).toString().getBytes("UTF-8");
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
    } catch (Exception e) {
      exchange.sendResponseHeaders(404, -1);
    }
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
          : name.equalsIgnoreCase(place.getJSONObject("forecast").getString("location")) || name.equals(place.getString("zip")) ? 0 : distance;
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
