/*
 * Loads conversion rates for a conversion ID and type, filtered by the current search text, and
 * publishes them in conversionRates. The request runs on the IO scheduler and its result is
 * observed on the main thread. The response handler receives the view model's composite
 * disposable. A null body or a server error leaves the list as it was.
 */
package io.prideza.features.convert.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import io.prideza.core.network.api.LoyaltyService;
import io.prideza.core.network.rx.ResponseSingle;
import io.prideza.core.platform.BaseViewModel;
import io.prideza.features.convert.model.ConversionRate;
import io.prideza.features.convert.model.ConversionRateResponse;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ConversionRateViewModel extends BaseViewModel {

    public final MutableLiveData<List<ConversionRate>> conversionRates = new MutableLiveData<>();
    /**
     * Holds the search text sent with every load. It starts empty, and a null value is sent as an
     * empty string.
     */
    public final ObservableField<String> searchQuery = new ObservableField<>("");

    private LoyaltyService getLoyaltyService() {
        return LoyaltyService.holder.getLoyaltyService();
    }

    public final void loadConversionRates(int conversionID, String type) {
        LoyaltyService loyaltyService = getLoyaltyService();
        String query = searchQuery.get();
        // The values 1 and 20 and the empty list are passed the same way on every call. No other
        // values for these arguments are used in this class.
        loyaltyService.fetchConversionRates(
                conversionID,
                type,
                query == null ? "" : query,
                1,
                20,
                CollectionsKt.emptyList()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSingle<ConversionRateResponse>(getCompositeDisposable()) {
                    @Override
                    public void onResponseSuccess(ConversionRateResponse result, String msg, int code) {
                        if (result != null) {
                            // The list from the body is posted as returned, whatever its size.
                            List<ConversionRate> listData = result.getConversionRate();
                            conversionRates.postValue(listData);
                        }
                    }

                    @Override
                    public void onResponseError(String msg, int code) {
                        // Errors are ignored; the list keeps its last value.
                    }
                });
    }
}
