/*
 * Declares the authorized member-account endpoints: linking and unlinking social accounts, PIN
 * validation and change, reading and updating the profile, sending and checking an update OTP,
 * point history and its filters, transaction detail and app rating. MemberServiceHolder builds one
 * instance with the access token cached at first use and reuses it until clearMemberService.
 * MemberServiceDefaults supplies a default page size and empty filters for the history call.
 */
package io.prideza.core.network.api;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Field;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.prideza.core.network.ApiClient;
import io.prideza.core.network.response.AuthResponse;
import io.prideza.core.network.response.BaseResponse;
import io.prideza.core.network.response.UpdateProfileResponse;
import io.prideza.core.utils.Cache;
import io.prideza.core.utils.ui.bottomdlg.FilterCheckItem;
import io.prideza.features.convert.model.ConversionSuccessModelNew;
import io.prideza.features.home.model.PointHistoryResponse;
import io.prideza.features.home.model.Profile;

import java.util.ArrayList;
import java.util.List;

public interface MemberService {

  static final MemberServiceHolder holder = MemberServiceHolder.INSTANCE;

  @FormUrlEncoded
  @POST(value = "v1/auth/unlink/social")
  Completable unlinkSocialAccount(@Field(value = "type") int type);

  @FormUrlEncoded
  @POST(value = "v1/auth/link/social")
  Completable linkSocialAccount(
      @Field(value = "type") int type,
      @Field(value = "id") String id,
      @Field(value = "token") String token,
      @Field(value = "name") String name,
      @Field(value = "email") String email);

  @FormUrlEncoded
  @POST(value = "v1/members/pin/validation")
  Completable validatePin(@Field(value = "pin") String pin);

  /**
   * The old, new and confirming PINs go as three separate form fields. Nothing here checks that
   * new_pin and confirm_pin match.
   */
  @FormUrlEncoded
  @POST(value = "v1/members/pin/change")
  Completable changePin(
      @Field(value = "old_pin") String oldPin,
      @Field(value = "new_pin") String newPin,
      @Field(value = "confirm_pin") String confirmPin);

  @GET(value = "v1/members/detail")
  Observable<BaseResponse<Profile>> fetchProfile();

  /**
   * Each list expands into repeated filter_transaction or filter_loyalty parameters. An empty list
   * adds none, and Retrofit omits a null list.
   */
  @GET(value = "v3/transaction/history")
  Observable<BaseResponse<PointHistoryResponse>> fetchPointHistory(
      @Query(value = "page") int page,
      @Query(value = "item") int item,
      @Query(value = "filter_transaction") List<Integer> filterTransaction,
      @Query(value = "filter_loyalty") List<Integer> filterLoyalty);

  @FormUrlEncoded
  @POST(value = "v1/members/update/otp/send")
  Completable sendUpdateOtp(
      @Field(value = "mobile_phone") String mobilePhone,
      @Field(value = "country_code") String countryCode);

  @FormUrlEncoded
  @POST(value = "v1/members/update/otp/check")
  Completable checkUpdateOtp(
      @Field(value = "mobile_phone") String mobilePhone,
      @Field(value = "country_code") String countryCode,
      @Field(value = "otp") String otp);

  @FormUrlEncoded
  @POST(value = "v1/members/update")
  Observable<BaseResponse<UpdateProfileResponse>> updateProfile(
      @Field(value = "full_name") String fullName,
      @Field(value = "email") String email,
      @Field(value = "mobile_phone") String mobilePhone,
      @Field(value = "country_code") String countryCode);

  @GET(value = "v1/master/filter/point")
  Observable<BaseResponse<List<FilterCheckItem>>> fetchPointFilters();

  @GET(value = "v3/transaction/detail")
  Observable<BaseResponse<ConversionSuccessModelNew>> fetchTransactionDetail(
      @Query(value = "transaction_id") int transactionId);

  /**
   * A GET with no body whose caller learns only whether it completed or failed.
   */
  @GET(value = "v3/app-rating")
  Completable rateApp();

  final class MemberServiceDefaults {
    // Each set bit of defaultMask replaces the matching argument with its default value.
    @GET(value = "v3/transaction/history")
    public static Observable fetchPointHistoryWithDefaults(MemberService service, int page, int item,
        List filterTransaction, List filterLoyalty, int defaultMask) {
      // Example: defaultMask 12 (bits 4 and 8) keeps item but replaces both filter lists with
      // empty ones. Bit 2 alone sets the page size to 20.
      if ((defaultMask & 2) != 0) {
        item = 20;
      }

      if ((defaultMask & 4) != 0) {
        // A new mutable ArrayList on each call, not the shared EmptyList used by the loyalty
        // defaults. Either way, the empty list adds no query parameter.
        filterTransaction = (List) (new ArrayList());
      }

      if ((defaultMask & 8) != 0) {
        filterLoyalty = (List) (new ArrayList());
      }

      return service.fetchPointHistory(page, item, filterTransaction, filterLoyalty);
    }
  }

  final class MemberServiceHolder {
    private static MemberService cachedService;
    static final MemberServiceHolder INSTANCE = new MemberServiceHolder();

    private MemberServiceHolder() {
    }

    /**
     * The token is read from Cache only when nothing is cached, with an empty string when no auth
     * or token is stored. A later token change takes effect only after clearMemberService.
     */
    public static MemberService getMemberService() {
      MemberService cached = cachedService;
      if (cached != null) {
        return cached;
      } else {
        ApiClient apiClient = ApiClient.instance;
        AuthResponse auth = Cache.INSTANCE.getAuth();
        String accessToken;
        if (auth != null) {
          accessToken = auth.getAccess_token();
        } else {
          accessToken = null;
        }

        MemberService service = io.prideza.core.network.ApiClient.createAuthorizedService(MemberService.class, accessToken != null ? accessToken : "");
        cachedService = service;
        // A null result has already been stored, so this throws NullPointerException and the next
        // call tries to build again.
        if (service == null) {
          Intrinsics.throwNpe();
        }

        return service;
      }
    }

    /**
     * Drops the cached instance so the next getMemberService picks up the current token.
     */
    public static void clearMemberService() {
      cachedService = null;
    }
  }
}
