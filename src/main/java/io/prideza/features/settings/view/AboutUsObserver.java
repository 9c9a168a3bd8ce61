/*
 * Fills the about screen each time new about data arrives. The subtitle gets the description, and
 * the three link buttons get fresh listeners that hold this snapshot.
 */
package io.prideza.features.settings.view;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import io.prideza.databinding.ActivityAboutUsBinding;
import io.prideza.features.settings.model.AboutUs;

final class AboutUsObserver implements Observer<AboutUs> {
    final AboutUsActivity activity;

    @Override
    public final void onChanged(AboutUs aboutUs) {
        ActivityAboutUsBinding activityAboutUsBinding = AboutUsActivity.bindingOf(activity);
        TextView subTitle = activityAboutUsBinding.subTitle;
        String string = null;
        if (aboutUs != null) {
            string = aboutUs.getDescription();
        }
        // A null object or a null description both fall back to the fixed text, so the subtitle is
        // always set.
        if (string == null) {
            string = "Find the latest information about Fernwood App";
        }
        subTitle.setText(string);
        // Listeners are replaced on every change and keep the aboutUs passed here, even when it is
        // null.
        activityAboutUsBinding.facebookButton.setOnClickListener(new FacebookClickListener(this, aboutUs));
        activityAboutUsBinding.igButton.setOnClickListener(new IgClickListener(this, aboutUs));
        activityAboutUsBinding.webButton.setOnClickListener(new WebClickListener(this, aboutUs));
    }

    AboutUsObserver(AboutUsActivity activity) {
        this.activity = activity;
    }
}
