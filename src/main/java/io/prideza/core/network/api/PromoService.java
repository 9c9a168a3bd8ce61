/*
 * Declares the authorized promotion endpoints: the featured list, promo detail, a paged list with
 * search and sort, the same list with loyalty and category filters, the filter options, and
 * subscribing to a promo. PromoServiceHolder builds one instance with the access token cached at
 * first use and reuses it until clearPromoService resets it.
 */
package io.prideza.core.network.api;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Observable;
import io.prideza.core.network.ApiClient;
import io.prideza.core.network.request.PromoRequest;
import io.prideza.core.network.response.AuthResponse;
import io.prideza.core.network.response.BaseResponse;
import io.prideza.core.utils.Cache;
import io.prideza.features.promo.model.Promo;
import io.prideza.features.promo.model.PromoResponse;
import io.prideza.features.promo.viewmodel.FilterPromoResponse;

import java.util.List;

public interface PromoService {

  static final PromoServiceHolder holder = PromoServiceHolder.INSTANCE;

  @GET(value = "v1/promo/list/featured")
  Observable<BaseResponse<List<Promo>>> fetchFeaturedPromos();

  @GET(value = "v1/promo/detail")
  Observable<BaseResponse<Promo>> fetchPromoDetail(
      @Query(value = "promo_id") int promoId);

  @GET(value = "v1/promo/list")
  Observable<BaseResponse<PromoResponse>> fetchPromos(
      @Query(value = "page") int page,
      @Query(value = "item") int item,
      @Query(value = "search") String paramSearch,
      @Query(value = "sort") String sort);

  /**
   * Same path as fetchPromos plus two list filters, each sent as repeated parameters. Empty lists
   * add nothing, leaving a request equal to fetchPromos.
   */
  @GET(value = "v1/promo/list")
  Observable<BaseResponse<PromoResponse>> fetchFilteredPromos(
      @Query(value = "page") int page,
      @Query(value = "item") int item,
      @Query(value = "search") String paramSearch,
      @Query(value = "sort") String sort,
      @Query(value = "filter_loyalty") List<Integer> filterLoyalty,
      @Query(value = "filter_category") List<Integer> filterCategory);

  @GET(value = "v1/master/filter/promo")
  Observable<BaseResponse<FilterPromoResponse>> fetchPromoFilters();

  /**
   * The leading slash makes Retrofit resolve this path against the host root, so any path segment
   * of the base URL is dropped, unlike the relative paths used elsewhere.
   */
  @POST(value = "/v3/promo-subscriptions")
  Observable<BaseResponse<Promo>> subscribePromo(
      @Body PromoRequest promoRequest);

  final class PromoServiceHolder {
    private static PromoService cachedService;
    static final PromoServiceHolder INSTANCE = new PromoServiceHolder();

    private PromoServiceHolder() {
    }

    /**
     * The token is read from Cache only when nothing is cached, with an empty string when none is
     * stored. A later token change takes effect only after clearPromoService.
     */
    public static PromoService getPromoService() {
      PromoService cached = cachedService;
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

        PromoService service = io.prideza.core.network.ApiClient.createAuthorizedService(
        PromoService.class, accessToken != null ? accessToken : "");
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
     * Forces the next getPromoService call to build with the current token.
     */
    public static void clearPromoService() {
      cachedService = null;
    }
  }
}
