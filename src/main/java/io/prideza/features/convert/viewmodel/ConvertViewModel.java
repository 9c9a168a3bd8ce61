/*
 * Drives a points conversion that must be confirmed by PIN. appendDigit builds a PIN of up to six
 * digits in pin and digitCount, and the sixth digit triggers submitConversion. That validates the
 * PIN with MemberService and, only on success, calls performConversion to post conversionRequest
 * to urlConversion. Both requests subscribe on the io scheduler, deliver on the main thread, call
 * the base onRequestStart hook on subscribe, and report results through the LiveData and
 * SingleLiveEvent fields.
 */
package io.prideza.features.convert.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import io.prideza.core.network.api.LoyaltyService;
import io.prideza.core.network.api.MemberService;
import io.prideza.core.network.request.ConversionRequest;
import io.prideza.core.network.response.ErrorResponse;
import io.prideza.core.network.rx.ResponseCompletable;
import io.prideza.core.network.rx.ResponseSingle;
import io.prideza.core.platform.BaseViewModel;
import io.prideza.core.utils.SingleLiveEvent;
import io.prideza.features.convert.model.ConversionSuccessModelNew;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public final class ConvertViewModel extends BaseViewModel {

    private final LoyaltyService conversionApi = LoyaltyService.LoyaltyServiceHolder.getLoyaltyService();
    /**
     * Request body and endpoint for performConversion. Both are public, are set from outside, and
     * are passed to postConversion as they are.
     */
    public ConversionRequest conversionRequest;
    public String urlConversion;

    public final ObservableField<String> pin = new ObservableField<>("");
    /**
     * Count of digits in pin. appendDigit keeps it in step with pin, and it is reset to 0 together
     * with pin when PIN validation fails.
     */
    public final ObservableInt digitCount = new ObservableInt(0);
    public final ObservableBoolean invalidCode = new ObservableBoolean(false);
    public final SingleLiveEvent<Unit> resetEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Unit> successEvent = new SingleLiveEvent<>();

    public final MutableLiveData<ConversionSuccessModelNew> conversionResult = new MutableLiveData<>();
    public final MutableLiveData<ErrorResponse> errorMessage = new MutableLiveData<>();

    /**
     * Null-safe read of pin that returns an empty string when the field holds null.
     */
    private String getPinText() {
        return pin.get() == null ? "" : pin.get();
    }

    // Lets the helper classes of this package reach the protected request hook.
    void finishRequest() {
        onRequestFinish();
    }

    public void performConversion() {
        conversionApi.postConversion(urlConversion, conversionRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(consumer -> onRequestStart())
                .doFinally(this::onRequestFinish)
                .subscribe(new ResponseSingle<ConversionSuccessModelNew>(getCompositeDisposable()) {

                    @Override
                    public void onResponseSuccess(@Nullable ConversionSuccessModelNew response, @NonNull String message, int code) {
                        // A success with no body is still reported as an error, carrying the
                        // server's code and message.
                        if (response != null) {
                            conversionResult.postValue(response);
                        } else {
                            errorMessage.postValue(new ErrorResponse(code, message));
                        }
                    }

                    @Override
                    public void onResponseError(@NonNull String msg, int code) {
                        errorMessage.postValue(new ErrorResponse(code, msg));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException) {
                            errorMessage.postValue(new ErrorResponse(500, ""));
                        }
                        super.onError(e);
                    }
                });
    }

    private void submitConversion() {
        MemberService.MemberServiceHolder.getMemberService()
                .validatePin(getPinText())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onRequestStart())
                .subscribe(new ResponseCompletable(getCompositeDisposable()) {

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException) {
                            errorMessage.postValue(new ErrorResponse(500, ""));
                        }
                        super.onError(e);
                    }

                    @Override
                    public void onResponseError(@NonNull String msg, int code) {
                        // Every error code clears the typed PIN, so the next entry starts again
                        // from zero digits.
                        digitCount.set(0);
                        pin.set("");
                        // This chain has no doFinally, so the finish hook is called here on the
                        // error path. On success it is left to the doFinally in performConversion.
                        onRequestFinish();
                        // Code 40103 sets invalidCode and 40112 fires resetEvent. Every other code
                        // goes to the base class's error response LiveData rather than to
                        // errorMessage.
                        switch (code) {
                            case 40103:
                                invalidCode.set(true);
                                break;
                            case 40112:
                                resetEvent.call();
                                break;
                            default:
                                getErrorResponse().postValue(new ErrorResponse(code, msg));
                                break;
                        }
                    }

                    @Override
                    public void onResponseSuccess() {
                        performConversion();
                    }
                });
    }

    public void appendDigit(int number) {
        // A digit is accepted only while 0 to 5 digits are entered, so at most six are kept. A
        // negative count or a seventh digit returns with nothing changed.
        if (digitCount.get() >= 0 && digitCount.get() <= 5) {
            pin.set(getPinText() + number);
            digitCount.set(digitCount.get() + 1);
        } else {
            return;
        }

        // Fires once, when the count reaches 6. For example, with 5 digits entered, appending 7
        // gives count 6, and 6 - 1 == 5 submits the PIN; later calls stop at the guard above.
        if (((digitCount.get() - 1) == 5)) {
            submitConversion();
        }
    }
}
