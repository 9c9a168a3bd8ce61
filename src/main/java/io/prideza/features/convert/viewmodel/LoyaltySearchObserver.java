/*
 * Handles the destination search made by LoyaltySelectViewModel.search. It mirrors
 * LoyaltyLoadObserver but writes searchResults and searchPage, and uses EMPTY_DESTINATION as the
 * empty state when no query is typed. Unlike the source loader, the null-body and server-error
 * paths also post an empty list to searchResults, replacing any earlier result list.
 */
package io.prideza.features.convert.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.collections.CollectionsKt;

import io.prideza.core.network.response.ErrorResponse;
import io.prideza.core.network.rx.ResponseSingle;
import io.prideza.features.convert.viewmodel.LoyaltySelectViewModel.LoadState;
import io.prideza.features.membercard.model.MemberLoyaltyCardV4;
import io.prideza.features.membercard.model.MemberLoyaltyCardV4Response;
import io.reactivex.disposables.CompositeDisposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

public final class LoyaltySearchObserver extends ResponseSingle<MemberLoyaltyCardV4Response> {
    final LoyaltySelectViewModel viewModel;

    LoyaltySearchObserver(CompositeDisposable compDisposable, LoyaltySelectViewModel viewModel) {
        super(compDisposable);
        this.viewModel = viewModel;
    }

    @Override
    public void onResponseSuccess(@Nullable MemberLoyaltyCardV4Response response, @NonNull String message, int code) {
        if (response != null) {
            List<MemberLoyaltyCardV4> results = response.getCards();
            viewModel.searchResults.postValue(results);
            // With no cards, a non-empty query gives EMPTY_SEARCH and an empty query gives
            // EMPTY_DESTINATION. Any returned card makes the list selectable.
            viewModel.state = (results == null || results.isEmpty())
                    ? (viewModel.readSearchQuery().length() > 0) ? LoadState.EMPTY_SEARCH : LoadState.EMPTY_DESTINATION
                    : LoadState.SELECT_LOYALTIES;
            viewModel.searchPage += 1;
        } else {
            // A null body is reported as plain text built from the code and message, such as
            // "Error (404) : Not found", rather than as an ErrorResponse.
            viewModel.messages.postValue("Error (" + code + ") : " + message);
            viewModel.searchResults.postValue(CollectionsKt.emptyList());
            viewModel.state = (viewModel.readSearchQuery().length() > 0) ? LoadState.EMPTY_SEARCH : LoadState.EMPTY_DESTINATION;
        }
    }

    @Override
    public void onResponseError(@NonNull String msg, int code) {
        viewModel.getErrorResponse().postValue(new ErrorResponse(code, msg));
        viewModel.searchResults.postValue(CollectionsKt.emptyList());
        viewModel.state = (viewModel.readSearchQuery().length() > 0) ? LoadState.EMPTY_SEARCH : LoadState.EMPTY_DESTINATION;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        // Posted after the base onError, and only for connection and timeout failures.
        // searchResults and state are not changed on this path.
        if (e instanceof ConnectException || e instanceof SocketTimeoutException) {
            viewModel.getErrorResponse().postValue(new ErrorResponse(500, ""));
        }
    }
}
