/*
 * Activity with no layout that decides where each launch goes and then finishes. With stored auth,
 * it sends deep link data to AppsFlyer and dispatches the launching intent through a new
 * AppDeepLinkRouter. Without auth, it starts SplashActivity instead.
 */
package io.prideza.features.entrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;

import io.prideza.core.injection.DeepLinkRegistry;
import io.prideza.core.utils.Cache;
import io.reactivex.disposables.CompositeDisposable;

public final class DispatcherActivity extends Activity {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean hasAuth;
        // Any non-null auth value counts as signed in.
        if(Cache.INSTANCE.getAuth() != null) {
            hasAuth = true;
        } else {
            hasAuth = false;
        }

        if(hasAuth) {
            AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
            appsFlyer.sendDeepLinkData((Activity)this);
            AppDeepLinkRouter router = new AppDeepLinkRouter(new DeepLinkRegistry());
            router.dispatchFrom((Activity)this, this.getIntent());
        } else {
            this.startActivity(new Intent((Context)this, SplashActivity.class));
        }

        // finish is reached on both branches, so this activity is never left in the back stack.
        this.finish();
    }

    @Override
    protected final void onDestroy() {
        this.disposables.clear();
        super.onDestroy();
    }
}
