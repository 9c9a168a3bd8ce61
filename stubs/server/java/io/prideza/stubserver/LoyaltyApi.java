// Stands in for the app's backend API server: LoyaltyService (programs, card forms, member cards, conversion) and MemberService's transaction endpoints.
package io.prideza.stubserver;

import static io.prideza.stubserver.Store.b;
import static io.prideza.stubserver.Store.byId;
import static io.prideza.stubserver.Store.contains;
import static io.prideza.stubserver.Store.i;
import static io.prideza.stubserver.Store.l;
import static io.prideza.stubserver.Store.list;
import static io.prideza.stubserver.Store.obj;
import static io.prideza.stubserver.Store.page;
import static io.prideza.stubserver.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.prideza.stubserver.StubServer.ApiError;
import io.prideza.stubserver.StubServer.Raw;
import io.prideza.stubserver.StubServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class LoyaltyApi {
  /** Save-card body keys that do not identify the partner account. */
  private static final Set<String> NOT_IDENTITY = Set.of("loyalty_id", "renew_flag", "point_balance", "auth", "reference");

  private LoyaltyApi() {
  }

  static void register(StubServer s) {
    s.route("GET", "v2/loyalty/list/type", true, r -> s.store().seed.get("categories"));
    s.route("GET", "v4/loyalty/check/card/field", true, r -> {
      JsonObject p = s.store().program(r.i("loyaltyId", 0));
      return obj("loyalty_card_form_field", fields(p), "loyalty", s.store().loyalty(p, r.member, false));
    });
    s.route("GET", "v3/loyalty/check/card/field", true, r -> fields(s.store().program(r.i("loyaltyId", 0))));
    s.route("GET", "v3/loyalty/detail", true, r -> s.store().loyalty(s.store().program(r.i("loyaltyId", 0)), r.member, true));
    s.route("GET", "v2/loyalty/list", true, r -> {
      Store st = s.store();
      String eligible = r.s("eligible");
      JsonObject source = eligible.isEmpty() ? null
          : eligible.matches("[0-9]+") ? st.program(Integer.parseInt(eligible)) : st.programByUnique(eligible);
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject p : list(st.programs)) {
        if (contains(s(p, "name"), r.s("search")) && inCategories(p, r.ints("filter"))
            && (source == null || rate(st, source, p) != null)) {
          out.add(st.loyalty(p, r.i("with_user", 1) == 1 ? r.member : null, false));
        }
      }
      return obj("data", page(out, r.i("page", 1), r.i("item", 10)));
    });
    s.route("GET", "v4/loyalty/list/card", true, r -> {
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject c : s.store().cardsOf(r.member)) {
        JsonObject p = byId(s.store().programs, i(c, "loyalty_id"));
        if ((contains(s(p, "name"), r.s("search")) || contains(s(s.store().account(c), "card_number"), r.s("search")))
            && inCategories(p, r.ints("filter"))) {
          out.add(c);
        }
      }
      return cardList(s.store(), r, out);
    });
    s.route("GET", "v[0-9]+/loyalty/check/card", true, r -> checkCard(s.store(), r));
    s.route("GET", "v1/loyalty/check/card/point", true, r -> {
      Store st = s.store();
      JsonObject p = st.program(r.i("loyalty_id", 0));
      JsonObject acc = find(p, identity(r));
      if (acc == null) {
        throw new ApiError(40602, s(p, "name") + " card is not found");
      }
      JsonArray out = new JsonArray();
      out.add(field("point_balance", "Point Balance", String.valueOf(l(acc, "points"))));
      return out;
    });
    s.route("POST", "v3/loyalty/save/card", true, r -> saveCard(s.store(), r));
    s.route("POST", "v1/loyalty/delete/card", true, r -> {
      Store st = s.store();
      int id = r.i("member_cards_id", 0);
      for (int k = 0; k < st.cards.size(); k++) {
        JsonObject c = st.cards.get(k).getAsJsonObject();
        if (i(c, "id") == id && i(c, "members_id") == i(r.member, "id")) {
          st.cards.remove(k);
          return null;
        }
      }
      throw new ApiError(40602, "Card is not found");
    });

    // conversion
    s.route("GET", "v1/conversion/list", true, r -> {
      Store st = s.store();
      boolean to = "to".equalsIgnoreCase(r.s("conversion_type"));
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject rate : list(st.seed.getAsJsonArray("rates"))) {
        JsonObject src = st.programByUnique(s(rate, "source"));
        JsonObject tgt = st.programByUnique(s(rate, "target"));
        JsonObject other = to ? src : tgt;
        if ((r.i("loyalty_id", 0) == 0 || i(to ? tgt : src, "id") == r.i("loyalty_id", 0))
            && contains(s(other, "name"), r.s("search")) && inCategories(other, r.ints("filter"))) {
          out.add(obj("source_point", i(rate, "source_point"), "target_point", i(rate, "target_point"),
              "Source", side(src), "Target", side(tgt)));
        }
      }
      return obj("data", page(out, r.i("page", 1), r.i("item", 20)));
    });
    s.route("GET", "v4/conversion/source", true, r -> {
      Store st = s.store();
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject c : st.cardsOf(r.member)) {
        JsonObject p = byId(st.programs, i(c, "loyalty_id"));
        boolean isSource = false;
        for (JsonObject rate : list(st.seed.getAsJsonArray("rates"))) {
          isSource |= s(rate, "source").equals(s(p, "unique_name"));
        }
        if (isSource && contains(s(p, "name"), r.s("search")) && inCategories(p, r.ints("filter"))) {
          out.add(c);
        }
      }
      return cardList(st, r, out);
    });
    s.route("GET", "v5/conversion/destination", true, r -> {
      Store st = s.store();
      JsonObject src = st.programByUnique(r.need("source_unique_name"));
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject c : st.cardsOf(r.member)) {
        JsonObject p = byId(st.programs, i(c, "loyalty_id"));
        if (rate(st, src, p) != null && contains(s(p, "name"), r.s("search"))) {
          out.add(c);
        }
      }
      return cardList(st, r, out);
    });
    s.route("GET", "v4/conversion/keyboard", true, r -> {
      Conversion c = new Conversion(s.store(), r, false);
      return obj("point_source", c.balance, "unit_source", s(c.src, "unit"), "point_target", c.st.points(c.tgtCard),
          "unit_target", s(c.tgt, "unit"), "multiple", l(c.rate, "multiple"), "minimum", l(c.rate, "minimum"),
          "minimum_target", String.valueOf(l(c.rate, "minimum") * l(c.rate, "target_point") / l(c.rate, "source_point")),
          "rateData", obj("point_conversion", i(c.rate, "target_point"), "point_loyalty", i(c.rate, "source_point")),
          "max", c.max());
    });
    s.route("GET", "v5/conversion/check", true, r -> {
      Conversion c = new Conversion(s.store(), r, true);
      return obj("point_to_convert", c.amount, "point_converted", (float) c.converted,
          "from", c.side(c.src, c.srcCard), "to", c.side(c.tgt, c.tgtCard), "action", "v4/conversion");
    });
    // The path comes from the check's "action" (KeyboardCheckResult.url_action), so any vN/conversion is accepted.
    s.route("POST", "v[0-9]+/conversion", true, r -> convert(s.store(), r));
    s.route("GET", "v3/transaction/history", true, r -> {
      Store st = s.store();
      List<String> statuses = new ArrayList<>();
      for (int id : r.ints("filter_transaction")) {
        statuses.add(s(byId(st.seed.getAsJsonArray("transaction_filters"), id), "status"));
      }
      List<Integer> programs = r.ints("filter_loyalty");
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject tx : list(st.conversions)) {
        JsonObject src = st.programByUnique(s(tx, "source"));
        JsonObject tgt = st.programByUnique(s(tx, "target"));
        if (i(tx, "members_id") == i(r.member, "id") && (statuses.isEmpty() || statuses.contains(s(tx, "status")))
            && (programs.isEmpty() || programs.contains(i(src, "id")) || programs.contains(i(tgt, "id")))) {
          out.add(0, obj("id", i(tx, "id"), "unix_id", l(tx, "unix_id"), "date", s(tx, "date"),
              "point", l(tx, "point_converted"), "unit", s(tgt, "unit"), "status", s(tx, "status"),
              "loyalty", st.loyalty(tgt, r.member, false)));
        }
      }
      return obj("conversion_history_list", page(out, r.i("page", 1), r.i("item", 20)));
    });
    s.route("GET", "v3/transaction/detail", true, r -> {
      JsonObject tx = byId(s.store().conversions, r.i("transaction_id", 0));
      if (tx == null || i(tx, "members_id") != i(r.member, "id")) {
        throw new ApiError(40400, "Transaction not found");
      }
      return transaction(s.store(), tx, r.member);
    });
    s.route("GET", "v1/master/filter/point", true, r -> {
      Store st = s.store();
      List<Integer> ids = new ArrayList<>();
      for (JsonObject c : st.cardsOf(r.member)) {
        ids.add(i(c, "loyalty_id"));
      }
      for (JsonObject tx : list(st.conversions)) {
        if (i(tx, "members_id") == i(r.member, "id")) {
          ids.add(i(st.programByUnique(s(tx, "source")), "id"));
          ids.add(i(st.programByUnique(s(tx, "target")), "id"));
        }
      }
      JsonArray out = new JsonArray();
      for (JsonObject p : list(st.programs)) {
        if (ids.contains(i(p, "id"))) {
          out.add(obj("id", i(p, "id"), "name", s(p, "name"), "isChecked", false, "category", "Membership"));
        }
      }
      return out;
    });
  }

  private static boolean inCategories(JsonObject p, List<Integer> filter) {
    return filter.isEmpty() || filter.contains(i(p, "category_id"));
  }

  private static JsonObject cardList(Store st, Req r, List<JsonObject> cards) throws ApiError {
    JsonArray out = new JsonArray();
    for (JsonObject c : page(cards, r.i("page", 1), r.i("item", 20))) {
      out.add(st.cardV4(c, r.member));
    }
    return obj("loyalty_card_list", out);
  }

  /** The program's form as DynamicResponseSelectCard / LoyaltyCheckFormField entries. */
  private static JsonArray fields(JsonObject p) {
    JsonArray out = new JsonArray();
    for (JsonObject f : list(p.getAsJsonArray("form"))) {
      JsonArray options = new JsonArray();
      if (f.has("options")) {
        for (JsonObject o : list(f.getAsJsonArray("options"))) {
          options.add(obj("keyName", s(o, "keyName"), "displayName", s(o, "displayName"), "displayInfo", s(o, "displayInfo"), "isChecked", false));
        }
      }
      out.add(obj("keyName", s(f, "keyName"), "displayName", s(f, "displayName"), "displayInfo", s(f, "displayInfo"),
          "value", "", "typeValue", s(f, "typeValue"), "url", s(f, "url"), "rules", f.get("rules"), "options", options));
    }
    return out;
  }

  private static JsonObject field(String key, String name, String value) {
    return obj("keyName", key, "displayName", name, "displayInfo", "", "value", value, "typeValue", "text", "url", "",
        "rules", obj("min", 0, "max", 0, "regex", ""), "options", new JsonArray());
  }

  private static Map<String, String> identity(Req r) {
    Map<String, String> given = new LinkedHashMap<>();
    for (String k : r.params.keySet()) {
      if (!NOT_IDENTITY.contains(k) && !r.s(k).isEmpty()) {
        given.put(k, r.s(k));
      }
    }
    return given;
  }

  /** The account whose every given key it holds matches, with at least one key matched. */
  private static JsonObject find(JsonObject p, Map<String, String> given) {
    for (JsonObject acc : list(p.getAsJsonArray("accounts"))) {
      int hits = 0;
      boolean ok = true;
      for (Map.Entry<String, String> e : given.entrySet()) {
        if (!e.getKey().equals("id") && !e.getKey().equals("points") && acc.has(e.getKey())) {
          boolean same = same(s(acc, e.getKey()), e.getValue());
          ok &= same;
          hits += same ? 1 : 0;
        }
      }
      if (ok && hits > 0) {
        return acc;
      }
    }
    return null;
  }

  private static boolean same(String a, String b) {
    if (a.equalsIgnoreCase(b.trim())) {
      return true;
    }
    String da = a.replaceAll("[^0-9]", "");
    String db = b.replaceAll("[^0-9]", "").replaceFirst("^0+", "");
    return a.startsWith("+") && db.length() >= 8 && da.endsWith(db);
  }

  /** The member's existing card for this account when it may be renewed, null when the account is free; else 40601. */
  private static JsonObject claim(Store st, JsonObject me, JsonObject p, JsonObject acc, boolean renew) throws ApiError {
    for (JsonObject c : list(st.cards)) {
      if (i(c, "loyalty_id") == i(p, "id") && s(c, "account_id").equals(s(acc, "id"))) {
        if (i(c, "members_id") == i(me, "id") && (renew || b(c, "is_token_expired"))) {
          return c;
        }
        throw new ApiError(40601, s(p, "name") + " card has already been used");
      }
    }
    if (st.cardIn(me, p) != null) {
      throw new ApiError(40601, "You already have a " + s(p, "name") + " card");
    }
    return null;
  }

  private static Object checkCard(Store st, Req r) throws ApiError {
    JsonObject p = st.program(r.i("loyalty_id", 0));
    Map<String, String> given = new LinkedHashMap<>();
    for (JsonObject f : list(p.getAsJsonArray("form"))) {
      String key = s(f, "keyName");
      String v = r.s(key);
      String name = s(f, "displayName");
      JsonObject rules = f.getAsJsonObject("rules");
      if ("url".equals(s(f, "typeValue"))) {
        throw new ApiError(42200, s(p, "name") + " is connected on its partner page");
      }
      if (v.isEmpty()) {
        throw new ApiError(42200, name + " is required");
      }
      if (i(rules, "max") > 0 && (v.length() < i(rules, "min") || v.length() > i(rules, "max"))
          || !s(rules, "regex").isEmpty() && !v.matches(s(rules, "regex"))
          || f.has("options") && !isOption(f, v)) {
        throw new ApiError(42200, name + " is invalid");
      }
      given.put(key, v);
    }
    JsonObject acc = find(p, given);
    if (acc == null) {
      throw new ApiError(40602, s(p, "name") + " card is not found");
    }
    claim(st, r.member, p, acc, false);
    JsonArray data = new JsonArray();
    for (String k : new String[] {"card_number", "mobile_number", "email", "member_email", "full_name"}) {
      if (acc.has(k)) {
        data.add(field(k, k.substring(0, 1).toUpperCase() + k.substring(1).replace('_', ' '), s(acc, k)));
      }
    }
    data.add(field("point_balance", "Point Balance", String.valueOf(l(acc, "points"))));
    JsonArray oauth = new JsonArray();
    oauth.add(field("access_token", "Access Token", "partner-" + st.hex(12)));
    return Raw.json(obj("code", 200, "message", "Success", "data", data, "auth", obj("oauth", oauth, "jwt", new JsonArray())));
  }

  private static boolean isOption(JsonObject f, String v) {
    for (JsonObject o : list(f.getAsJsonArray("options"))) {
      if (s(o, "keyName").equalsIgnoreCase(v) || s(o, "displayName").equalsIgnoreCase(v)) {
        return true;
      }
    }
    return false;
  }

  private static Object saveCard(Store st, Req r) throws ApiError {
    JsonObject p = st.program(r.i("loyalty_id", 0));
    JsonObject acc;
    if (!r.s("reference").isEmpty()) {
      acc = find(p, Map.of("reference", r.s("reference")));
      if (acc == null) {
        throw new ApiError(40114, "Your profile is not found at " + s(p, "name"));
      }
    } else {
      acc = find(p, identity(r));
      if (acc == null) {
        throw new ApiError(40602, s(p, "name") + " card is not found");
      }
    }
    JsonObject c = claim(st, r.member, p, acc, "true".equals(r.s("renew_flag")));
    if (c == null) {
      c = obj("id", Store.nextId(st.cards), "members_id", i(r.member, "id"), "loyalty_id", i(p, "id"),
          "account_id", s(acc, "id"));
      st.cards.add(c);
    }
    c.addProperty("status", "");
    c.addProperty("is_token_expired", false);
    return st.card(c);
  }

  static JsonObject rate(Store st, JsonObject src, JsonObject tgt) {
    for (JsonObject rate : list(st.seed.getAsJsonArray("rates"))) {
      if (s(rate, "source").equals(s(src, "unique_name")) && s(rate, "target").equals(s(tgt, "unique_name"))) {
        return rate;
      }
    }
    return null;
  }

  private static JsonObject side(JsonObject p) {
    return obj("id", i(p, "id"), "name", s(p, "name"), "unit", s(p, "unit"), "master_unit", p.get("master_unit"));
  }

  /** One conversion request: both programs, the member's cards, the pair's rate and (when asked) the checked amount. */
  private static final class Conversion {
    final Store st;
    final JsonObject src;
    final JsonObject tgt;
    final JsonObject rate;
    final JsonObject srcCard;
    final JsonObject tgtCard;
    final long balance;
    long amount;
    long converted;

    Conversion(Store st, Req r, boolean withAmount) throws ApiError {
      this.st = st;
      src = st.programByUnique(r.need("source_unique_name"));
      tgt = st.programByUnique(r.need("target_unique_name"));
      rate = rate(st, src, tgt);
      if (rate == null) {
        throw new ApiError(42200, "Conversion from " + s(src, "name") + " to " + s(tgt, "name") + " is not available");
      }
      srcCard = card(r.member, src);
      tgtCard = card(r.member, tgt);
      balance = st.points(srcCard);
      if (withAmount) {
        amount = r.l("point_to_convert", 0);
        converted = amount * l(rate, "target_point") / l(rate, "source_point");
        String unit = " " + s(src, "unit");
        if (amount < l(rate, "minimum")) {
          throw new ApiError(42200, "Minimum conversion is " + l(rate, "minimum") + unit);
        }
        if (amount % Math.max(1, l(rate, "multiple")) != 0) {
          throw new ApiError(42200, "Points must be a multiple of " + l(rate, "multiple") + unit);
        }
        if (amount > l(rate, "max")) {
          throw new ApiError(42200, "Maximum conversion is " + l(rate, "max") + unit);
        }
      }
    }

    private JsonObject card(JsonObject me, JsonObject p) throws ApiError {
      JsonObject c = st.cardIn(me, p);
      if (c == null) {
        throw new ApiError(40602, "You have no " + s(p, "name") + " card");
      }
      return c;
    }

    long max() {
      long m = Math.min(l(rate, "max"), balance);
      return Math.max(0, m - m % Math.max(1, l(rate, "multiple")));
    }

    /** Loyalty (features/convert/model); a non-empty status makes the app ask for a reconnect. */
    JsonObject side(JsonObject p, JsonObject card) {
      return obj("id", i(p, "id"), "name", s(p, "name"), "use_balance", i(p, "use_balance"), "unit", s(p, "unit"),
          "point_balance", st.points(card), "type", st.category(p),
          "status", b(card, "is_token_expired") ? "EXPIRED" : "", "renew_token_url", Store.renewUrl(p));
    }
  }

  /** Moves points by the pair's rate; the seed's thresholds and an expired target decide pending / failed. */
  private static Object convert(Store st, Req r) throws ApiError {
    Conversion c = new Conversion(st, r, true);
    if (b(c.srcCard, "is_token_expired")) {
      throw new ApiError(42200, "Your " + s(c.src, "name") + " connection has expired. Please reconnect it.");
    }
    if (c.amount > c.balance) {
      throw new ApiError(42200, "Insufficient point balance");
    }
    long failedFrom = l(c.rate, "failed_from");
    long pendingFrom = l(c.rate, "pending_from");
    String status = b(c.tgtCard, "is_token_expired") || failedFrom > 0 && c.amount >= failedFrom ? "failed"
        : pendingFrom > 0 && c.amount >= pendingFrom ? "pending" : "success";
    if (!status.equals("failed")) {
      st.addPoints(c.srcCard, -c.amount);
    }
    if (status.equals("success")) {
      st.addPoints(c.tgtCard, c.converted);
    }
    Date now = new Date();
    int id = Store.nextId(st.conversions);
    JsonObject tx = obj("id", id, "members_id", i(r.member, "id"), "source_card", i(c.srcCard, "id"),
        "target_card", i(c.tgtCard, "id"), "source", s(c.src, "unique_name"), "target", s(c.tgt, "unique_name"),
        "point_to_convert", c.amount, "point_converted", c.converted, "status", status,
        "date", new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.US).format(now), "unix_id", now.getTime() / 1000 * 1000 + id % 1000);
    st.conversions.add(tx);
    if (i(r.member.getAsJsonObject("notification_settings"), "conversion") == 1) {
      st.notifications.add(obj("id", Store.nextId(st.notifications), "members_id", i(r.member, "id"), "type", "conversion",
          "promo_id", 0, "transaction_id", id, "title", "Conversion " + status,
          "description", c.amount + " " + s(c.src, "unit") + " to " + c.converted + " " + s(c.tgt, "unit"),
          "valid_until", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now),
          "receive_date", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(now)));
    }
    return transaction(st, tx, r.member);
  }

  /** ConversionSuccessModelNew (features/convert/model): each side's LoyaltyCard carries the points moved. */
  private static JsonObject transaction(Store st, JsonObject tx, JsonObject me) throws ApiError {
    JsonObject source = st.loyalty(st.programByUnique(s(tx, "source")), me, false);
    source.addProperty("point", l(tx, "point_to_convert"));
    JsonObject target = st.loyalty(st.programByUnique(s(tx, "target")), me, false);
    target.addProperty("point", l(tx, "point_converted"));
    return obj("transaction_id", i(tx, "id"), "unix_id", String.valueOf(l(tx, "unix_id")), "source", source,
        "target", target, "status", s(tx, "status"), "date", s(tx, "date"), "deeplink_redirect", null,
        "deeplinkDefault", null, "contact_us_redirect", s(st.seed.getAsJsonObject("contact"), "chat_url"));
  }
}
