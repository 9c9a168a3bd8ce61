/*
 * Copies each card the activity's LiveData delivers into the activity's binding, reached through
 * bindingOf, so the layout shows that card. The untyped value is cast to LoyaltyCard first.
 */
package io.prideza.features.convert.view;

import androidx.lifecycle.Observer;

import io.prideza.features.newcard.model.LoyaltyCard;

final class ConversionRateObserver<T> implements Observer {

    final ConversionRateActivity activity;

    ConversionRateObserver(ConversionRateActivity activity) {

        super();
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        LoyaltyCard card = (LoyaltyCard) value;
        ConversionRateActivity.bindingOf(this.activity).setLoyaltyCard(card);
    }
}
