/*
 * Advances the onboarding pager by one page, counting from the current page that the page change
 * listener stores.
 */
package io.prideza.features.entrance;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

final class NextPageClickListener implements View.OnClickListener {

    final OnBoardingActivity activity;

    NextPageClickListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ViewPager viewPager = OnBoardingActivity.viewPagerOf(this.activity);
        // If the target is past the last page, ViewPager clamps it to the last index, so tapping
        // on page 2 stays on page 2.
        int nextPage = OnBoardingActivity.getCurrentPage(this.activity) + 1;
        viewPager.setCurrentItem(nextPage);
    }
}
