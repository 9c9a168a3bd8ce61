/*
 * Base binding for the main page layout that exposes its root layout, bottom navigation bar and
 * view pager as public fields; it declares no bindable variable and passes 0 as the local
 * observable count.
 */
package io.prideza.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MainBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout pageLayout;
    public final com.google.android.material.bottomnavigation.BottomNavigationView navigation;
    public final io.prideza.core.utils.ui.NonSwipeableViewPager viewPager;

    protected MainBinding(Object _bindingComponent, View _root, android.widget.RelativeLayout pageLayout, com.google.android.material.bottomnavigation.BottomNavigationView navigation, io.prideza.core.utils.ui.NonSwipeableViewPager viewPager) {
        super(_bindingComponent, _root, 0);
        this.pageLayout = pageLayout;
        this.navigation = navigation;
        this.viewPager = viewPager;
    }
}
