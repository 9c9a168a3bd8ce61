/*
 * Closes the conversion-rate screen: any click on the view it is attached to finishes the given
 * activity.
 */
package io.prideza.features.convert.view;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    final ConversionRateActivity activity;

    CloseClickListener(ConversionRateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
