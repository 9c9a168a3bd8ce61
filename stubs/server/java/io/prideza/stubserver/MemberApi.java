// Stands in for the app's backend API server: AuthService, RegisterService and MemberService's member endpoints.
package io.prideza.stubserver;

import static io.prideza.stubserver.Store.cc;
import static io.prideza.stubserver.Store.i;
import static io.prideza.stubserver.Store.local;
import static io.prideza.stubserver.Store.obj;
import static io.prideza.stubserver.Store.s;

import com.google.gson.JsonObject;

import io.prideza.stubserver.StubServer.ApiError;
import io.prideza.stubserver.StubServer.Req;

final class MemberApi {
  private static final String EMAIL = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";

  private MemberApi() {
  }

  static void register(StubServer s) {
    // AuthService (no token)
    s.route("POST", "v1/auth/check", false, r -> {
      Store.checkActive(member(s.store(), r));
      return null;
    });
    s.route("POST", "v3/auth/login", false, r -> {
      JsonObject m = member(s.store(), r);
      Store.checkActive(m);
      if (!s(m, "pin").equals(r.s("pin"))) {
        throw new ApiError(40103, "Wrong PIN. Please try again.");
      }
      return s.store().issueToken(m);
    });
    s.route("POST", "v1/auth/forgot/pin/otp", false, r -> {
      JsonObject m = member(s.store(), r);
      Store.checkActive(m);
      s.store().sendOtp("forgot", s(m, "country_code"), s(m, "mobile_phone"), null);
      return null;
    });
    s.route("POST", "v1/auth/forgot/pin/otp/check", false, r -> {
      String cc = cc(r.s("country_code"));
      s.store().checkOtp("forgot", cc, local(cc, r.need("mobile_phone")), r.need("otp"));
      return null;
    });
    s.route("POST", "v1/auth/forgot/pin/change", false, r -> {
      Store st = s.store();
      JsonObject m = member(st, r);
      Store.checkPin(r.s("pin"), r.s("confirm_pin"), i(st.settings, "pin_length"));
      st.takeVerified("forgot", s(m, "country_code"), s(m, "mobile_phone"));
      m.addProperty("pin", r.s("pin"));
      return st.issueToken(m);
    });
    s.route("POST", "v3/facebook/login", false, r -> socialLogin(s.store(), r, "fb"));
    s.route("POST", "v3/google/login", false, r -> socialLogin(s.store(), r, "g"));
    // Same path in AuthService (no token) and NotificationService (token): a valid token ties the device to the member.
    s.route("POST", "v1/notification/token", false, r -> {
      Store st = s.store();
      String id = r.s("device_id").isEmpty() ? r.s("fcm_token") : r.s("device_id");
      for (int k = st.devices.size() - 1; k >= 0; k--) {
        if (s(st.devices.get(k).getAsJsonObject(), "device_id").equals(id)) {
          st.devices.remove(k);
        }
      }
      st.devices.add(obj("device_id", id, "device_type", r.s("device_type"), "device_info", r.s("device_info"),
          "fcm_token", r.s("fcm_token"), "members_id", r.member == null ? 0 : i(r.member, "id")));
      return null;
    });

    // RegisterService (no token)
    s.route("POST", "v3/members/register/phone", false, r -> requestRegistration(s.store(), r, null));
    s.route("POST", "v3/facebook/register", false, r -> requestRegistration(s.store(), r, "fb"));
    s.route("POST", "v3/google/register", false, r -> requestRegistration(s.store(), r, "g"));
    s.route("POST", "v1/members/otp/validation", false, r -> {
      String cc = cc(r.s("country_code"));
      s.store().checkOtp("register", cc, local(cc, r.need("mobile_phone")), r.need("otp"));
      return null;
    });
    s.route("POST", "v3/members/register/save", false, r -> saveRegistration(s.store(), r, null));
    s.route("POST", "v3/facebook/register/save", false, r -> saveRegistration(s.store(), r, "fb"));
    s.route("POST", "v3/google/register/save", false, r -> saveRegistration(s.store(), r, "g"));

    // MemberService (token)
    s.route("POST", "v1/auth/unlink/social", true, r -> {
      String social = socialType(r);
      for (String k : new String[] {"_id", "_token", "_name"}) {
        r.member.addProperty(social + k, "");
      }
      return null;
    });
    s.route("POST", "v1/auth/link/social", true, r -> {
      String social = socialType(r);
      String id = r.need("id");
      JsonObject other = s.store().memberBy(social + "_id", id);
      if (other != null && i(other, "id") != i(r.member, "id")) {
        throw new ApiError(40105, "This social account is already linked to another member.");
      }
      r.member.addProperty(social + "_id", id);
      r.member.addProperty(social + "_token", r.s("token"));
      r.member.addProperty(social + "_name", r.s("name"));
      return null;
    });
    s.route("POST", "v1/members/pin/validation", true, r -> {
      if (!s(r.member, "pin").equals(r.s("pin"))) {
        throw new ApiError(40103, "Wrong PIN. Please try again.");
      }
      return null;
    });
    s.route("POST", "v1/members/pin/change", true, r -> {
      if (!s(r.member, "pin").equals(r.s("old_pin"))) {
        throw new ApiError(40103, "Wrong PIN. Please try again.");
      }
      Store.checkPin(r.s("new_pin"), r.s("confirm_pin"), i(s.store().settings, "pin_length"));
      r.member.addProperty("pin", r.s("new_pin"));
      return null;
    });
    s.route("GET", "v1/members/detail", true, r -> s.store().profile(r.member));
    s.route("POST", "v1/members/update/otp/send", true, r -> {
      String cc = cc(r.s("country_code"));
      String local = local(cc, r.need("mobile_phone"));
      phoneFree(s.store(), r.member, cc, local);
      s.store().sendOtp("update", cc, local, null);
      return null;
    });
    s.route("POST", "v1/members/update/otp/check", true, r -> {
      String cc = cc(r.s("country_code"));
      String local = local(cc, r.need("mobile_phone"));
      s.store().checkOtp("update", cc, local, r.need("otp"));
      phoneFree(s.store(), r.member, cc, local);
      s.store().takeVerified("update", cc, local);
      r.member.addProperty("country_code", cc);
      r.member.addProperty("mobile_phone", local);
      return null;
    });
    // Name and a free e-mail change at once; a new phone number waits for update/otp/check.
    s.route("POST", "v1/members/update", true, r -> {
      Store st = s.store();
      String email = r.s("email");
      if (!email.isEmpty() && !email.matches(EMAIL)) {
        throw new ApiError(42200, "Wrong email format. Please try again");
      }
      JsonObject emailOwner = st.memberBy("email", email);
      boolean emailExists = emailOwner != null && i(emailOwner, "id") != i(r.member, "id");
      String cc = cc(r.s("country_code").isEmpty() ? s(r.member, "country_code") : r.s("country_code"));
      JsonObject phoneOwner = r.s("mobile_phone").isEmpty() ? null : st.memberByPhone(cc, local(cc, r.s("mobile_phone")));
      boolean phoneExists = phoneOwner != null && i(phoneOwner, "id") != i(r.member, "id");
      if (!r.s("full_name").isEmpty()) {
        r.member.addProperty("full_name", r.s("full_name"));
      }
      if (!email.isEmpty() && !emailExists) {
        r.member.addProperty("email", email);
      }
      return obj("email_exists", emailExists, "phone_exists", phoneExists);
    });
    s.route("GET", "v3/app-rating", true, r -> {
      r.member.addProperty("is_already_rate", true);
      return null;
    });
  }

  /** The member named by mobile_phone + country_code, else 41700. */
  private static JsonObject member(Store st, Req r) throws ApiError {
    String cc = cc(r.s("country_code"));
    JsonObject m = st.memberByPhone(cc, local(cc, r.need("mobile_phone")));
    if (m == null) {
      throw new ApiError(41700, "Member not found");
    }
    return m;
  }

  private static String socialType(Req r) throws ApiError {
    switch (r.s("type")) {
      case "1":
        return "fb";
      case "2":
        return "g";
      default:
        throw new ApiError(42200, "type must be 1 (Facebook) or 2 (Google)");
    }
  }

  private static void phoneFree(Store st, JsonObject me, String cc, String local) throws ApiError {
    JsonObject owner = st.memberByPhone(cc, local);
    if (owner != null && i(owner, "id") != i(me, "id")) {
      throw new ApiError(40105, "Phone number is already registered");
    }
  }

  private static Object socialLogin(Store st, Req r, String social) throws ApiError {
    JsonObject m = st.memberBy(social + "_id", r.need(social + "_id"));
    if (m == null) {
      throw new ApiError(41700, "Member not found");
    }
    Store.checkActive(m);
    m.addProperty(social + "_token", r.s(social + "_token"));
    return st.issueToken(m);
  }

  /** Checks the phone, e-mail and social id are free; social null = register by phone. */
  private static void checkFree(Store st, Req r, String social, String cc, String local) throws ApiError {
    if (social != null && st.memberBy(social + "_id", r.need(social + "_id")) != null) {
      throw new ApiError(40105, "This social account is already registered");
    }
    if (st.memberByPhone(cc, local) != null) {
      throw new ApiError(social == null ? 40104 : 40105, "Phone number is already registered");
    }
    if (st.memberBy("email", r.need("email")) != null) {
      throw new ApiError(40113, "Email is already registered");
    }
  }

  private static Object requestRegistration(Store st, Req r, String social) throws ApiError {
    r.need("full_name");
    if (!r.need("email").matches(EMAIL)) {
      throw new ApiError(42200, "Wrong email format. Please try again");
    }
    String cc = cc(r.s("country_code"));
    String local = local(cc, r.need("mobile_phone"));
    if (local.length() < 8 || local.length() > 15) {
      throw new ApiError(42200, "Mobile Number should be between 8-15 digits");
    }
    checkFree(st, r, social, cc, local);
    st.sendOtp("register", cc, local, null);
    return null;
  }

  private static Object saveRegistration(Store st, Req r, String social) throws ApiError {
    String cc = cc(r.s("country_code"));
    String local = local(cc, r.need("mobile_phone"));
    Store.checkPin(r.s("pin"), null, i(st.settings, "pin_length"));
    checkFree(st, r, social, cc, local);
    st.takeVerified("register", cc, local);
    JsonObject m = obj("id", Store.nextId(st.members), "full_name", r.need("full_name"), "email", r.s("email"),
        "country_code", cc, "mobile_phone", local, "pin", r.s("pin"), "status", "active",
        "fb_id", "", "fb_token", "", "fb_name", "", "g_id", "", "g_token", "", "g_name", "",
        "is_already_rate", false, "fingerprint", r.s("fingerprint").equals("1"),
        "notification_settings", obj("promotion", 1, "conversion", 1, "other", 1));
    if (social != null) {
      m.addProperty(social + "_id", r.s(social + "_id"));
      m.addProperty(social + "_token", r.s(social + "_token"));
      m.addProperty(social + "_name", r.s("full_name"));
    }
    st.members.add(m);
    return st.issueToken(m);
  }
}
