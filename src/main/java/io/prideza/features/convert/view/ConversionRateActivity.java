/*
 * Shows a loyalty card on a two-tab From/To screen. The card's id, image URL, background color and
 * background logo come from intent extras, each read lazily on first use. onCreate binds the
 * layout, wires the info and close buttons and gives the tab layout a pager with two fixed
 * fragments. It then posts a card built from the extras to a LiveData, whose observer copies it
 * into the binding. Until that posted value arrives, the binding shows the empty card set at the
 * start of onCreate.
 */
package io.prideza.features.convert.view;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.google.android.material.tabs.TabLayout;

import io.prideza.core.platform.BaseActivity;
import io.prideza.databinding.LoyaltyHomeBindingBase;
import io.prideza.features.newcard.model.LoyaltyCard;

import java.util.HashMap;

public final class ConversionRateActivity extends BaseActivity<LoyaltyHomeBindingBase> {

    // Property references for the values read lazily from the intent extras.
    static final KProperty[] delegatedProperties = {
        (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ConversionRateActivity.class), "id", "getId()I")),
        (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ConversionRateActivity.class), "imgUrl", "getImgUrl()Ljava/lang/String;")),
        (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ConversionRateActivity.class), "bgColor", "getBgColor()Ljava/lang/String;")),
        (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ConversionRateActivity.class), "bgLogo", "getBgLogo()Ljava/lang/String;")),
        (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ConversionRateActivity.class), "unit", "getUnit()Ljava/lang/String;")),
        (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ConversionRateActivity.class), "name", "getName()Ljava/lang/String;"))
    };
    /**
     * Set from the binding in onCreate. Every later read checks it for null and throws an
     * uninitialized-property exception, so it cannot be used before onCreate.
     */
    private ViewPager viewPager;
    /**
     * Stays null until the first cached lookup, which creates it.
     */
    private HashMap _$_findViewCache;
    /**
     * Each Lazy wraps one provider below and calls it at most once, on the first getValue. The
     * result is then kept for this activity instance, even if the intent is replaced later.
     */
    private final Lazy idLazy;
    private final Lazy imgUrlLazy;
    private final Lazy bgColorLazy;
    private final Lazy bgLogoLazy;
    private final Lazy unitLazy;
    private final Lazy nameLazy;
    /**
     * onCreate posts the card to this LiveData, and ConversionRateObserver copies each delivered
     * value into the binding.
     */
    MutableLiveData<LoyaltyCard> loyaltyCardLiveData;

    /**
     * Both pages are built once in the constructor, and getItem returns those same instances
     * instead of creating new ones.
     */
    public final class ConversionRatePagerAdapter extends FragmentStatePagerAdapter {

        private ConversionRateFragment fragment;
        private ConversionRateFragment2 fragment2;

        public ConversionRatePagerAdapter(FragmentManager manager) {
            super(manager);
            Intrinsics.checkParameterIsNotNull(manager, "manager");
            ConversionRateFragment.Companion fragmentCompanion = ConversionRateFragment.Companion;
            this.fragment = new ConversionRateFragment();
            ConversionRateFragment2.Companion fragment2Companion = ConversionRateFragment2.Companion;
            this.fragment2 = new ConversionRateFragment2();
        }

        @Override
        public final int getCount() {
            return 2;
        }

        @Override
        public final Fragment getItem(int n){
            // Any position other than 0 maps to fragment2. With getCount at 2, ViewPager only asks
            // for positions 0 and 1.
            return (Fragment) (n != 0 ? this.fragment2 : this.fragment);

        }

        @Override
        public final CharSequence getPageTitle(int n){
            // setupWithViewPager in onCreate turns these into tab labels: position 0 shows From
            // and position 1 shows To.
            return (CharSequence) (n != 0 ? "To" : "From");
        }
    }

    /**
     * Empties the map but keeps it allocated, so each later lookup calls findViewById again.
     */
    public final void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * findViewById runs only when the id has no cached entry. A null result is stored too, but it
     * reads back as a miss, so that id is looked up again next time.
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
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The layout must be bound here, before any getBinding call below.
        this.bindView(io.prideza.R.layout.activity_conversion_rate);
        ((LoyaltyHomeBindingBase) this.getBinding()).setLoyaltyCard(new LoyaltyCard());
        ((LoyaltyHomeBindingBase) this.getBinding()).infoButton.setOnClickListener(new InfoClickListener(this));
        ViewPager bindingPager = ((LoyaltyHomeBindingBase) this.getBinding()).viewPager;
        Intrinsics.areEqual(bindingPager, "binding.viewPager");
        this.viewPager = bindingPager;
        ViewPager pager = this.viewPager;
        if (pager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        }
        FragmentManager manager = this.getSupportFragmentManager();
        Intrinsics.areEqual(manager, "supportFragmentManager");
        // The support fragment manager passed here owns both page fragments.
        pager.setAdapter((PagerAdapter)(new ConversionRatePagerAdapter(manager)));
        TabLayout tabLayout = ((LoyaltyHomeBindingBase) this.getBinding()).tabLayout;
        ViewPager tabPager = this.viewPager;
        if (tabPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        }
        // Because this runs after setAdapter, the tabs are created straight away from the
        // adapter's two page titles.
        tabLayout.setupWithViewPager(tabPager);
        ((LoyaltyHomeBindingBase) this.getBinding()).closeButton.setOnClickListener(new CloseClickListener(this));
        ViewPager currentPager = this.viewPager;
        if (currentPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        }
        // Opens on the From page.
        currentPager.setCurrentItem(0);
        // A limit of 4 is more than the two pages, so neither fragment is torn down when it goes
        // off screen.
        currentPager.setOffscreenPageLimit(4);
        // Registered before the first postValue. The observer is tied to this activity's
        // lifecycle, so it stops receiving updates once the activity is destroyed.
        this.loyaltyCardLiveData.observe((LifecycleOwner)this, (Observer)(new ConversionRateObserver<>(this)));
        // Only id, imgUrl, bgColor and bgLogo replace the defaults (taken from d). id is -1 when the
        // extra is absent.
        LoyaltyCard d = new LoyaltyCard();
        // postValue delivers on the main thread after this call returns. IdProvider yields a boxed
        // Integer, so the value is read through Number.
        this.loyaltyCardLiveData.postValue(new LoyaltyCard(((Number) this.idLazy.getValue()).intValue(), d.getName(), d.getAbout(), (String) this.imgUrlLazy.getValue(), (String) this.bgColorLazy.getValue(), d.getTextColor(), d.getTypeId(), d.getLongLogo(), d.getMasterUnit(), d.getUnit(), (String) this.bgLogoLazy.getValue(), d.getSignUpLink(), d.getUseBalance(), d.getPromos(), d.getWordingNote(), d.is_token_expired(), d.getRenew_token_url(), d.getUniqueName(), d.getProcessTime(), d.getPoint()));

    }

    /**
     * Only the lazy wrappers and the LiveData are created here. No provider touches the intent
     * until its value is first read.
     */
    public ConversionRateActivity() {
        super();
        this.idLazy = LazyKt.lazy((Function0) new IdProvider());
        this.imgUrlLazy = LazyKt.lazy((Function0) new ImgUrlProvider());
        this.bgColorLazy = LazyKt.lazy((Function0) new BgColorProvider());
        this.bgLogoLazy = LazyKt.lazy((Function0) new BgLogoProvider());
        this.unitLazy = LazyKt.lazy((Function0) new UnitProvider());
        this.nameLazy = LazyKt.lazy((Function0) new NameProvider());
        this.loyaltyCardLiveData = new MutableLiveData<>();
    }

    /**
     * Lets ConversionRateObserver reach the binding from outside this class. It is only meaningful
     * after bindView has run in onCreate.
     */
    public static final LoyaltyHomeBindingBase bindingOf(ConversionRateActivity activity) {
        return (LoyaltyHomeBindingBase) activity.getBinding();
    }

    /**
     * Returns the bg_color string extra, or null when the intent lacks it.
     */
    final class BgColorProvider extends Lambda implements Function0 {

        BgColorProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return ConversionRateActivity.this.getIntent().getStringExtra("bg_color");
        }
    }
    /**
     * Returns the bg_logo extra, or null when it is absent.
     */
    final class BgLogoProvider extends Lambda implements Function0 {

        BgLogoProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return ConversionRateActivity.this.getIntent().getStringExtra("bg_logo");
        }
    }
    /**
     * getIntExtra returns a primitive int, which invoke boxes to an Integer.
     */
    final class IdProvider extends Lambda implements Function0 {

        IdProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return ConversionRateActivity.this.getIntent().getIntExtra("id", -1);
        }
    }
    /**
     * Returns the img_url extra, or null when it is absent.
     */
    final class ImgUrlProvider extends Lambda implements Function0 {

        ImgUrlProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return ConversionRateActivity.this.getIntent().getStringExtra("img_url");
        }
    }
    /**
     * Returns the name extra, or null when it is absent.
     */
    final class NameProvider extends Lambda implements Function0 {

        NameProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return ConversionRateActivity.this.getIntent().getStringExtra("name");
        }
    }
    /**
     * Returns the unit extra, or null when it is absent.
     */
    final class UnitProvider extends Lambda implements Function0 {

        UnitProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return ConversionRateActivity.this.getIntent().getStringExtra("unit");
        }
    }
}
