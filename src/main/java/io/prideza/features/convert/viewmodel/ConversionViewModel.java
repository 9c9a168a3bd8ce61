/*
 * Fetches one transaction's detail by ID through the member service and publishes it in
 * conversionResult. The static helpers call onRequestStart when the request subscribes and
 * onRequestFinish when it ends. A success reply with no body posts a default ErrorResponse, while
 * server errors keep their code and message.
 */
package io.prideza.features.convert.viewmodel;

import androidx.lifecycle.MutableLiveData;

import io.prideza.core.network.api.MemberService;
import io.prideza.core.network.response.ErrorResponse;
import io.prideza.core.network.rx.ResponseSingle;
import io.prideza.core.platform.BaseViewModel;
import io.prideza.core.utils.SingleLiveEvent;
import io.prideza.features.convert.model.ConversionSuccessModelNew;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

public final class ConversionViewModel extends BaseViewModel {

    private final MemberService api = MemberService.holder.getMemberService();

    public final MutableLiveData<ConversionSuccessModelNew> conversionResult = new MutableLiveData<>();

    private final SingleLiveEvent<Unit> requestEvent = new SingleLiveEvent<>();

    /**
     * These static wrappers are what the doOnSubscribe and doFinally lambdas below call to reach
     * the base class request hooks.
     */
    public static final void startRequest(ConversionViewModel viewModel) {
        viewModel.onRequestStart();
    }

    public static final void finishRequest(ConversionViewModel viewModel) {
        viewModel.onRequestFinish();
    }

    public final void loadTransactionDetail(int transactionID) {
        api.fetchTransactionDetail(transactionID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startRequest(this))
                .doFinally(() -> finishRequest(this))
                .subscribe(new ResponseSingle<ConversionSuccessModelNew>(getCompositeDisposable()) {
                    @Override
                    public void onResponseSuccess(ConversionSuccessModelNew result, String msg, int code) {
                        if (result != null) {
                            conversionResult.postValue(result);
                        } else {
                            // Unlike the server error branch, no code or message is passed here.
                            getErrorResponse().postValue(new ErrorResponse());
                        }
                    }

                    @Override
                    public void onResponseError(String msg, int code) {
                        getErrorResponse().postValue(new ErrorResponse(code, msg));
                    }
                });
    }
}
