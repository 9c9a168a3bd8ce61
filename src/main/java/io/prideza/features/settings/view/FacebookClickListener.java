/*
 * Opens the Facebook link from the about data captured when the listener was built, through the
 * activity reached via the observer.
 */
package io.prideza.features.settings.view;

import android.view.View;

import io.prideza.features.settings.model.AboutUs;

final class FacebookClickListener implements View.OnClickListener {

    final AboutUsObserver observer;
    final AboutUs aboutUs;

    @Override
    public final void onClick(View view) {
        AboutUsActivity aboutUsActivity = observer.activity;
        AboutUs aboutUs = this.aboutUs;
        // With no about data, null is still passed to openWebView rather than the call being
        // skipped.
        aboutUsActivity.openWebView(aboutUs != null ? aboutUs.getFacebookUrl() : null);
    }

    FacebookClickListener(AboutUsObserver observer, AboutUs aboutUs) {
        this.observer = observer;
        this.aboutUs = aboutUs;
    }
}
