/*
 * Handles the Get Started button: it records that onboarding ran and moves to the login/register
 * screen through finishOnboarding.
 */
package io.prideza.features.entrance;

import android.view.View;

final class GetStartedClickListener implements View.OnClickListener {

    final OnBoardingActivity activity;

    GetStartedClickListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OnBoardingActivity.finishOnboarding(this.activity);
    }
}
