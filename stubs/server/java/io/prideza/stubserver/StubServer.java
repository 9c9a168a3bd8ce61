// Stands in for the app's backend API server: serves the Retrofit endpoints of core/network/api from in-memory state seeded from stubs/server/seed.json.
package io.prideza.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * The server object: start it on a port (0 = any free port), read OTPs it sent, reset its state.
 * Every request runs under one lock on the state, so handlers need no locking of their own.
 */
public final class StubServer {
  static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

  interface Handler {
    Object handle(Req r) throws ApiError;
  }

  /** An error answered with HTTP status code/100 (when that is a 4xx/5xx) and body {code, message}. */
  static final class ApiError extends Exception {
    private static final long serialVersionUID = 1L;
    final int code;

    ApiError(int code, String message) {
      super(message);
      this.code = code;
    }
  }

  /** A reply written as is instead of inside the {code, message, data} envelope. */
  static final class Raw {
    final String type;
    final byte[] body;

    Raw(String type, byte[] body) {
      this.type = type;
      this.body = body;
    }

    static Raw json(JsonObject o) {
      return new Raw("application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }
  }

  private static final class Route {
    final String method;
    final Pattern path;
    final boolean auth;
    final Handler handler;

    Route(String method, String path, boolean auth, Handler handler) {
      this.method = method;
      this.path = Pattern.compile(path);
      this.auth = auth;
      this.handler = handler;
    }
  }

  private final HttpServer http;
  private final ExecutorService pool = Executors.newFixedThreadPool(4);
  private final Path seedPath;
  private final List<Route> routes = new ArrayList<>();
  private final Map<String, Route> exact = new HashMap<>();
  private Store store;

  private StubServer(int port, Path seed) throws IOException {
    seedPath = seed;
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    http.createContext("/", this::serve);
    http.setExecutor(pool);
    MemberApi.register(this);
    LoyaltyApi.register(this);
    ContentApi.register(this);
    route("GET", "img/.+", false, r -> new Raw("image/png", pixel(r.path)));
    route("GET", "pages/.+", false, r -> new Raw("text/html; charset=utf-8", page(r.path.substring(6))));
    route("GET", "partner/connect", false, r -> new Raw("text/html; charset=utf-8",
        page("Connect your account: sign in here, then the app receives your reference.")));
    // The FCM legacy send call (AuthService.sendFcmToken) uses its own @Url; answered here if pointed at.
    route("POST", "fcm/send", false, r -> Raw.json(Store.obj("success", 1, "failure", 0)));
  }

  public static StubServer start(int port) {
    return start(port, findSeed());
  }

  public static StubServer start(int port, Path seed) {
    try {
      StubServer s = new StubServer(port, seed);
      s.reset();
      s.http.start();
      return s;
    } catch (IOException e) {
      throw new IllegalStateException("Stub server could not start on port " + port, e);
    }
  }

  public int port() {
    return http.getAddress().getPort();
  }

  public String baseUrl() {
    return "http://127.0.0.1:" + port() + "/";
  }

  public void stop() {
    http.stop(0);
    pool.shutdownNow();
  }

  /** Puts every record back as the seed has it; drops tokens, OTPs and sessions. */
  public synchronized void reset() {
    try {
      String text = new String(Files.readAllBytes(seedPath), StandardCharsets.UTF_8).replace("{base}", baseUrl());
      store = new Store(JsonParser.parseString(text).getAsJsonObject(), baseUrl());
    } catch (IOException e) {
      throw new IllegalStateException("Cannot read seed " + seedPath, e);
    }
  }

  /** The last OTP sent to a phone: "+6281234567001", "6281234567001", "081234567001" or "81234567001". */
  public synchronized String lastOtp(String phone) {
    return store.lastOtp(phone);
  }

  /** Makes every issued access token expired, so the next authorized call answers 40100. */
  public synchronized void expireTokens() {
    store.tokens.clear();
  }

  /** The member id a push token was registered for (v1/notification/token): 0 when signed out, -1 when never. */
  public synchronized int tokenOwner(String fcmToken) {
    for (JsonElement d : store.devices) {
      if (Store.s(d.getAsJsonObject(), "fcm_token").equals(fcmToken)) {
        return Store.i(d.getAsJsonObject(), "members_id");
      }
    }
    return -1;
  }

  /** Ends the partner connection of member card [cardId], as the partner would: the app then asks to reconnect it. */
  public synchronized void expireCard(int cardId) {
    JsonObject c = Store.byId(store.cards, cardId);
    c.addProperty("status", "EXPIRED");
    c.addProperty("is_token_expired", true);
  }

  /** Suspends member [memberId], as the back office would: each of their calls then answers 40112. */
  public synchronized void suspendMember(int memberId) {
    Store.byId(store.members, memberId).addProperty("status", "suspended");
  }

  public static void main(String[] args) {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    StubServer s = start(port);
    System.out.println("Stub API server listening on " + s.baseUrl() + " (seed " + s.seedPath + ")");
  }

  Store store() {
    return store;
  }

  void route(String method, String path, boolean auth, Handler h) {
    Route r = new Route(method, path, auth, h);
    if (path.matches("[A-Za-z0-9/_.-]+")) {
      exact.put(method + " " + path, r);
    } else {
      routes.add(r);
    }
  }

  private Route find(String method, String path) {
    Route r = exact.get(method + " " + path);
    if (r != null) {
      return r;
    }
    for (Route x : routes) {
      if (x.method.equals(method) && x.path.matcher(path).matches()) {
        return x;
      }
    }
    return null;
  }

  private byte[] page(String name) {
    String html = store.pageHtml(name);
    return ("<!DOCTYPE html><html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8);
  }

  /** A solid 8x8 square whose colour comes from the image's path, so two programs' art differ. */
  private static byte[] pixel(String path) {
    BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
    int colour = path.hashCode() & 0xFFFFFF;
    for (int x = 0; x < 8; x++) {
      for (int y = 0; y < 8; y++) {
        img.setRGB(x, y, colour);
      }
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      ImageIO.write(img, "png", out);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return out.toByteArray();
  }

  private static Path findSeed() {
    String prop = System.getProperty("stubserver.seed");
    if (prop != null) {
      return Paths.get(prop);
    }
    for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
      Path p = d.resolve("stubs/server/seed.json");
      if (Files.exists(p)) {
        return p;
      }
    }
    throw new IllegalStateException("stubs/server/seed.json not found; set -Dstubserver.seed=<path>");
  }

  private void serve(HttpExchange ex) throws IOException {
    int status = 200;
    byte[] body;
    String type = "application/json; charset=utf-8";
    try {
      Req r = Req.parse(ex);
      Object result;
      synchronized (this) {
        Route route = find(r.method, r.path);
        if (route == null) {
          throw new ApiError(40400, "No endpoint " + r.method + " /" + r.path);
        }
        r.member = store.memberForToken(ex.getRequestHeaders().getFirst("Authorization"), route.auth);
        result = route.handler.handle(r);
      }
      if (result instanceof Raw) {
        type = ((Raw) result).type;
        body = ((Raw) result).body;
      } else {
        JsonObject env = Store.obj("code", 200, "message", "Success");
        env.add("data", GSON.toJsonTree(result));
        body = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
      }
    } catch (ApiError e) {
      status = e.code / 100 >= 400 && e.code / 100 <= 599 ? e.code / 100 : 400;
      body = GSON.toJson(Store.obj("code", e.code, "message", e.getMessage())).getBytes(StandardCharsets.UTF_8);
    } catch (RuntimeException e) {
      e.printStackTrace();
      status = 500;
      body = GSON.toJson(Store.obj("code", 500, "message", "Internal Server Error. " + e)).getBytes(StandardCharsets.UTF_8);
    }
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, body.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(body);
    }
  }

  /** One request: path without the leading slash, query + form + top-level JSON fields as params. */
  static final class Req {
    String method;
    String path;
    final Map<String, List<String>> params = new LinkedHashMap<>();
    JsonObject json = new JsonObject();
    JsonObject member;

    static Req parse(HttpExchange ex) throws IOException {
      Req r = new Req();
      r.method = ex.getRequestMethod().toUpperCase();
      String p = decode(ex.getRequestURI().getRawPath());
      while (p.startsWith("/")) {
        p = p.substring(1);
      }
      r.path = p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
      r.addPairs(ex.getRequestURI().getRawQuery());
      byte[] raw;
      try (InputStream in = ex.getRequestBody()) {
        raw = in.readAllBytes();
      }
      String text = new String(raw, StandardCharsets.UTF_8).trim();
      String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
      if (text.startsWith("{")) {
        JsonElement e = JsonParser.parseString(text);
        r.json = e.getAsJsonObject();
        for (Map.Entry<String, JsonElement> en : r.json.entrySet()) {
          if (en.getValue().isJsonPrimitive()) {
            r.params.computeIfAbsent(en.getKey(), k -> new ArrayList<>()).add(en.getValue().getAsString());
          }
        }
      } else if (ct.contains("form-urlencoded") || text.contains("=")) {
        r.addPairs(text);
      }
      return r;
    }

    private void addPairs(String s) {
      if (s == null || s.isEmpty()) {
        return;
      }
      for (String pair : s.split("&")) {
        int eq = pair.indexOf('=');
        String k = decode(eq < 0 ? pair : pair.substring(0, eq));
        String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
        if (k.endsWith("[]")) {
          k = k.substring(0, k.length() - 2);
        }
        params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
      }
    }

    private static String decode(String s) {
      return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    String s(String k) {
      List<String> v = params.get(k);
      return v == null || v.isEmpty() ? "" : v.get(0).trim();
    }

    String need(String k) throws ApiError {
      String v = s(k);
      if (v.isEmpty()) {
        throw new ApiError(42200, k + " is required");
      }
      return v;
    }

    long l(String k, long def) throws ApiError {
      String v = s(k);
      try {
        return v.isEmpty() ? def : (long) Double.parseDouble(v);
      } catch (NumberFormatException e) {
        throw new ApiError(42200, k + " must be a number");
      }
    }

    int i(String k, int def) throws ApiError {
      return (int) l(k, def);
    }

    List<Integer> ints(String k) {
      List<Integer> out = new ArrayList<>();
      for (String v : params.getOrDefault(k, List.of())) {
        for (String part : v.split(",")) {
          try {
            out.add(Integer.parseInt(part.trim()));
          } catch (NumberFormatException ignored) {
            // blank or malformed filter entries are skipped
          }
        }
      }
      return out;
    }
  }
}
