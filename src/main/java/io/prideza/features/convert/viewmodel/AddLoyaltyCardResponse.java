/*
 * Passes the result of an add-loyalty-card request to a KeyboardConversionViewModel. A non-null
 * result is posted to addCardResult. A server error, or a success reply with no body, is posted to
 * the view model's error LiveData as an ErrorResponse that keeps the server's code and message.
 */
package io.prideza.features.convert.viewmodel;

import io.prideza.core.network.response.ErrorResponse;
import io.prideza.core.network.rx.ResponseSingle;
import io.prideza.core.utils.Constants;
import io.prideza.features.newcard.model.SuccessAddLoyaltyCard;
import io.reactivex.disposables.CompositeDisposable;

public final class AddLoyaltyCardResponse extends ResponseSingle<SuccessAddLoyaltyCard> {
    private final KeyboardConversionViewModel viewModel;

    public AddLoyaltyCardResponse(KeyboardConversionViewModel viewModel, CompositeDisposable disposable) {
        super(disposable);
        this.viewModel = viewModel;
    }

    @Override
    public void onResponseError(String msg, int code) {
        // Posting is enough for the screen to react; the log call that follows only records the
        // same code and message.
        viewModel.getErrorResponse().postValue(new ErrorResponse(code, msg));
        Constants.INSTANCE.log("Error " + msg + " " + code);
    }

    @Override
    public void onResponseSuccess(SuccessAddLoyaltyCard result, String msg, int code) {
        if (result != null) {
            viewModel.addCardResult.postValue(result);
        } else {
            viewModel.getErrorResponse().postValue(new ErrorResponse(code, msg));
        }
    }
}
