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
import c.d.b.i;
import c.d.b.l;
import c.d.b.n;

import com.google.android.material.tabs.TabLayout;

import io.prideza.core.platform.BaseActivity;
import io.prideza.databinding.LoyaltyHomeBindingBase;
import io.prideza.features.newcard.model.LoyaltyCard;

import java.util.HashMap;

/**
 * Two-tab screen for one loyalty card. The card data comes from the intent extras "id", "img_url",
 * "bg_color", "bg_logo", "unit" and "name".
 */
public final class ConversionRateActivity extends BaseActivity<LoyaltyHomeBindingBase> {

    // Property references for the values read lazily from the intent extras.
    static final c.f.e_2[] delegatedProperties = {
        (c.f.e_2) n.a(new l(n.a(ConversionRateActivity.class), "id", "getId()I")),
        (c.f.e_2) n.a(new l(n.a(ConversionRateActivity.class), "imgUrl", "getImgUrl()Ljava/lang/String;")),
        (c.f.e_2) n.a(new l(n.a(ConversionRateActivity.class), "bgColor", "getBgColor()Ljava/lang/String;")),
        (c.f.e_2) n.a(new l(n.a(ConversionRateActivity.class), "bgLogo", "getBgLogo()Ljava/lang/String;")),
        (c.f.e_2) n.a(new l(n.a(ConversionRateActivity.class), "unit", "getUnit()Ljava/lang/String;")),
        (c.f.e_2) n.a(new l(n.a(ConversionRateActivity.class), "name", "getName()Ljava/lang/String;"))
    };
    private ViewPager viewPager;
    private HashMap _$_findViewCache;
    /**
     * Each holder wraps one of the provider classes below. The intent is read only when onCreate
     * asks for the value.
     */
    private final c.d_2 idLazy;
    private final c.d_2 imgUrlLazy;
    private final c.d_2 bgColorLazy;
    private final c.d_2 bgLogoLazy;
    private final c.d_2 unitLazy;
    private final c.d_2 nameLazy;
    /**
     * Card shown by the layout. Every value posted here replaces the binding's card through
     * ConversionRateObserver.
     */
    MutableLiveData<LoyaltyCard> loyaltyCardLiveData;

    /**
     * Both pages are built once in the constructor, so getItem returns the same two instances on
     * every call.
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
            // Position 0 is the "From" page. Any other position gives the "To" page.
            return (Fragment) (n != 0 ? this.fragment2 : this.fragment);

        }

        @Override
        public final CharSequence getPageTitle(int n){
            return (CharSequence) (n != 0 ? "To" : "From");
        }
    }

    @Override
    public final void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * A view that is not found is stored as null, so it is looked up again on the next call.
     */
    @Override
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
        this.bindView(io.prideza.R.layout.activity_conversion_rate);
        // Kotlin default-arguments constructor: every set bit of the mask leaves that parameter at its default.
        ((LoyaltyHomeBindingBase) this.getBinding()).setLoyaltyCard(new LoyaltyCard(0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1048575, null));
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
        pager.setAdapter((PagerAdapter)(new ConversionRatePagerAdapter(manager)));
        TabLayout tabLayout = ((LoyaltyHomeBindingBase) this.getBinding()).tabLayout;
        ViewPager tabPager = this.viewPager;
        if (tabPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        }
        tabLayout.setupWithViewPager(tabPager);
        ((LoyaltyHomeBindingBase) this.getBinding()).closeButton.setOnClickListener(new CloseClickListener(this));
        ViewPager currentPager = this.viewPager;
        if (currentPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        }
        currentPager.setCurrentItem(0);
        currentPager.setOffscreenPageLimit(4);
        // The observer is registered before the post, so the posted card reaches the binding. It
        // is delivered on the main thread once the activity is started.
        this.loyaltyCardLiveData.observe((LifecycleOwner)this, (Observer)(new ConversionRateObserver<>(this)));
        // 1047526 is 1048575 minus 1049 (bits 0, 3, 4 and 10), so only id, imgUrl, bgColor and
        // bgLogo replace their defaults. id is -1 when the extra is absent.
        this.loyaltyCardLiveData.postValue(new LoyaltyCard(((Number) this.idLazy.a()).intValue(), null, null, (String) this.imgUrlLazy.a(), (String) this.bgColorLazy.a(), null, null, null, null, null, (String) this.bgLogoLazy.a(), null, null, null, null, null, null, null, null, null, 1047526, null));

    }

    public ConversionRateActivity() {
        super();
        this.idLazy = c.e_2.a((c.d.a.a_2) new IdProvider());
        this.imgUrlLazy = c.e_2.a((c.d.a.a_2) new ImgUrlProvider());
        this.bgColorLazy = c.e_2.a((c.d.a.a_2) new BgColorProvider());
        this.bgLogoLazy = c.e_2.a((c.d.a.a_2) new BgLogoProvider());
        this.unitLazy = c.e_2.a((c.d.a.a_2) new UnitProvider());
        this.nameLazy = c.e_2.a((c.d.a.a_2) new NameProvider());
        this.loyaltyCardLiveData = new MutableLiveData<>();
    }

    /**
     * Lets ConversionRateObserver set a card on this activity's binding.
     */
    public static final LoyaltyHomeBindingBase bindingOf(ConversionRateActivity activity) {
        return (LoyaltyHomeBindingBase) activity.getBinding();
    }

    /**
     * Each provider returns one intent extra, or null when that string extra is absent.
     */
    final class BgColorProvider extends i implements c.d.a.a_2 {

        BgColorProvider() {
            super(0);
        }

        @Override
        public final Object a() {
            return ConversionRateActivity.this.getIntent().getStringExtra("bg_color");
        }
    }
    final class BgLogoProvider extends i implements c.d.a.a_2 {

        BgLogoProvider() {
            super(0);
        }

        @Override
        public final Object a() {
            return ConversionRateActivity.this.getIntent().getStringExtra("bg_logo");
        }
    }
    final class IdProvider extends i implements c.d.a.a_2 {

        IdProvider() {
            super(0);
        }

        @Override
        public final Object a() {
            // -1 marks a missing "id" extra.
            return ConversionRateActivity.this.getIntent().getIntExtra("id", -1);
        }
    }
    final class ImgUrlProvider extends i implements c.d.a.a_2 {

        ImgUrlProvider() {
            super(0);
        }

        @Override
        public final Object a() {
            return ConversionRateActivity.this.getIntent().getStringExtra("img_url");
        }
    }
    final class NameProvider extends i implements c.d.a.a_2 {

        NameProvider() {
            super(0);
        }

        @Override
        public final Object a() {
            return ConversionRateActivity.this.getIntent().getStringExtra("name");
        }
    }
    final class UnitProvider extends i implements c.d.a.a_2 {

        UnitProvider() {
            super(0);
        }

        @Override
        public final Object a() {
            return ConversionRateActivity.this.getIntent().getStringExtra("unit");
        }
    }
}
