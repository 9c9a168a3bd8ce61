/*
 * Handles the response to the conversion-source page request made by loadFirstPage. It posts the
 * returned cards to loyalties, chooses the LoadState written to the view model's state field, and
 * advances loadedPage after a non-null body. Server and network errors go to the base class's
 * error response LiveData.
 */
package io.prideza.features.convert.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.prideza.core.network.response.ErrorResponse;
import io.prideza.core.network.rx.ResponseSingle;
import io.prideza.features.convert.viewmodel.LoyaltySelectViewModel.LoadState;
import io.prideza.features.membercard.model.MemberLoyaltyCardV4;
import io.prideza.features.membercard.model.MemberLoyaltyCardV4Response;
import io.reactivex.disposables.CompositeDisposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

public final class LoyaltyLoadObserver extends ResponseSingle<MemberLoyaltyCardV4Response> {
    final LoyaltySelectViewModel viewModel;

    LoyaltyLoadObserver(LoyaltySelectViewModel viewModel, CompositeDisposable compDisposable) {
        super(compDisposable);
        this.viewModel = viewModel;
    }

    @Override
    public void onResponseSuccess(@Nullable MemberLoyaltyCardV4Response response, @NonNull String message, int code) {
        if (response != null) {
            List<MemberLoyaltyCardV4> results = response.getCards();
            viewModel.loyalties.postValue(results);
            // A null or empty card list gives EMPTY_SEARCH when a query is typed and EMPTY_SOURCE
            // otherwise. For example, query "ab" with no cards gives EMPTY_SEARCH, an empty query
            // gives EMPTY_SOURCE, and any returned card gives SELECT_LOYALTIES.
            viewModel.state = (results == null || results.isEmpty())
                    ? (viewModel.readSearchQuery().length() > 0) ? LoadState.EMPTY_SEARCH : LoadState.EMPTY_SOURCE
                    : LoadState.SELECT_LOYALTIES;
            // Incremented for every non-null body, even one holding no cards. A null body leaves
            // the page unchanged.
            viewModel.loadedPage += 1;
        } else {
            viewModel.state = (viewModel.readSearchQuery().length() > 0) ? LoadState.EMPTY_SEARCH : LoadState.EMPTY_SOURCE;
        }

    }

    @Override
    public void onResponseError(@NonNull String msg, int code) {
        viewModel.getErrorResponse().postValue(new ErrorResponse(code, msg));
        viewModel.state = (viewModel.readSearchQuery().length() > 0) ? LoadState.EMPTY_SEARCH : LoadState.EMPTY_SOURCE;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        // Here the base onError runs first. Only connection and timeout failures then also post an
        // ErrorResponse with code 500 and an empty message.
        if (e instanceof ConnectException || e instanceof SocketTimeoutException) {
            viewModel.getErrorResponse().postValue(new ErrorResponse(500, ""));
        }
    }
}
