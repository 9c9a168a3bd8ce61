/*
 * Declares the registration endpoints, which run without an access token, in three parallel flows:
 * by phone, by a Facebook account and by a Google account. Each flow has a start call and a save
 * call, and the phone flow also has an OTP validation step. The start and validation calls return
 * Completable; only the save calls emit an AuthResponse, and they also send the chosen PIN and a
 * fingerprint value. RegisterServiceHolder lazily builds one instance with ApiClient.createService
 * and returns that same object for the life of the process.
 */
package io.prideza.core.network.api;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.prideza.core.network.ApiClient;
import io.prideza.core.network.response.AuthResponse;
import io.prideza.core.network.response.BaseResponse;

public interface RegisterService {

  static final RegisterServiceHolder holder = RegisterServiceHolder.INSTANCE;

  /**
   * Sends only the four identity fields; no PIN is involved at this step.
   */
  @FormUrlEncoded
  @POST(value = "v3/members/register/phone")
  Completable registerMember(
      @Field(value = "full_name") String fullName,
      @Field(value = "email") String email,
      @Field(value = "mobile_phone") String mobilePhone,
      @Field(value = "country_code") String countryCode
  );

  /**
   * Sends the OTP together with all four identity fields again rather than any reference to the
   * earlier call.
   */
  @FormUrlEncoded
  @POST(value = "v1/members/otp/validation")
  Completable validateRegisterOtp(
      @Field(value = "full_name") String fullName,
      @Field(value = "email") String email,
      @Field(value = "mobile_phone") String mobilePhone,
      @Field(value = "otp") String otp,
      @Field(value = "country_code") String countryCode
  );

  @FormUrlEncoded
  @POST(value = "v3/facebook/register")
  Completable registerFacebook(
      @Field(value = "full_name") String fullName,
      @Field(value = "email") String email,
      @Field(value = "fb_id") String fbId,
      @Field(value = "fb_token") String fbToken,
      @Field(value = "mobile_phone") String mobilePhone,
      @Field(value = "country_code") String countryCode
  );

  @FormUrlEncoded
  @POST(value = "v3/google/register")
  Completable registerGoogle(
      @Field(value = "full_name") String fullName,
      @Field(value = "email") String email,
      @Field(value = "g_id") String gId,
      @Field(value = "g_token") String gToken,
      @Field(value = "mobile_phone") String mobilePhone,
      @Field(value = "country_code") String countryCode
  );

  /**
   * The first phone-flow call that returns an AuthResponse. fingerprint goes as an int form field
   * next to the PIN.
   */
  @FormUrlEncoded
  @POST(value = "v3/members/register/save")
  Observable<BaseResponse<AuthResponse>> saveMemberRegistration(
      @Field(value = "full_name") String fullName,
      @Field(value = "email") String email,
      @Field(value = "mobile_phone") String mobilePhone,
      @Field(value = "fingerprint") int fingerprint,
      @Field(value = "pin") String pin,
      @Field(value = "country_code") String countryCode
  );

  /**
   * Same save fields as the phone flow plus fb_id and fb_token. The Google variant below swaps in
   * g_id and g_token.
   */
  @FormUrlEncoded
  @POST(value = "v3/facebook/register/save")
  Observable<BaseResponse<AuthResponse>> saveFacebookRegistration(
      @Field(value = "full_name") String fullName,
      @Field(value = "email") String email,
      @Field(value = "mobile_phone") String mobilePhone,
      @Field(value = "fingerprint") int fingerprint,
      @Field(value = "pin") String pin,
      @Field(value = "fb_id") String fbId,
      @Field(value = "fb_token") String fbToken,
      @Field(value = "country_code") String countryCode
  );

  @FormUrlEncoded
  @POST(value = "v3/google/register/save")
  Observable<BaseResponse<AuthResponse>> saveGoogleRegistration(
      @Field(value = "full_name") String fullName,
      @Field(value = "email") String email,
      @Field(value = "mobile_phone") String mobilePhone,
      @Field(value = "fingerprint") int fingerprint,
      @Field(value = "pin") String pin,
      @Field(value = "g_id") String gId,
      @Field(value = "g_token") String gToken,
      @Field(value = "country_code") String countryCode
  );

  final class RegisterServiceHolder {
    static final KProperty[] properties = new KProperty[] {
        (KProperty) Reflection.property1(
            new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(RegisterServiceHolder.class),
                "instance", "getInstance()Lio/prideza/core/network/service/RegisterServices;")
        )
    };
    static final RegisterServiceHolder INSTANCE = new RegisterServiceHolder();
    /**
     * Kotlin's lazy is synchronized by default, so createService runs at most once and every later
     * getValue returns that instance.
     */
    private static final Lazy instance = LazyKt.lazy(new Function0() {
      @Override
      public final Object invoke() {
        return ApiClient.createService(RegisterService.class);
      }
    });

    private RegisterServiceHolder() {
    }

    /**
     * There is no clear method, because no access token is built into this client.
     */
    public static RegisterService getRegisterService() {
      Lazy lazy = instance;
      return ((RegisterService) lazy.getValue());
    }
  }
}
