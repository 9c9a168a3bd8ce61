/*
 * Declares the authorized loyalty-card and point-conversion endpoints: card categories and fields,
 * member and catalogue card lists, conversion sources, destinations, rates, checks and submission,
 * and saving or deleting a member card. LoyaltyServiceHolder hands out one instance built with the
 * access token found in Cache at first use, and keeps it until clearLoyaltyService is called.
 * LoyaltyServiceDefaults fills in default page sizes, search text and filters before delegating to
 * two of the paged list calls. Retrofit sends each List-valued query parameter as one repeated
 * parameter per element.
 */
package io.prideza.core.network.api;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.prideza.core.network.ApiClient;
import io.prideza.core.network.request.ConversionRequest;
import io.prideza.core.network.response.AuthResponse;
import io.prideza.core.network.response.BaseResponse;
import io.prideza.core.network.response.DynamicResponseWithAuth;
import io.prideza.core.utils.Cache;
import io.prideza.core.utils.ui.Category;
import io.prideza.features.convert.model.ConversionRateResponse;
import io.prideza.features.convert.model.ConversionSuccessModelNew;
import io.prideza.features.convert.model.KeyboardCheckResult;
import io.prideza.features.convert.model.KeyboardConversion;
import io.prideza.features.membercard.model.MemberLoyaltyCardV4Response;
import io.prideza.features.newcard.model.CheckCardField;
import io.prideza.features.newcard.model.DynamicResponseSelectCard;
import io.prideza.features.newcard.model.LoyaltyCard;
import io.prideza.features.newcard.model.LoyaltyCardResponse;
import io.prideza.features.newcard.model.SuccessAddLoyaltyCard;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface LoyaltyService {

  static final LoyaltyServiceHolder holder = LoyaltyServiceHolder.INSTANCE;

  /**
   * Uses the same path and return type as fetchLoyaltyTypes further down.
   */
  @GET(value = "v2/loyalty/list/type")
  Observable<BaseResponse<List<Category>>> fetchCategories();

  /**
   * The v4 call returns a single CheckCardField. The v3 fetchCardFields below also needs type_id
   * and returns a list instead.
   */
  @GET(value = "v4/loyalty/check/card/field")
  Observable<BaseResponse<CheckCardField>> fetchCardField(
      @Query("loyaltyId") int loyaltyId);

  @GET(value = "v3/loyalty/check/card/field")
  Observable<BaseResponse<List<DynamicResponseSelectCard>>> fetchCardFields(
      @Query("loyaltyId") int loyaltyId,
      @Query(value = "type_id") int typeId);

  @GET(value = "v4/loyalty/list/card")
  Observable<BaseResponse<MemberLoyaltyCardV4Response>> fetchMemberCards(
      @Query(value = "page") int page,
      @Query(value = "item") int item,
      @Query(value = "search") String paramSearch,
      @Query(value = "filter") List<Integer> filter);

  /**
   * with_user and eligible have no defaults here; fetchLoyaltyCardsWithDefaults substitutes 1 and
   * the empty string for them.
   */
  @GET(value = "v2/loyalty/list")
  Observable<BaseResponse<LoyaltyCardResponse>> fetchLoyaltyCards(
      @Query(value = "page") int page,
      @Query(value = "item") int item,
      @Query(value = "search") String paramSearch,
      @Query(value = "filter") List<Integer> filter,
      @Query(value = "with_user") int withUser,
      @Query(value = "eligible") String eligible);

  @GET(value = "v1/conversion/list")
  Observable<BaseResponse<ConversionRateResponse>> fetchConversionRates(
      @Query(value = "loyalty_id") int loyaltyId,
      @Query(value = "conversion_type") String conversionType,
      @Query(value = "search") String paramSearch,
      @Query(value = "page") int page,
      @Query(value = "item") int item,
      @Query(value = "filter") List<Integer> filter);

  /**
   * QueryMap turns each entry of mapField into its own query parameter, so fields whose names
   * differ from card to card can be sent without a fixed signature.
   */
  @GET(value = "v1/loyalty/check/card/point")
  Observable<BaseResponse<List<DynamicResponseSelectCard>>> fetchCardPoints(
      @Query(value = "loyalty_id") int loyaltyId,
      @QueryMap Map<String, String> mapField);

  @GET(value = "v5/conversion/destination")
  Observable<BaseResponse<MemberLoyaltyCardV4Response>> fetchConversionDestinations(
      @Query(value = "source_unique_name") String sourceUniqueName,
      @Query(value = "page") int page,
      @Query(value = "item") int item,
      @Query(value = "search") String paramSearch);

  /**
   * With encoded set to true, urlCheckCard goes into the path without percent-encoding, so a value
   * like a/b/check keeps its slashes as path separators. The reply is a DynamicResponseWithAuth,
   * not a BaseResponse.
   */
  @GET("{urlCheckCard}")
  Observable<DynamicResponseWithAuth> checkCardUrl(
      @Path(value = "urlCheckCard", encoded = true) String urlCheckCard,
      @Query(value = "loyalty_id") int loyaltyId,
      @QueryMap Map<String, String> mapField);

  /**
   * The path is supplied at call time, just as in checkCardUrl, and the ConversionRequest body is
   * serialized by the client's converter.
   */
  @POST("{urlPostConversion}")
  Observable<BaseResponse<ConversionSuccessModelNew>> postConversion(
      @Path(value = "urlPostConversion", encoded = true) String urlPostConversion,
      @Body ConversionRequest conversionRequest);

  @GET(value = "v4/conversion/keyboard")
  Observable<BaseResponse<KeyboardConversion>> fetchKeyboardConversion(
      @Query(value = "source_unique_name") String sourceUniqueName,
      @Query(value = "target_unique_name") String targetUniqueName);

  /**
   * Point amounts are long, so values above the int limit of about 2.1 billion still fit.
   */
  @GET(value = "v5/conversion/check")
  Observable<BaseResponse<KeyboardCheckResult>> checkConversion(
      @Query(value = "source_unique_name") String sourceUniqueName,
      @Query(value = "target_unique_name") String targetUniqueName,
      @Query(value = "point_to_convert") long pointToConvert,
      @Query(value = "point_converted") long pointConverted);

  /**
   * Takes a prebuilt okhttp RequestBody, which Retrofit passes through without a converter, so the
   * caller decides the content type and encoding.
   */
  @POST(value = "v3/loyalty/save/card")
  Observable<BaseResponse<SuccessAddLoyaltyCard>> saveLoyaltyCard(
      @Body RequestBody body);

  /**
   * Only success or failure reaches the caller; any reply body is discarded by the Completable.
   */
  @FormUrlEncoded
  @POST(value = "v1/loyalty/delete/card")
  Completable deleteLoyaltyCard(
      @Field(value = "member_cards_id") int memberCardsId);

  @GET(value = "v2/loyalty/list/type")
  Observable<BaseResponse<List<Category>>> fetchLoyaltyTypes();

  @GET(value = "v4/conversion/source")
  Observable<BaseResponse<MemberLoyaltyCardV4Response>> fetchConversionSources(
      @Query(value = "page") int page,
      @Query(value = "item") int item,
      @Query(value = "search") String paramSearch,
      @Query(value = "filter") List<Integer> filter);

  @GET("v3/loyalty/detail")
  Observable<BaseResponse<LoyaltyCard>> fetchLoyaltyDetail(
      @Query("loyaltyId") int loyaltyId);

  /**
   * Static helpers that imitate optional arguments: each bit of defaultMask selects one parameter
   * to overwrite. The service and page arguments are never replaced.
   */
  final class LoyaltyServiceDefaults {
    // Each set bit of defaultMask replaces the matching argument with its default value.
    @GET(value = "v4/loyalty/list/card")
    public static Observable fetchMemberCardsWithDefaults(LoyaltyService service, int page, int item,
        String search, List filter, int defaultMask) {
      // Example: defaultMask 6 (bits 2 and 4) sets item to 20 and search to the empty string but
      // keeps the caller's filter. A mask of 0 forwards every argument unchanged.
      if ((defaultMask & 2) != 0) {
        item = 20;
      }

      if ((defaultMask & 4) != 0) {
        search = "";
      }

      if ((defaultMask & 8) != 0) {
        // The substitute is Kotlin's shared EmptyList, and an empty list adds no filter parameter
        // to the request.
        filter = (List) EmptyList.INSTANCE;
      }

      return service.fetchMemberCards(page, item, search, filter);
    }

    // Each set bit of defaultMask replaces the matching argument with its default value.
    @GET(value = "v2/loyalty/list")
    public static Observable fetchLoyaltyCardsWithDefaults(LoyaltyService service, int page, int item,
        String search, List filter, int withUser, String eligible, int defaultMask) {
      // The default page size here is 10, not the 20 used for member cards. Example: defaultMask
      // 48 (bits 16 and 32) keeps item, search and filter but sends with_user=1 and an empty
      // eligible value.
      if ((defaultMask & 2) != 0) {
        item = 10;
      }

      if ((defaultMask & 4) != 0) {
        search = "";
      }

      if ((defaultMask & 8) != 0) {
        filter = (List) EmptyList.INSTANCE;
      }

      if ((defaultMask & 16) != 0) {
        withUser = 1;
      }

      if ((defaultMask & 32) != 0) {
        eligible = "";
      }

      return service.fetchLoyaltyCards(page, item, search, filter, withUser, eligible);
    }
  }

  final class LoyaltyServiceHolder {
    /**
     * Null means the next getLoyaltyService call must build the instance, either at first use or
     * after clearLoyaltyService.
     */
    private static LoyaltyService cachedService;
    static final LoyaltyServiceHolder INSTANCE = new LoyaltyServiceHolder();

    private LoyaltyServiceHolder() {
    }

    /**
     * The token is read from Cache only when nothing is cached, so a later token change is not
     * seen until clearLoyaltyService drops the old instance. With no stored AuthResponse, or a
     * null token, an empty string is passed instead.
     */
    public static LoyaltyService getLoyaltyService() {
      LoyaltyService cached = cachedService;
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

        LoyaltyService service = io.prideza.core.network.ApiClient.createAuthorizedService(LoyaltyService.class, accessToken != null ? accessToken : "");
        cachedService = service;
        // A null result has already been stored by this point, so this throws NullPointerException
        // and the next call tries to build again.
        if (service == null) {
          Intrinsics.throwNpe();
        }

        return service;
      }
    }

    /**
     * After this, the next getLoyaltyService builds a fresh instance with whatever token Cache
     * holds then.
     */
    public static void clearLoyaltyService() {
      cachedService = null;
    }
  }
}
