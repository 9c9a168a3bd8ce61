/*
 * Applies a fetched keyboard conversion to a KeyboardConversionViewModel. The model is posted to
 * conversion, and its point rates are copied into the view model's pointConversion and
 * pointLoyalty fields. Server errors and empty bodies are reported the same way, chosen by
 * emitErrorEvent.
 */
package io.prideza.features.convert.viewmodel;

import io.prideza.core.network.response.ErrorResponse;
import io.prideza.core.network.rx.ResponseSingle;
import io.prideza.features.convert.model.KeyboardConversion;
import io.reactivex.disposables.CompositeDisposable;

public final class ConversionResponse extends ResponseSingle<KeyboardConversion> {
    private final KeyboardConversionViewModel viewModel;
    /**
     * The only constructor sets this to false, so failures go to the error LiveData with the
     * server's code and message rather than to errorEvent.
     */
    private final boolean emitErrorEvent;

    /**
     * Package-private; loadKeyboardConversion creates one for each fetch.
     */
    ConversionResponse(KeyboardConversionViewModel viewModel, CompositeDisposable disposable) {
        super(disposable);
        this.viewModel = viewModel;
        this.emitErrorEvent = false;
    }

    @Override
    public void onResponseError(String msg, int code) {
        if (emitErrorEvent) {
            viewModel.errorEvent.call();
        } else {
            viewModel.getErrorResponse().postValue(new ErrorResponse(code, msg));
        }
    }

    @Override
    public void onResponseSuccess(KeyboardConversion result, String msg, int code) {
        if (result != null) {
            // postValue delivers later on the main thread. Right after this call,
            // conversion.getValue() and the limit getters that read it may still see the previous
            // model, unlike the rate fields set below.
            viewModel.conversion.postValue(result);
            Integer pointConversion = result.getPointConversion();
            // The rates are set directly, not posted, so updatePoints in doAfterNext sees them
            // at once. A missing rate becomes 0, and a pointLoyalty of 0 makes updatePoints post
            // 0.
            viewModel.pointConversion = pointConversion != null ? pointConversion : 0;
            Integer pointLoyalty = result.getPointLoyalty();
            viewModel.pointLoyalty = pointLoyalty != null ? pointLoyalty : 0;
        } else {
            if (emitErrorEvent) {
                viewModel.errorEvent.call();
            } else {
                viewModel.getErrorResponse().postValue(new ErrorResponse(code, msg));
            }
        }
    }
}
