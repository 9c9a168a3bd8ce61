// Stands in for the app's backend API server: its in-memory state (seeded from seed.json), sessions, OTPs and JSON shapes.
package io.prideza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.prideza.stubserver.StubServer.ApiError;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
  final JsonObject seed;
  final JsonObject settings;
  final JsonArray members;
  final JsonArray programs;
  final JsonArray cards;
  final JsonArray conversions;
  final JsonArray notifications;
  final JsonArray reads;
  final JsonArray devices = new JsonArray();
  final JsonArray subscriptions = new JsonArray();
  /** access token -> {member id, expiry millis}. */
  final Map<String, long[]> tokens = new HashMap<>();
  private final Map<String, Otp> otps = new HashMap<>();
  private final Map<String, Integer> otpRequests = new HashMap<>();
  private final Map<String, String> lastOtps = new LinkedHashMap<>();
  private final SecureRandom random = new SecureRandom();
  private final String base;

  static final class Otp {
    String code;
    long expires;
    int attempts;
    boolean verified;
    JsonObject data;
  }

  Store(JsonObject seed, String base) {
    this.seed = seed;
    this.base = base;
    settings = seed.getAsJsonObject("settings");
    members = seed.getAsJsonArray("members");
    programs = seed.getAsJsonArray("programs");
    cards = seed.getAsJsonArray("member_cards");
    conversions = seed.getAsJsonArray("conversions");
    notifications = seed.getAsJsonArray("notifications");
    reads = seed.getAsJsonArray("notification_reads");
  }

  // ---- small JSON helpers ----

  static JsonObject obj(Object... kv) {
    JsonObject o = new JsonObject();
    for (int k = 0; k < kv.length; k += 2) {
      Object v = kv[k + 1];
      o.add((String) kv[k], v instanceof JsonElement ? (JsonElement) v : StubServer.GSON.toJsonTree(v));
    }
    return o;
  }

  static String s(JsonObject o, String k) {
    JsonElement e = o == null ? null : o.get(k);
    return e == null || e.isJsonNull() ? "" : e.getAsString();
  }

  static long l(JsonObject o, String k) {
    JsonElement e = o == null ? null : o.get(k);
    return e == null || e.isJsonNull() ? 0 : e.getAsLong();
  }

  static int i(JsonObject o, String k) {
    return (int) l(o, k);
  }

  static boolean b(JsonObject o, String k) {
    JsonElement e = o == null ? null : o.get(k);
    return e != null && !e.isJsonNull() && e.getAsBoolean();
  }

  static List<JsonObject> list(JsonArray a) {
    List<JsonObject> out = new ArrayList<>();
    a.forEach(e -> out.add(e.getAsJsonObject()));
    return out;
  }

  static JsonObject byId(JsonArray a, int id) {
    for (JsonObject o : list(a)) {
      if (i(o, "id") == id) {
        return o;
      }
    }
    return null;
  }

  static int nextId(JsonArray a) {
    int max = 0;
    for (JsonObject o : list(a)) {
      max = Math.max(max, i(o, "id"));
    }
    return max + 1;
  }

  /** Page numbers start at 1; item 0 or less means 10. */
  static <T> List<T> page(List<T> all, int page, int item) {
    int size = item <= 0 ? 10 : item;
    int from = Math.max(0, (Math.max(page, 1) - 1) * size);
    return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
  }

  static boolean contains(String text, String search) {
    return search.isEmpty() || text.toLowerCase().contains(search.toLowerCase());
  }

  String hex(int bytes) {
    StringBuilder sb = new StringBuilder();
    for (int k = 0; k < bytes; k++) {
      sb.append(String.format("%02x", random.nextInt(256)));
    }
    return sb.toString();
  }

  String img(String name) {
    return base + "img/" + name + ".png";
  }

  String pageHtml(String name) {
    JsonObject pages = seed.getAsJsonObject("pages");
    return pages.has(name) ? s(pages, name) : "<h1>" + name.replaceAll("[^A-Za-z0-9 -]", "") + "</h1>";
  }

  // ---- members, phones and sessions ----

  /** The local number: digits without the country code (when given with "+") or a leading 0. */
  static String local(String cc, String phone) {
    String digits = phone.replaceAll("[^0-9]", "");
    String ccDigits = cc.replaceAll("[^0-9]", "");
    if (phone.trim().startsWith("+") && !ccDigits.isEmpty() && digits.startsWith(ccDigits)) {
      digits = digits.substring(ccDigits.length());
    }
    return digits.replaceFirst("^0+", "");
  }

  static String cc(String cc) {
    String d = cc.replaceAll("[^0-9]", "");
    return d.isEmpty() ? "+62" : "+" + d;
  }

  JsonObject memberBy(String key, String value) {
    if (value.isEmpty()) {
      return null;
    }
    for (JsonObject m : list(members)) {
      if (s(m, key).equalsIgnoreCase(value)) {
        return m;
      }
    }
    return null;
  }

  JsonObject memberByPhone(String cc, String local) {
    for (JsonObject m : list(members)) {
      if (s(m, "country_code").equals(cc) && s(m, "mobile_phone").equals(local)) {
        return m;
      }
    }
    return null;
  }

  static void checkActive(JsonObject m) throws ApiError {
    if (!"active".equals(s(m, "status"))) {
      throw new ApiError(40112, "Oops! Your account is suspended.");
    }
  }

  JsonObject issueToken(JsonObject m) {
    long ttl = l(settings, "token_ttl_seconds");
    String token = hex(24);
    tokens.put(token, new long[] {i(m, "id"), System.currentTimeMillis() + ttl * 1000});
    return obj("refresh_token", hex(24), "access_token", token, "token_type", "Bearer",
        "expires_in", (double) ttl, "members_id", l(m, "id"));
  }

  /** Reads "Bearer x" or a bare token. Required: unknown/expired gives 40100, a suspended member 40112. */
  JsonObject memberForToken(String header, boolean required) throws ApiError {
    String t = header == null ? "" : header.trim();
    if (t.regionMatches(true, 0, "Bearer ", 0, 7)) {
      t = t.substring(7).trim();
    }
    long[] session = tokens.get(t);
    JsonObject m = session == null || session[1] < System.currentTimeMillis() ? null : byId(members, (int) session[0]);
    if (m == null && required) {
      throw new ApiError(40100, "Your session has expired. Please login again.");
    }
    if (m != null && required) {
      checkActive(m);
    }
    return m;
  }

  static void checkPin(String pin, String confirm, int length) throws ApiError {
    if (!pin.matches("[0-9]{" + length + "}")) {
      throw new ApiError(42205, "Pin length must " + length);
    }
    if (confirm != null && !confirm.equals(pin)) {
      throw new ApiError(42204, "Confirm pin and pin not same");
    }
  }

  JsonObject profile(JsonObject m) {
    return obj("id", l(m, "id"), "full_name", s(m, "full_name"), "email", s(m, "email"),
        "country_code", s(m, "country_code"), "mobile_phone", s(m, "country_code") + s(m, "mobile_phone"), "image", "",
        "fb_id", s(m, "fb_id"), "fb_token", s(m, "fb_token"), "fb_name", s(m, "fb_name"),
        "g_id", s(m, "g_id"), "g_token", s(m, "g_token"), "g_name", s(m, "g_name"),
        "is_already_rate", b(m, "is_already_rate"));
  }

  // ---- OTPs ----

  void sendOtp(String purpose, String cc, String local, JsonObject data) throws ApiError {
    String key = purpose + "|" + cc + local;
    if (otpRequests.merge(key, 1, Integer::sum) > i(settings, "otp_max_requests")) {
      throw new ApiError(40111, "You've requested OTP more than " + i(settings, "otp_max_requests") + " times.");
    }
    Otp o = new Otp();
    StringBuilder code = new StringBuilder();
    for (int k = 0; k < i(settings, "otp_length"); k++) {
      code.append(random.nextInt(10));
    }
    o.code = code.toString();
    o.expires = System.currentTimeMillis() + l(settings, "otp_ttl_seconds") * 1000;
    o.data = data;
    otps.put(key, o);
    lastOtps.remove(cc + local);
    lastOtps.put(cc + local, o.code);
    System.out.println("[stub-server] OTP " + o.code + " for " + cc + local + " (" + purpose + "), valid "
        + l(settings, "otp_ttl_seconds") + " s");
  }

  Otp checkOtp(String purpose, String cc, String local, String code) throws ApiError {
    String key = purpose + "|" + cc + local;
    Otp o = otps.get(key);
    if (o == null || o.expires < System.currentTimeMillis()) {
      otps.remove(key);
      throw new ApiError(40109, "Your OTP code has expired. Please request a new one.");
    }
    if (!o.code.equals(code)) {
      if (++o.attempts >= i(settings, "otp_max_attempts")) {
        otps.remove(key);
        throw new ApiError(40108, "You've entered a wrong code " + o.attempts + " times.");
      }
      throw new ApiError(40107, "Wrong code! Please try again.");
    }
    o.verified = true;
    return o;
  }

  /** The verified OTP of a flow, removed once used. */
  Otp takeVerified(String purpose, String cc, String local) throws ApiError {
    Otp o = otps.get(purpose + "|" + cc + local);
    if (o == null || !o.verified) {
      throw new ApiError(41700, "Member not found: verify this number with an OTP first.");
    }
    otps.remove(purpose + "|" + cc + local);
    otpRequests.remove(purpose + "|" + cc + local);
    return o;
  }

  String lastOtp(String phone) {
    String digits = phone.replaceAll("[^0-9]", "").replaceFirst("^0+", "");
    String found = null;
    for (Map.Entry<String, String> e : lastOtps.entrySet()) {
      String k = e.getKey().replaceAll("[^0-9]", "");
      if (!digits.isEmpty() && (k.equals(digits) || k.endsWith(digits))) {
        found = e.getValue();
      }
    }
    return found;
  }

  // ---- programs, accounts and member cards ----

  JsonObject program(int id) throws ApiError {
    JsonObject p = byId(programs, id);
    if (p == null) {
      throw new ApiError(40602, "Membership " + id + " is not found");
    }
    return p;
  }

  JsonObject programByUnique(String unique) throws ApiError {
    for (JsonObject p : list(programs)) {
      if (s(p, "unique_name").equalsIgnoreCase(unique)) {
        return p;
      }
    }
    throw new ApiError(40602, "Membership " + unique + " is not found");
  }

  JsonObject account(JsonObject card) {
    for (JsonObject a : list(byId(programs, i(card, "loyalty_id")).getAsJsonArray("accounts"))) {
      if (s(a, "id").equals(s(card, "account_id"))) {
        return a;
      }
    }
    throw new IllegalStateException("card " + card + " names no seeded account");
  }

  List<JsonObject> cardsOf(JsonObject m) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject c : list(cards)) {
      if (i(c, "members_id") == i(m, "id")) {
        out.add(c);
      }
    }
    return out;
  }

  JsonObject cardIn(JsonObject m, JsonObject program) {
    for (JsonObject c : cardsOf(m)) {
      if (i(c, "loyalty_id") == i(program, "id")) {
        return c;
      }
    }
    return null;
  }

  long points(JsonObject card) {
    return l(account(card), "points");
  }

  void addPoints(JsonObject card, long delta) {
    account(card).addProperty("points", points(card) + delta);
  }

  String category(JsonObject p) {
    JsonObject c = byId(seed.getAsJsonArray("categories"), i(p, "category_id"));
    return s(c, "title");
  }

  /** The connect URL of a URL-type program, else "". */
  static String renewUrl(JsonObject p) {
    JsonObject first = p.getAsJsonArray("form").get(0).getAsJsonObject();
    return "url".equals(s(first, "typeValue")) ? s(first, "url") : "";
  }

  /** LoyaltyCard (features/newcard/model). */
  JsonObject loyalty(JsonObject p, JsonObject member, boolean withPromos) {
    JsonObject card = member == null ? null : cardIn(member, p);
    String u = s(p, "unique_name");
    JsonArray promos = new JsonArray();
    if (withPromos) {
      for (JsonObject pr : list(seed.getAsJsonArray("promos"))) {
        if (i(pr, "loyalty_id") == i(p, "id")) {
          promos.add(promo(pr, member, false));
        }
      }
    }
    return obj("id", i(p, "id"), "name", s(p, "name"), "about", s(p, "about"), "image_url", img(u + "-logo"),
        "bg_color", s(p, "bg_color"), "text_color", s(p, "text_color"), "type_id", s(p, "category_id"),
        "image_url_longlogo", img(u + "-longlogo"), "master_unit", p.get("master_unit"), "unit", s(p, "unit"),
        "image_url_bglogo", img(u + "-bg"), "new_link", s(p, "new_link"), "use_balance", i(p, "use_balance"),
        "promos", promos, "wording_note", s(p, "wording_note"), "is_token_expired", b(card, "is_token_expired"),
        "renew_token_url", renewUrl(p), "unique_name", u, "destination_process_time", s(p, "destination_process_time"),
        "point", card == null ? 0 : points(card));
  }

  /** SuccessAddLoyaltyCard (features/newcard/model): a member card. */
  JsonObject card(JsonObject c) {
    JsonObject p = byId(programs, i(c, "loyalty_id"));
    JsonObject a = account(c);
    String u = s(p, "unique_name");
    String email = s(a, "email").isEmpty() ? s(a, "member_email") : s(a, "email");
    return obj("id", i(c, "id"), "members_id", i(c, "members_id"), "card_number", s(a, "card_number"),
        "full_name", s(a, "full_name"), "type_id", s(p, "category_id"), "point_balance", String.valueOf(points(c)),
        "image_url_bglogo", img(u + "-bg"), "image_url_longlogo", img(u + "-longlogo"), "master_unit", s(p, "unit"),
        "image_url", img(u + "-logo"), "bg_color", s(p, "bg_color"), "text_color", s(p, "text_color"),
        "title", s(p.getAsJsonObject("master_unit"), "title"), "name", s(p, "name"), "unique_name", u,
        "loyalty_id", i(p, "id"), "is_balance_visible", i(p, "use_balance") == 1, "mobile_number", s(a, "mobile_number"),
        "email", email, "is_token_expired", b(c, "is_token_expired"), "status", s(c, "status"),
        "renew_token_url", renewUrl(p));
  }

  /** MemberLoyaltyCardV4 (features/membercard/model). */
  JsonObject cardV4(JsonObject c, JsonObject member) {
    JsonObject p = byId(programs, i(c, "loyalty_id"));
    return obj("id", i(c, "id"), "loyalty_id", i(p, "id"), "loyalties", loyalty(p, member, false),
        "member_cards", card(c), "renew_token_url", renewUrl(p));
  }

  /** Promo (features/promo/model). */
  JsonObject promo(JsonObject pr, JsonObject member, boolean withLoyalty) {
    JsonObject p = byId(programs, i(pr, "loyalty_id"));
    return obj("id", i(pr, "id"), "image_url", img("promo-" + i(pr, "id")),
        "list_image_url", img("promo-" + i(pr, "id") + "-list"), "detail_image_url", img("promo-" + i(pr, "id") + "-detail"),
        "title", s(pr, "title"), "body", s(pr, "body"), "valid_until", s(pr, "valid_until"),
        "valid_until_end", s(pr, "valid_until_end"), "has_member_card", member != null && cardIn(member, p) != null,
        "loyalty", withLoyalty ? loyalty(p, member, false) : null);
  }
}
