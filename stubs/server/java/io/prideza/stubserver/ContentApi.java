// Stands in for the app's backend API server: PromoService, NotificationService and StaticContentService.
package io.prideza.stubserver;

import static io.prideza.stubserver.Store.b;
import static io.prideza.stubserver.Store.byId;
import static io.prideza.stubserver.Store.contains;
import static io.prideza.stubserver.Store.i;
import static io.prideza.stubserver.Store.list;
import static io.prideza.stubserver.Store.obj;
import static io.prideza.stubserver.Store.page;
import static io.prideza.stubserver.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.prideza.stubserver.StubServer.ApiError;
import io.prideza.stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ContentApi {
  private ContentApi() {
  }

  static void register(StubServer s) {
    // PromoService (token)
    s.route("GET", "v1/promo/list/featured", true, r -> {
      JsonArray out = new JsonArray();
      for (JsonObject pr : list(s.store().seed.getAsJsonArray("promos"))) {
        if (b(pr, "featured")) {
          out.add(s.store().promo(pr, r.member, true));
        }
      }
      return out;
    });
    s.route("GET", "v1/promo/detail", true, r -> {
      JsonObject pr = byId(s.store().seed.getAsJsonArray("promos"), r.i("promo_id", 0));
      if (pr == null) {
        throw new ApiError(40400, "Promo not found");
      }
      return s.store().promo(pr, r.member, true);
    });
    s.route("GET", "v1/promo/list", true, r -> promoList(s.store(), r));
    s.route("GET", "v1/master/filter/promo", true, r -> {
      Store st = s.store();
      JsonArray loyalty = new JsonArray();
      for (JsonObject p : list(st.programs)) {
        boolean hasPromo = false;
        for (JsonObject pr : list(st.seed.getAsJsonArray("promos"))) {
          hasPromo |= i(pr, "loyalty_id") == i(p, "id");
        }
        if (hasPromo) {
          loyalty.add(obj("id", i(p, "id"), "name", s(p, "name"), "isChecked", false, "category", "Membership"));
        }
      }
      return obj("category", st.seed.get("promo_categories"), "loyalty", loyalty);
    });
    s.route("POST", "v3/promo-subscriptions", true, r -> {
      JsonObject sub = obj("members_id", i(r.member, "id"), "playerId", r.need("playerId"));
      if (!s.store().subscriptions.contains(sub)) {
        s.store().subscriptions.add(sub);
      }
      return null;
    });

    // NotificationService (token); v1/notification/token is in MemberApi
    s.route("GET", "v1/notification/count", true, r -> {
      int unread = 0;
      for (JsonObject n : visible(s.store(), r.member)) {
        unread += isRead(s.store(), r.member, n) ? 0 : 1;
      }
      return obj("count", unread);
    });
    s.route("GET", "v1/notification/setting", true, r -> r.member.get("notification_settings"));
    s.route("POST", "v1/notification/setting", true, r -> {
      JsonObject set = r.member.getAsJsonObject("notification_settings");
      for (String k : new String[] {"promotion", "other", "conversion"}) {
        set.addProperty(k, r.i(k, i(set, k)) == 0 ? 0 : 1);
      }
      return null;
    });
    s.route("POST", "v1/notification/status", true, r -> {
      Store st = s.store();
      int id = r.i("notification_id", 0);
      if (visible(st, r.member).stream().noneMatch(n -> i(n, "id") == id)) {
        throw new ApiError(40400, "Notification not found");
      }
      JsonObject read = obj("members_id", i(r.member, "id"), "notification_id", id);
      st.reads.remove(read);
      if (r.i("read", 1) == 1) {
        st.reads.add(read);
      }
      return null;
    });
    s.route("GET", "v1/notification/member/list", true, r -> {
      Store st = s.store();
      List<String> types = new ArrayList<>();
      for (int id : r.ints("filter")) {
        JsonObject f = byId(st.seed.getAsJsonArray("notification_filters"), id);
        if (f != null) {
          f.getAsJsonArray("types").forEach(t -> types.add(t.getAsString()));
        }
      }
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject n : visible(st, r.member)) {
        if (types.isEmpty() || types.contains(s(n, "type"))) {
          out.add(0, obj("id", i(n, "id"), "transaction_id", i(n, "transaction_id"), "promo_id", i(n, "promo_id"),
              "title", s(n, "title"), "description", s(n, "description"), "image_url", st.img("notification-" + s(n, "type")),
              "valid_until", s(n, "valid_until"), "type", s(n, "type"),
              "notification_member", obj("read", isRead(st, r.member, n)), "receive_date", s(n, "receive_date")));
        }
      }
      return obj("data", page(out, r.i("page", 1), r.i("item", 10)));
    });
    s.route("GET", "v1/master/filter/notification", true, r -> {
      JsonArray out = new JsonArray();
      for (JsonObject f : list(s.store().seed.getAsJsonArray("notification_filters"))) {
        out.add(obj("id", i(f, "id"), "name", s(f, "name"), "isChecked", false, "category", s(f, "category")));
      }
      return out;
    });

    // StaticContentService (no token)
    s.route("GET", "v1/webview", false, r -> s.store().seed.get("webview"));
    s.route("GET", "v1/about", false, r -> s.store().seed.get("about"));
    s.route("GET", "v1/contact", false, r -> s.store().seed.get("contact"));
  }

  /** Search in title and body, filter_loyalty / filter_category, sort newest (default), oldest, ending or title. */
  private static JsonElement promoList(Store st, Req r) throws ApiError {
    List<JsonObject> found = new ArrayList<>();
    List<Integer> programs = r.ints("filter_loyalty");
    List<Integer> categories = r.ints("filter_category");
    for (JsonObject pr : list(st.seed.getAsJsonArray("promos"))) {
      if ((contains(s(pr, "title"), r.s("search")) || contains(s(pr, "body"), r.s("search")))
          && (programs.isEmpty() || programs.contains(i(pr, "loyalty_id")))
          && (categories.isEmpty() || categories.contains(i(pr, "category_id")))) {
        found.add(pr);
      }
    }
    String sort = r.s("sort").toLowerCase();
    Comparator<JsonObject> order = sort.startsWith("old") ? Comparator.comparing(p -> s(p, "created"))
        : sort.startsWith("end") || sort.startsWith("expir") ? Comparator.comparing(p -> s(p, "valid_until"))
        : sort.startsWith("title") || sort.equals("az") || sort.equals("a-z") ? Comparator.comparing(p -> s(p, "title"))
        : Comparator.comparing((JsonObject p) -> s(p, "created")).reversed();
    found.sort(order);
    JsonArray out = new JsonArray();
    for (JsonObject pr : page(found, r.i("page", 1), r.i("item", 10))) {
      out.add(st.promo(pr, r.member, true));
    }
    return obj("data", out);
  }

  private static List<JsonObject> visible(Store st, JsonObject me) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject n : list(st.notifications)) {
      if (i(n, "members_id") == 0 || i(n, "members_id") == i(me, "id")) {
        out.add(n);
      }
    }
    return out;
  }

  private static boolean isRead(Store st, JsonObject me, JsonObject n) {
    return st.reads.contains(obj("members_id", i(me, "id"), "notification_id", i(n, "id")));
  }
}
