/*
 * Declares the authorized notification endpoints: the unread count, reading and updating settings,
 * per-notification read status, device-token registration, the paged notification list and its
 * filter options. NotificationServiceHolder caches one instance, built with the access token found
 * in Cache at first use, until clearNotificationService is called. NotificationServiceDefaults
 * wraps the status update as a mark-as-read shortcut.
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
import io.prideza.core.utils.Cache;
import io.prideza.core.utils.ui.bottomdlg.FilterCheckItem;
import io.prideza.features.notification.model.NotificationCount;
import io.prideza.features.notification.model.NotificationResponse;
import io.prideza.features.notification.model.NotificationSettings;

import java.util.List;

public interface NotificationService {

  static final NotificationServiceHolder holder = NotificationServiceHolder.INSTANCE;

  @GET(value = "v1/notification/count")
  Observable<BaseResponse<NotificationCount>> fetchNotificationCount();

  @GET(value = "v1/notification/setting")
  Observable<BaseResponse<NotificationSettings>> fetchNotificationSettings();

  /**
   * read is sent as an int form field; markNotificationRead passes 1 for it.
   */
  @FormUrlEncoded
  @POST(value = "v1/notification/status")
  Completable updateReadStatus(
      @Field(value = "notification_id") int notificationId,
      @Field(value = "read") int read);

  /**
   * All three preferences travel as separate int fields in one request, so every call must carry a
   * value for each.
   */
  @FormUrlEncoded
  @POST(value = "v1/notification/setting")
  Completable updateSettings(
      @Field(value = "promotion") int promotion,
      @Field(value = "other") int other,
      @Field(value = "conversion") int conversion);

  /**
   * Same path and fields as AuthService.saveNotificationToken. Here the request goes through the
   * client built with the cached access token.
   */
  @FormUrlEncoded
  @POST(value = "v1/notification/token")
  Completable registerDeviceToken(
      @Field(value = "device_id") String deviceId,
      @Field(value = "device_type") String deviceType,
      @Field(value = "device_info") String deviceInfo,
      @Field(value = "fcm_token") String fcmToken);

  /**
   * Unlike the other list calls, filter comes before page and item. An empty filter list adds no
   * filter parameter.
   */
  @GET(value = "v1/notification/member/list")
  Observable<BaseResponse<NotificationResponse>> fetchNotifications(
      @Query(value = "filter") List<Integer> filter,
      @Query(value = "page") int page,
      @Query(value = "item") int item);

  @GET(value = "v1/master/filter/notification")
  Observable<BaseResponse<List<FilterCheckItem>>> fetchNotificationFilters();

  final class NotificationServiceDefaults {
    @FormUrlEncoded
    @POST(value = "v1/notification/status")
    public static Completable markNotificationRead(
        NotificationService service, int notificationId) {
      // Fixes read at 1, so this can only mark a notification read. Any other value needs
      // updateReadStatus directly.
      return service.updateReadStatus(notificationId, 1);
    }
  }

  final class NotificationServiceHolder {
    private static NotificationService cachedService;
    static final NotificationServiceHolder INSTANCE = new NotificationServiceHolder();

    private NotificationServiceHolder() {
    }

    /**
     * Returns the cached instance when there is one. Otherwise it builds one with the cached
     * token, or an empty string when no auth is stored, and keeps it.
     */
    public static NotificationService getNotificationService() {
      NotificationService cached = cachedService;
      if (cached != null) {
        if (cached == null) {
          Intrinsics.throwNpe();
        }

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

        NotificationService service = io.prideza.core.network.ApiClient.createAuthorizedService(
        NotificationService.class, accessToken != null ? accessToken : "");
        cachedService = service;
        // A null result has already been stored, so this throws NullPointerException and the next
        // call builds again.
        if (service == null) {
          Intrinsics.throwNpe();
        }

        return service;
      }
    }

    /**
     * The next getNotificationService call rebuilds the instance with the token Cache holds at
     * that moment.
     */
    public static void clearNotificationService() {
      cachedService = null;
    }
  }
}
