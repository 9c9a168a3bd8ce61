/*
 * Handles the info button by showing SelectLoyaltyCardDialog, built with newInstance(false),
 * through the activity's support fragment manager under the tag Conversion Rate.
 */
package io.prideza.features.convert.view;

import android.view.View;

final class InfoClickListener implements View.OnClickListener {

    final ConversionRateActivity activity;

    InfoClickListener(ConversionRateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SelectLoyaltyCardDialog.Factory companion = SelectLoyaltyCardDialog.Factory;
        String tag = "Conversion Rate";
        companion.newInstance(false).show(this.activity.getSupportFragmentManager(), tag);
    }
}
