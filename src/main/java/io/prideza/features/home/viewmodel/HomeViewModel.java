/*
 * Runs three separate home-screen requests and reports their outcome through LiveData and the base
 * view model's error stream. getCustomFormData fetches a card field definition by id into
 * checkCardField. reconnectWalletWithFLP posts a reference and loyalty id as JSON to save a
 * loyalty card and publishes the result to successSaveCard. updateFlagingRateUS calls the member
 * service's rateApp and only logs the result. Each call runs on the io scheduler, delivers on the
 * main thread and is wrapped in onRequestStart and onRequestFinish.
 */
package io.prideza.features.home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import io.prideza.core.network.api.LoyaltyService;
import io.prideza.core.network.api.MemberService;
import io.prideza.core.network.response.ErrorResponse;
import io.prideza.core.network.rx.ResponseCompletable;
import io.prideza.core.network.rx.ResponseSingle;
import io.prideza.core.platform.BaseViewModel;
import io.prideza.core.utils.Constants;
import io.prideza.features.newcard.model.CheckCardField;
import io.prideza.features.newcard.model.SuccessAddLoyaltyCard;
import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class HomeViewModel extends BaseViewModel  {
/**
 * Card field definition from the last successful getCustomFormData.
 */
private final MutableLiveData<CheckCardField> checkCardField = new MutableLiveData();
    /**
     * Reused across calls; both keys are overwritten each time, and LinkedHashMap keeps them in
     * insertion order in the JSON.
     */
    private final Map<String, Object> optionsField = (Map)(new LinkedHashMap());
    private final MemberService memberServices;
    private final LoyaltyService loyaltyServices;
    /**
     * Result of the last successful card save.
     */
    private final MutableLiveData<SuccessAddLoyaltyCard> successSaveCard;

    public final MutableLiveData<CheckCardField> getCheckCardField() {
        return this.checkCardField;
    }

    public HomeViewModel() {
        MemberService.MemberServiceHolder memberHolder = MemberService.holder;
        // Both services come from their holders, so the view model has a no-argument constructor.
        this.memberServices = MemberService.MemberServiceHolder.getMemberService();

        LoyaltyService.LoyaltyServiceHolder loyaltyHolder = LoyaltyService.holder;
        this.loyaltyServices = LoyaltyService.LoyaltyServiceHolder.getLoyaltyService();
        this.successSaveCard = new MutableLiveData<>();
    }

    public final void getCustomFormData(int idField) {
        this.loyaltyServices.fetchCardField(idField)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object it) {
                        HomeViewModel.this.onRequestStart();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        HomeViewModel.this.onRequestFinish();
                    }
                })
                .subscribe((Observer)(new ResponseSingle<CheckCardField>(this.getCompositeDisposable(), false) {
                    @Override
                    public void onResponseSuccess(CheckCardField data, String msg, int code) {
                        Intrinsics.checkParameterIsNotNull(msg, "msg");
                        // A success without data is turned into an error with code 500 and the
                        // message "Data is empty".
                        if (data != null) {
                            getCheckCardField().postValue(data);
                        } else {
                            HomeViewModel.this.getErrorResponse().postValue(new ErrorResponse(500, "Data is empty"));
                        }

                    }

                    @Override
                    public void onResponseError(String msg, int code) {
                        Intrinsics.checkParameterIsNotNull(msg, "msg");
                        // Errors go to errorResponse with the server's code and message and are
                        // also logged.
                        HomeViewModel.this.getErrorResponse().postValue(new ErrorResponse(code, msg));
                        Constants.INSTANCE.log("Error " + msg + " " + code);
                    }
                }));
    }

    public final MutableLiveData<SuccessAddLoyaltyCard> getSuccessSaveCard() {
        return this.successSaveCard;
    }

    public final void reconnectWalletWithFLP(String reference, int walletId) {
        // String.valueOf turns a null reference into the text "null" instead of failing. Example:
        // reference "ABC" and walletId 7 give {"reference":"ABC","loyalty_id":7}.
        this.optionsField.put("reference", String.valueOf(reference));
        this.optionsField.put("loyalty_id", walletId);
        String json = (new Gson()).toJson(this.optionsField);
        // The body is sent with the content type application/json.
        RequestBody body = RequestBody.create((MediaType)MediaType.parse("application/json"), json);
        LoyaltyService service = this.loyaltyServices;
        Intrinsics.checkExpressionValueIsNotNull(body, "body");
        service.saveLoyaltyCard(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object it) {
                        HomeViewModel.this.onRequestStart();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        HomeViewModel.this.onRequestFinish();
                    }
                })
                .subscribe((Observer)(new ResponseSingle<SuccessAddLoyaltyCard>(this.getCompositeDisposable(), false) {
                    @Override
                    public void onResponseSuccess(SuccessAddLoyaltyCard data, String msg, int code) {
                        Intrinsics.checkParameterIsNotNull(msg, "msg");
                        // If the save returns no data, the response's own code and message are
                        // reported as the error.
                        if (data != null) {
                            HomeViewModel.this.getSuccessSaveCard().postValue(data);
                        } else {
                            HomeViewModel.this.getErrorResponse().postValue(new ErrorResponse(code, msg));
                        }

                    }

                    @Override
                    public void onResponseError(String msg, int code) {
                        Intrinsics.checkParameterIsNotNull(msg, "msg");
                        HomeViewModel.this.getErrorResponse().postValue(new ErrorResponse(code, msg));
                        Constants.INSTANCE.log("Error " + msg + " " + code);
                    }
                }));
    }

    public final void updateFlagingRateUS() {
        // A Completable, so success carries no payload; neither outcome touches any LiveData or
        // errorResponse, and failures are only logged.
        this.memberServices.rateApp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object it) {
                        HomeViewModel.this.onRequestStart();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        HomeViewModel.this.onRequestFinish();
                    }
                })
                .subscribe((CompletableObserver)(new ResponseCompletable(this.getCompositeDisposable()) {
                    @Override
                    public void onResponseSuccess() {
                        Constants.INSTANCE.log("Success update flag rating");
                    }

                    @Override
                    public void onResponseError(String msg, int code) {
                        Intrinsics.checkParameterIsNotNull(msg, "msg");
                        Constants.INSTANCE.log("Error " + msg + " " + code);
                    }
                }));
    }
}
