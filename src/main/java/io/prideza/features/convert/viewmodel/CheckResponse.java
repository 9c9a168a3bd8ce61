/*
 * Routes a keyboard check reply into one of three LiveData of a KeyboardConversionViewModel. A
 * loyalty with a non-empty status goes to loyaltyResult, and the source is checked before the
 * destination. Only when neither has a status does the whole result go to checkResult. Server
 * errors and empty bodies go to the shared error LiveData.
 */
package io.prideza.features.convert.viewmodel;

import io.prideza.core.network.response.ErrorResponse;
import io.prideza.core.network.rx.ResponseSingle;
import io.prideza.features.convert.model.KeyboardCheckResult;
import io.prideza.features.convert.model.Loyalty;
import io.reactivex.disposables.CompositeDisposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * Handles the check result and also reports connection failures and timeouts as a 500 error.
 */
public final class CheckResponse extends ResponseSingle<KeyboardCheckResult> {
    private final KeyboardConversionViewModel viewModel;

    public CheckResponse(KeyboardConversionViewModel viewModel, CompositeDisposable disposable) {
        super(disposable);
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        // The base handling runs first. Only these two exception types add a post here, always
        // with code 500 and an empty message.
        super.onError(e);
        if (e instanceof ConnectException || e instanceof SocketTimeoutException) {
            viewModel.getErrorResponse().postValue(new ErrorResponse(500, ""));
        }
    }

    @Override
    public void onResponseError(String msg, int code) {
        viewModel.getErrorResponse().postValue(new ErrorResponse(code, msg));
    }

    @Override
    public void onResponseSuccess(KeyboardCheckResult result, String msg, int code) {
        if (result != null) {
            Loyalty source = result.getSource();
            // A missing loyalty and a missing status both end up as null, so the checks below
            // treat them alike.
            CharSequence sourceStatus = source != null ? source.getStatus() : null;
            Loyalty destination = result.getDestination();
            CharSequence destinationStatus = destination != null ? destination.getStatus() : null;
            // A null or empty status counts as absent. For example, an empty source status with a
            // non-empty destination status skips this branch and posts the destination.
            if (sourceStatus != null && sourceStatus.length() != 0) {
                viewModel.loyaltyResult.postValue(result.getSource());
            } else if (destinationStatus != null && destinationStatus.length() != 0) {
                viewModel.loyaltyResult.postValue(result.getDestination());
            } else {
                viewModel.checkResult.postValue(result);
            }
        } else {
            viewModel.getErrorResponse().postValue(
                    new ErrorResponse(
                            code,
                            msg
                    )
            );
        }
    }

}
