/*
 * Passes a request's outcome to the view model. Success fires the one-shot sentEvent, and an error
 * posts its code and message to errorResponse.
 */
package io.prideza.features.auth.otp;

import io.prideza.core.network.response.ErrorResponse;
import io.prideza.core.network.rx.ResponseCompletable;

public final class SentCompletable extends ResponseCompletable {
    final CodeInputViewModel viewModel;

    public SentCompletable(CodeInputViewModel codeInputViewModel, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
        this.viewModel = codeInputViewModel;
    }

    @Override
    public final void onResponseError(String msg, int code) {
        // postValue lets this run off the main thread, and LiveData observers still get the value
        // on the main thread.
        this.viewModel.errorResponse.postValue(new ErrorResponse(code, msg));
    }

    @Override
    public final void onResponseSuccess() {
        this.viewModel.sentEvent.call();
    }
}
