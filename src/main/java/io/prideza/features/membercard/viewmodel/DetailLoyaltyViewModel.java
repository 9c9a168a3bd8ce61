/*
 * Loads, deletes and re-saves a single loyalty card through the loyalty service and exposes each
 * outcome as an observable value. Each request runs on the io scheduler and delivers its results
 * on the main thread. It calls onRequestStart when subscribed and onRequestFinish after success,
 * failure or disposal, and it subscribes through a response wrapper given the base composite
 * disposable. Failures go to the base errorResponse; successes go to loyaltyDetail_,
 * successDeleteCard or successSaveCard.
 */
package io.prideza.features.membercard.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.google.gson.Gson;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.prideza.core.network.api.LoyaltyService;
import io.prideza.core.network.response.ErrorResponse;
import io.prideza.core.network.rx.ResponseCompletable;
import io.prideza.core.network.rx.ResponseSingle;
import io.prideza.core.platform.BaseViewModel;
import io.prideza.core.utils.Constants;
import io.prideza.core.utils.SingleLiveEvent;
import io.prideza.features.newcard.model.LoyaltyCard;
import io.prideza.features.newcard.model.SuccessAddLoyaltyCard;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class DetailLoyaltyViewModel extends BaseViewModel {

  private final LoyaltyService loyaltyServices;
  /**
   * Private mutable holder; screens observe it through loyaltyDetail(), which returns it typed as
   * read-only LiveData.
   */
  private final MutableLiveData<LoyaltyCard> loyaltyDetail_;
  private final SingleLiveEvent<Unit> successDeleteCard;
  /**
   * Reused request map. Only reconnectWalletWithFLP writes to it, always under the same two keys,
   * so each call overwrites the previous values.
   */
  private Map<String, Object> optionsField;
  private final MutableLiveData<SuccessAddLoyaltyCard> successSaveCard;

  public DetailLoyaltyViewModel() {
    LoyaltyService.LoyaltyServiceHolder serviceHolder = LoyaltyService.holder;
    this.loyaltyServices = LoyaltyService.LoyaltyServiceHolder.getLoyaltyService();
    this.loyaltyDetail_ = new MutableLiveData();
    this.successDeleteCard = new SingleLiveEvent();
    this.optionsField = (Map) new LinkedHashMap();
    this.successSaveCard = new MutableLiveData();
  }

  public final void deleteWallet(int id) {
    // Negative ids are rejected locally with a 500 error and no request is made; zero and positive
    // ids go to the server.
    if (id < 0) {
      getErrorResponse().postValue(new ErrorResponse(500, "Card ID is Null"));
      return;
    }
    loyaltyServices.deleteLoyaltyCard(id).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe((Consumer) new Consumer() {
      public final void accept(Object it) {
        DetailLoyaltyViewModel.this.onRequestStart();
      }
    }).doFinally((Action) new Action() {
      public final void run() {
        DetailLoyaltyViewModel.this.onRequestFinish();
      }
    }).subscribe((CompletableObserver) new ResponseCompletable(getCompositeDisposable()) {
      public void onResponseError(String msg, int code) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        // Formats the message with the code: for example, code 404 with message "Not found"
        // becomes "Error (404) : Not found".
        DetailLoyaltyViewModel.this.getErrorResponse().postValue(
            new ErrorResponse(code, "Error (" + code + ") : " + msg));
      }

      public void onResponseSuccess() {
        // Fires the one-off delete event; the detail holder is left unchanged.
        DetailLoyaltyViewModel.this.getSuccessDeleteCard().call();
      }
    });
  }

  /**
   * No id check here: any value is passed straight to fetchLoyaltyDetail.
   */
  public final void getLoyaltyDetail(int id) {
    loyaltyServices.fetchLoyaltyDetail(id).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe((Consumer) new Consumer() {
      public final void accept(Object it) {
        DetailLoyaltyViewModel.this.onRequestStart();
      }
    }).doFinally((Action) new Action() {
      public final void run() {
        DetailLoyaltyViewModel.this.onRequestFinish();
      }
    }).subscribe((Observer) new ResponseSingle<LoyaltyCard>(getCompositeDisposable(), false) {
      public void onResponseError(String msg, int code) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        DetailLoyaltyViewModel.this.getErrorResponse().postValue(
            new ErrorResponse(code, "Error (" + code + ") : " + msg));
      }

      public void onResponseSuccess(LoyaltyCard response, String msg, int code) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        // postValue hands the card to observers; the message and code are not used on success.
        DetailLoyaltyViewModel.this.loyaltyDetail_.postValue(response);
      }
    });
  }

  public final SingleLiveEvent<Unit> getSuccessDeleteCard() {
    return this.successDeleteCard;
  }

  public final MutableLiveData<SuccessAddLoyaltyCard> getSuccessSaveCard() {
    return this.successSaveCard;
  }

  public final LiveData<LoyaltyCard> loyaltyDetail() {
    return (LiveData) this.loyaltyDetail_;
  }

  public final void reconnectWalletWithFLP(String cardReference, int loyaltyId) {
    // LinkedHashMap keeps insertion order, so for reference "ABC" and id 7, Gson writes
    // {"reference":"ABC","loyalty_id":7}. String.valueOf turns a null reference into the text
    // "null".
    this.optionsField.put("reference", String.valueOf(cardReference));
    this.optionsField.put("loyalty_id", loyaltyId);
    String json = new Gson().toJson(this.optionsField);
    MediaType mediaType = MediaType.parse("application/json");
    // The JSON is sent as an application/json request body to saveLoyaltyCard.
    RequestBody body = RequestBody.create(mediaType, json);
    loyaltyServices
        .saveLoyaltyCard(body).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe((Consumer) new Consumer() {
      public final void accept(Object it) {
        DetailLoyaltyViewModel.this.onRequestStart();
      }
    }).doFinally((Action) new Action() {
      public final void run() {
        DetailLoyaltyViewModel.this.onRequestFinish();
      }
    }).subscribe((Observer) new ResponseSingle<SuccessAddLoyaltyCard>(getCompositeDisposable(), false) {
      public void onResponseError(String msg, int code) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        // Unlike the other two requests, the server message is posted without formatting and is
        // also logged with its code.
        DetailLoyaltyViewModel.this.getErrorResponse().postValue(new ErrorResponse(code, msg));
        Constants.INSTANCE.log("Error " + msg + " " + code);
      }

      public void onResponseSuccess(SuccessAddLoyaltyCard response, String msg, int code) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        // A success with no body is reported as an error built from the server's message and code,
        // so successSaveCard is not set for an empty result.
        if (response != null) {
          DetailLoyaltyViewModel.this.getSuccessSaveCard().postValue(response);
        } else {
          DetailLoyaltyViewModel.this.getErrorResponse().postValue(new ErrorResponse(code, msg));
        }
      }
    });
  }
}
