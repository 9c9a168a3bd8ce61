/*
 * Routes the outcome of a request with no body into ConvertViewModel. Success fires its
 * successEvent, and server or network errors are posted to its errorMessage LiveData as
 * ErrorResponse values.
 */
package io.prideza.features.convert.viewmodel;

import androidx.annotation.NonNull;

import io.prideza.core.network.response.ErrorResponse;
import io.prideza.core.network.rx.ResponseCompletable;
import io.reactivex.disposables.CompositeDisposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public final class ConvertCompletionObserver extends ResponseCompletable {
    final ConvertViewModel viewModel;

    public ConvertCompletionObserver(ConvertViewModel viewModel, CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
        this.viewModel = viewModel;
    }

    @Override
    public void onResponseSuccess() {
        viewModel.successEvent.call();
    }

    @Override
    public void onResponseError(@NonNull String msg, int code) {
        viewModel.errorMessage.postValue(new ErrorResponse(code, msg));
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Only connection and timeout failures post an ErrorResponse with code 500 and an empty
        // message. That post happens before the base onError runs, and any other throwable goes
        // only to the base handler.
        if (e instanceof ConnectException || e instanceof SocketTimeoutException) {
            viewModel.errorMessage.postValue(new ErrorResponse(500, ""));
        }
        super.onError(e);
    }
}
