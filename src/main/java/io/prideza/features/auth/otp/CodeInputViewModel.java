/*
 * Holds the state of a six-digit code entry screen and checks the code with the member service
 * once the sixth digit is entered. appendDigit builds the code string and digit count that the
 * view observes, and submit sends the code. The request is wrapped in the base class start and
 * finish hooks, and the result becomes one-shot events or observable flags. The action, consumer
 * and completable classes in this package drive the same fields and static hooks.
 */
package io.prideza.features.auth.otp;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import io.prideza.core.network.api.MemberService;
import io.prideza.core.network.response.ErrorResponse;
import io.prideza.core.network.rx.ResponseCompletable;
import io.prideza.core.platform.BaseViewModel;
import io.prideza.core.utils.SingleLiveEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class CodeInputViewModel extends BaseViewModel {
    public final ObservableField<String> code = new ObservableField<>("");
    public final ObservableInt digitCount = new ObservableInt(0);
    public NavigationTarget destination = NavigationTarget.TO_HOME;
    public final MutableLiveData<ErrorResponse> errorResponse = new MutableLiveData<>();
    public final ObservableBoolean invalidCode = new ObservableBoolean(false);
    public final SingleLiveEvent<Unit> resentEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Unit> sentEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Unit> verifiedEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Unit> expiredEvent = new SingleLiveEvent<>(); // expired

    public enum NavigationTarget {
        FROM_EDIT_PROFILE,
        TO_HOME
    }

    /**
     * Falls back to an empty string when the field holds null, so concatenation never yields
     * "null".
     */
    private final String getCode() {
        String code = this.code.get();
        return code != null ? code : "";
    }

    /**
     * A static entry point that lets callbacks and the helper classes run the base class request
     * start hook.
     */
    public static final void startRequest(CodeInputViewModel viewModel) {
        viewModel.onRequestStart();
    }

    /**
     * Validation runs off the main thread and results arrive on it. The start hook fires on
     * subscription, and the finish hook fires after success, error or disposal.
     */
    private final void submit() {
        MemberService.MemberServiceHolder.getMemberService().validatePin(getCode())
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public final void accept(Object disposable) {
                        CodeInputViewModel.startRequest(CodeInputViewModel.this);
                    }
                }).doFinally(new Action() {
                    @Override
                    public final void run() {
                        CodeInputViewModel.finishRequest(CodeInputViewModel.this);
                    }
                }).subscribe(new ResponseCompletable(getCompositeDisposable()) {
                    @Override
                    public final void onResponseError(String msg, int errorCode) {
                        // Any error clears the code and the count, so the user types all six
                        // digits again.
                        CodeInputViewModel.this.digitCount.set(0);
                        CodeInputViewModel.codeField(CodeInputViewModel.this).set("");
                        // 40103 flags the entered code as invalid, 40112 fires expiredEvent
                        if (errorCode != 40103) {
                            if (errorCode != 40112) {
                                CodeInputViewModel.this.getErrorResponse().postValue(new ErrorResponse(errorCode, msg));
                                return;
                            }
                            CodeInputViewModel.this.expiredEvent.call();
                            return;
                        }
                        CodeInputViewModel.this.invalidCode.set(true);
                    }

                    @Override
                    public final void onResponseSuccess() {
                        CodeInputViewModel.this.verifiedEvent.call();
                    }
                });
    }

    public static final void finishRequest(CodeInputViewModel viewModel) {
        viewModel.onRequestFinish();
    }

    public static final ObservableField codeField(CodeInputViewModel viewModel) {
        return viewModel.code;
    }

    /**
     * Appends only while zero to five digits are present. With "12345" and a count of 5, appending
     * 6 gives "123456", sets the count to 6 and submits. A later call sees 6, so it appends
     * nothing and does not submit.
     */
    public final void appendDigit(int digit) {
        int count = this.digitCount.get();
        if (count >= 0 && 5 >= count) {
            this.code.set(getCode() + digit);
            this.digitCount.set(this.digitCount.get() + 1);
        }
        // Submits only when this call appended the sixth digit, taking the count
        // from 5 to 6, and sends the code.
        if (count == 5) {
            submit();
        }
    }
}
