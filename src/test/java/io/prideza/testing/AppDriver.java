package io.prideza.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import io.prideza.BuildConfig;
import io.prideza.core.network.api.AuthService;
import io.prideza.core.network.api.MemberService;
import io.prideza.core.utils.Cache;
import io.prideza.stubserver.StubServer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Drives the app as a phone would under Robolectric: starts activities, lets the main looper and
 * the stand-in server's answers run, follows each screen the app opens, and reads what a screen shows.
 */
public final class AppDriver {
    private static StubServer server;

    private AppDriver() {
    }

    /**
     * Robolectric gives each test a new Application while Cache keeps, per process, the preferences
     * editor of the first one it met: hand it the current app's preferences again.
     */
    public static void freshCache() throws ReflectiveOperationException {
        Cache.INSTANCE.context(ApplicationProvider.getApplicationContext());
        Field delegate = Cache.class.getDeclaredField("sharePrefEditorDelegate");
        delegate.setAccessible(true);
        Object lazy = delegate.get(null);
        Field value = lazy.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        value.set(lazy, kotlin.UNINITIALIZED_VALUE.INSTANCE);
        Field initializer = lazy.getClass().getDeclaredField("initializer");
        initializer.setAccessible(true);
        Field provider = Class.forName("io.prideza.core.utils.EditorProvider").getDeclaredField("INSTANCE");
        provider.setAccessible(true);
        initializer.set(lazy, provider.get(null));
    }

    /**
     * A phone creates the manifest's content providers as the app starts (Picasso.get() takes its
     * context from one); Robolectric creates them only on first use: use each once.
     */
    public static void startProviders() {
        Context context = ApplicationProvider.getApplicationContext();
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
            context.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
    }

    /**
     * The app keeps its popups in process-wide holders that skip a new popup while the held one
     * shows; a popup of an earlier test's activity would block this test's. Forget them.
     */
    private static void forgetDialogs() throws ReflectiveOperationException {
        for (String holder : new String[] {"io.prideza.core.utils.ui.CustomDialog",
                "io.prideza.core.utils.ui.LoadingDialog", "io.prideza.core.utils.ui.bottomdlg.CustomBottomDialog"}) {
            for (Field field : Class.forName(holder).getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && android.app.Dialog.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /** The stand-in API server on the address BuildConfig.BASE_URL names, in its seeded state. */
    public static synchronized StubServer server() throws ReflectiveOperationException {
        freshCache();
        startProviders();
        forgetDialogs();
        if (server == null) {
            server = StubServer.start(URI.create(BuildConfig.BASE_URL).getPort());
        }
        server.reset();
        return server;
    }

    /** Signs in through the app's own services and stores the session and profile as its login does. */
    public static void signIn(String phone, String pin) {
        Cache.INSTANCE.saveAuth(AuthService.AuthServiceHolder.getAuthService()
                .loginWithPin(phone, pin, "+62").blockingFirst().data());
        Cache.INSTANCE.saveProfile(MemberService.MemberServiceHolder.getMemberService()
                .fetchProfile().blockingFirst().data());
    }

    /** The first fragment of [type] that [activity] holds. */
    public static <T> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The launcher activity the manifest names, started as the home screen starts it. */
    public static Activity launch() throws ClassNotFoundException {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    public static Activity start(Intent intent) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets delayed work and network answers run for [millis] of clock and real time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Follows the screens [from] opens, one after another, until one opens no other; returns that one. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Activity current = from;
        for (int hops = 0; hops < 10; hops++) {
            settle(1500);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                return current;
            }
            current = start(next);
        }
        return current;
    }

    /** The screen's class and the texts and buttons shown on it, one a line. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("Screen: " + activity.getClass().getSimpleName() + "\n");
        for (String line : texts(activity.getWindow().getDecorView())) {
            out.append("  ").append(line).append('\n');
        }
        return out.toString();
    }

    public static List<String> texts(View root) {
        List<String> lines = new ArrayList<>();
        collect(root, lines);
        return lines;
    }

    /** The texts of every shown view under [root], also those scrolled out of the window. */
    public static List<String> allTexts(View root) {
        List<String> out = new ArrayList<>();
        collectAll(root, out);
        return out;
    }

    private static void collectAll(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectAll(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void collect(View view, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                boolean button = view instanceof Button || view.hasOnClickListeners();
                lines.add((button ? "[button] " : "") + text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), lines);
            }
        }
    }
}
