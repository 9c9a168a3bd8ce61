/*
 * Declares the views of the onboarding screen: a view pager of pages, three indicator views, next,
 * skip and get-started buttons, and a bottom navigation layout. A concrete subclass passes the
 * located views to the constructor, which keeps each in a public final field. With no bindable
 * variables, screen code updates the pager and indicators through these fields directly.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Base for the onboarding screen (activity_onboarding): the page pager, three page indicators and
 * the next / skip / get started buttons. No variables.
 */
public abstract class OnboardingBinding extends ViewDataBinding {
  public final RelativeLayout bottomNavLayout;

  public final AppCompatButton buttonGetStarted;

  public final View indicator1;

  public final TextView buttonNext;

  public final View indicator2;

  public final TextView buttonSkip;

  public final View indicator3;

  public final ViewPager viewPager;

  protected OnboardingBinding(Object _bindingComponent, View _root, RelativeLayout bottomNavLayout,
      AppCompatButton buttonGetStarted, View indicator1, TextView buttonNext, View indicator2,
      TextView buttonSkip, View indicator3, ViewPager viewPager) {
    // Zero observable slots, matching the absence of variables.
    super(_bindingComponent, _root, 0);
    this.bottomNavLayout = bottomNavLayout;
    this.buttonGetStarted = buttonGetStarted;
    this.indicator1 = indicator1;
    this.buttonNext = buttonNext;
    this.indicator2 = indicator2;
    this.buttonSkip = buttonSkip;
    this.indicator3 = indicator3;
    this.viewPager = viewPager;
  }
}
