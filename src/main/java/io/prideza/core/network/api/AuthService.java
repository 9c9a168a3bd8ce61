/*
 * Declares the endpoints that run without an access token: the phone check, PIN login, the
 * forgot-PIN flow (request an OTP, check it, then change the PIN), social logins, and push-token
 * calls. Callers get one implementation through AuthServiceHolder.getAuthService. It is built
 * lazily with ApiClient.createService, and every later call returns that same object. Completable
 * methods report only success or failure, while the login and PIN-change calls emit a BaseResponse
 * wrapping AuthResponse.
 */
package io.prideza.core.network.api;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.prideza.core.network.ApiClient;
import io.prideza.core.network.request.FCMTokenRequest;
import io.prideza.core.network.response.AuthResponse;
import io.prideza.core.network.response.BaseResponse;
import io.prideza.core.network.response.FCMTokenResponse;

public interface AuthService {

  /**
   * Exposes the holder singleton so callers can reach getAuthService through the interface type.
   */
  static final AuthServiceHolder holder = AuthServiceHolder.INSTANCE;

  @FormUrlEncoded
  @POST(value = "v1/auth/check")
  Completable checkMobile(
      @Field(value = "mobile_phone") String mobilePhone,
      @Field(value = "country_code") String countryCode);

  @FormUrlEncoded
  @POST("v3/auth/login")
  Observable<BaseResponse<AuthResponse>> loginWithPin(@Field("mobile_phone") String phone,
      @Field("pin") String pin, @Field("country_code") String countryCode);

  @FormUrlEncoded
  @POST(value = "v1/auth/forgot/pin/otp")
  Completable requestForgotPinOtp(@Field(value = "mobile_phone") String mobilePhone,
      @Field(value = "country_code") String countryCode);

  @FormUrlEncoded
  @POST(value = "v1/auth/forgot/pin/otp/check")
  Completable checkForgotPinOtp(
      @Field(value = "mobile_phone") String mobilePhone,
      @Field(value = "otp") String otp,
      @Field(value = "country_code") String countryCode);

  /**
   * This is the only forgot-PIN call that returns an AuthResponse, so a successful reset yields
   * the same payload type as a login.
   */
  @FormUrlEncoded
  @POST(value = "v1/auth/forgot/pin/change")
  Observable<BaseResponse<AuthResponse>> changePinAfterForgot(
      @Field(value = "mobile_phone") String mobilePhone,
      @Field(value = "pin") String pin,
      @Field(value = "confirm_pin") String confirmPin,
      @Field(value = "country_code") String countryCode);

  @FormUrlEncoded
  @POST(value = "v3/facebook/login")
  Observable<BaseResponse<AuthResponse>> loginWithFacebook(
      @Field(value = "email") String email,
      @Field(value = "fb_id") String fbId,
      @Field(value = "fb_token") String fbToken);

  @FormUrlEncoded
  @POST(value = "v3/google/login")
  Observable<BaseResponse<AuthResponse>> loginWithGoogle(
      @Field(value = "email") String email,
      @Field(value = "g_id") String gId,
      @Field(value = "g_token") String gToken);

  /**
   * Same path and fields as NotificationService.registerDeviceToken. The only difference is the
   * client: this one comes from createService, which takes no access token.
   */
  @FormUrlEncoded
  @POST(value = "v1/notification/token")
  Completable saveNotificationToken(
      @Field(value = "device_id") String deviceId,
      @Field(value = "device_type") String deviceType,
      @Field(value = "device_info") String deviceInfo,
      @Field(value = "fcm_token") String fcmToken);

  /**
   * The annotation has no path, so the target comes entirely from the url argument, which Retrofit
   * uses in place of the relative path; an absolute value also replaces the base URL. The body is
   * serialized by the client's converter, and the reply is not wrapped in BaseResponse.
   */
  @POST
  @Headers({"Authorization: key=YOUR_FCM_SERVER_KEY", "Content-Type:application/json"})
  Observable<FCMTokenResponse> sendFcmToken(
      @Url String url,
      @Body FCMTokenRequest fcmToken);

  final class AuthServiceHolder {
    static final KProperty[] properties = new KProperty[] {
        (KProperty) Reflection.property1(
            new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(AuthServiceHolder.class),
                "instance", "getInstance()Lio/prideza/core/network/service/AuthServices;")
        )
    };
    static final AuthServiceHolder INSTANCE = new AuthServiceHolder();
    /**
     * Kotlin's lazy uses synchronized initialization by default, so createService runs at most
     * once even if several threads ask at the same moment. Every later getValue returns the stored
     * object.
     */
    private static final Lazy instance = LazyKt.lazy(new Function0() {
      @Override
      public final Object invoke() {
        return ApiClient.createService(AuthService.class);
      }
    });

    private AuthServiceHolder() {
    }

    /**
     * Unlike the token-based holders, there is no clear method here: the object returned is fixed
     * for the life of the process.
     */
    public static AuthService getAuthService() {
      Lazy lazy = instance;
      return ((AuthService) lazy.getValue());
    }
  }
}
