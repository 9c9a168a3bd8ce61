/*
 * Keeps the onboarding screen in step with the pager. On each page selection it stores the index
 * in the activity, marks the matching one of three indicators as selected, and switches between
 * the Get Started button and the bottom navigation. Scroll callbacks do nothing.
 */
package io.prideza.features.entrance;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

import io.prideza.R;
import io.prideza.databinding.OnboardingBinding;

public final class OnboardingPageChangeListener implements ViewPager.OnPageChangeListener {

    OnboardingPageChangeListener(OnBoardingActivity activity) {

        super();
        this.activity = activity;
    }

    /**
     * The activity whose binding and currentPage this listener updates. It is set once in the
     * constructor.
     */
    final OnBoardingActivity activity;


    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int offsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // The index is stored first, so a Next tap after this advances from the newly selected
        // page.
        OnBoardingActivity.setCurrentPage(this.activity, position);
        OnboardingBinding binding = OnBoardingActivity.bindingOf(this.activity);
        // All three indicators are set on every call, so exactly one shows the selected drawable
        // for positions 0 to 2. For example, position 1 gives unselected, selected, unselected.
        binding.indicator1.setBackgroundResource(position == 0 ? R.drawable.drawable_onboarding_indicator_selected : R.drawable.drawable_onboarding_indicator_unselected);
        binding = OnBoardingActivity.bindingOf(this.activity);
        binding.indicator2.setBackgroundResource(position == 1 ? R.drawable.drawable_onboarding_indicator_selected : R.drawable.drawable_onboarding_indicator_unselected);
        binding = OnBoardingActivity.bindingOf(this.activity);
        // The same test written as an inequality: indicator3 shows as selected only at position 2.
        binding.indicator3.setBackgroundResource(position != 2 ? R.drawable.drawable_onboarding_indicator_unselected : R.drawable.drawable_onboarding_indicator_selected);
        // On the last page Get Started replaces the bottom navigation. INVISIBLE keeps the hidden
        // view's layout space.
        if (position == 2) {
            binding = OnBoardingActivity.bindingOf(this.activity);
            AppCompatButton getStartedButton = binding.buttonGetStarted;
            Intrinsics.areEqual(getStartedButton, "binding.buttonGetStarted");
            getStartedButton.setVisibility(View.VISIBLE);
            binding = OnBoardingActivity.bindingOf(this.activity);
            RelativeLayout bottomNavLayout = binding.bottomNavLayout;
            Intrinsics.areEqual(bottomNavLayout, "binding.bottomNavLayout");
            bottomNavLayout.setVisibility(View.INVISIBLE);
        } else {
            // Pages 0 and 1 hide Get Started and show the bottom navigation again, which also
            // undoes the last-page state after swiping back from page 2.
            binding = OnBoardingActivity.bindingOf(this.activity);
            AppCompatButton getStartedButton = binding.buttonGetStarted;
            Intrinsics.areEqual(getStartedButton, "binding.buttonGetStarted");
            getStartedButton.setVisibility(View.INVISIBLE);
            binding = OnBoardingActivity.bindingOf(this.activity);
            RelativeLayout bottomNavLayout = binding.bottomNavLayout;
            Intrinsics.areEqual(bottomNavLayout, "binding.bottomNavLayout");
            bottomNavLayout.setVisibility(View.VISIBLE);
        }

    }
}
