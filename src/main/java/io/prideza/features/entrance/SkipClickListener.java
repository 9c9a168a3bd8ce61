/*
 * Handles the Skip button by ending onboarding from any page through finishOnboarding, the same
 * path Get Started uses.
 */
package io.prideza.features.entrance;

import android.view.View;

final class SkipClickListener implements View.OnClickListener {

    final OnBoardingActivity activity;

    SkipClickListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OnBoardingActivity.finishOnboarding(this.activity);
    }
}
