/*
 * Runs a three-page onboarding pager with Next, Skip and Get Started buttons. onCreate binds a
 * fullscreen layout, attaches the click listeners, then installs an adapter that creates one page
 * fragment per position, plus a page change listener. The listeners reach this activity's private
 * pager, current page index and binding through the static accessors here. Skip and Get Started
 * both end in finishOnboarding, which stores the first-run flag, opens login/register and closes
 * onboarding.
 */
package io.prideza.features.entrance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

import io.prideza.R;
import io.prideza.core.ext.ActivityKt;
import io.prideza.core.platform.BaseActivity;
import io.prideza.core.utils.Cache;
import io.prideza.databinding.OnboardingBinding;
import io.prideza.features.auth.view.LoginRegisterActivity;

import java.util.HashMap;

public final class OnBoardingActivity extends BaseActivity<OnboardingBinding> {

    /**
     * Assigned in onCreate. viewPagerOf throws if it is read before then.
     */
    private ViewPager viewPager;
    /**
     * Written only by OnboardingPageChangeListener and read by the Next button. It starts at 0,
     * matching the pager's first page.
     */
    private int currentPage;
    private HashMap _$_findViewCache;

    /**
     * FragmentPagerAdapter keeps the fragments it has created in the fragment manager, so getItem
     * runs only when a position has no fragment there yet.
     */
    public final class OnBoardingPagerAdapter extends FragmentPagerAdapter {

        public OnBoardingPagerAdapter(FragmentManager fm) {
            super(fm);
            Intrinsics.checkParameterIsNotNull(fm, "fm");
        }

        @Override
        public final Fragment getItem(int position){
            // The position goes in as the page argument, which OnBoardingPageFragment requires and
            // uses to pick its layout.
            OnBoardingPageFragment.Companion companion = OnBoardingPageFragment.Companion;
            OnBoardingPageFragment fragment = new OnBoardingPageFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("page", position);
            fragment.setArguments(arguments);
            return fragment;

        }

        @Override
        public final int getCount() {
            // Three matches the three layouts in OnBoardingPageFragment and the three indicators
            // in OnboardingPageChangeListener.
            return 3;
        }
    }

    /**
     * Returns the pager, or throws when onCreate has not assigned it yet.
     */
    public static final ViewPager viewPagerOf(OnBoardingActivity activity) {
        ViewPager pager = activity.viewPager;
        if (pager != null) {
            return pager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        }
        return pager;
    }

    /**
     * Called from onPageSelected, so the Next button advances from the page actually on screen.
     */
    public final static void setCurrentPage(OnBoardingActivity activity, int currentPage) {
        activity.currentPage = currentPage;
    }

    public static final int getCurrentPage(OnBoardingActivity activity) {
        return activity.currentPage;
    }

    /**
     * The flag is stored before the next screen starts, and finish then removes onboarding, so
     * pressing back does not return to it.
     */
    public static final void finishOnboarding(OnBoardingActivity activity) {
        Cache.INSTANCE.setFirstRunOnboarding();
        ActivityKt.startNoDuplicateActivity(activity, new Intent(activity, LoginRegisterActivity.class));
        activity.finish();
    }

    public static final OnboardingBinding bindingOf(OnBoardingActivity activity) {
        return activity.getBinding();
    }

    /**
     * Empties the view cache but keeps the map allocated.
     */
    public final void _$_clearFindViewByIdCache() {
        HashMap viewCache = this._$_findViewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Works like the cache in ConversionRateActivity: findViewById runs whenever the id has no
     * non-null cached view.
     */
    public final View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the layout in fullscreen mode. Every getBinding call below depends on this having
        // run first.
        this.bindViewFullscreen(R.layout.activity_onboarding);
        OnboardingBinding binding = this.getBinding();
        // Next reads currentPage, which is still 0 at this point, matching the first page.
        binding.buttonNext.setOnClickListener(new NextPageClickListener(this));
        binding = this.getBinding();
        binding.buttonGetStarted.setOnClickListener(new GetStartedClickListener(this));
        binding = this.getBinding();
        binding.buttonSkip.setOnClickListener(new SkipClickListener(this));
        binding = this.getBinding();
        ViewPager bindingPager = binding.viewPager;
        Intrinsics.areEqual(bindingPager, "binding.viewPager");
        this.viewPager = bindingPager;
        // Each failed null check falls through to the single throw at the end. In the normal case,
        // the method returns right after adding the page listener.
        ViewPager pager = viewPager;
        if (pager != null) {
            FragmentManager manager = this.getSupportFragmentManager();
            Intrinsics.areEqual(manager, "supportFragmentManager");
            pager.setAdapter(new OnBoardingPagerAdapter(manager));
            pager = viewPager;
            if (pager != null) {
                // With only three pages, a limit of 3 keeps every page alive once it has been
                // created.
                pager.setOffscreenPageLimit(3);
                pager = viewPager;
                if (pager != null) {
                    // This listener keeps currentPage, the indicators and the button visibility in
                    // step with the selected page.
                    pager.addOnPageChangeListener(new OnboardingPageChangeListener(this));
                    return;
                }
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
    }
}
