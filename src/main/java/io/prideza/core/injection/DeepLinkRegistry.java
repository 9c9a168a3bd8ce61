package io.prideza.core.injection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.prideza.core.injection.promo.Promo;
import io.prideza.features.entrance.SplashActivity;

/**
 * The route table DeepLinkDispatch 4.1.0's annotation processor would have generated (no processor
 * runs in this build). Every link opens the splash with the extras it reads:
 * prideza://promo/{id} → "promo" (Promo with that id),
 * prideza://addmembership/{id} → "type" = addmembership and "loyalty_id" = id,
 * prideza://gotomembership → "type" = gotomembership.
 * A link that matches no route, or an id that is not a number, fails the dispatch.
 */
public final class DeepLinkRegistry implements Parser {

    public static final List<DeepLinkEntry> REGISTRY = Collections.unmodifiableList(Arrays.asList(
            new DeepLinkEntry("prideza://promo/{id}", DeepLinkEntry.Type.METHOD, DeepLinkRegistry.class, "promo"),
            new DeepLinkEntry("prideza://addmembership/{id}", DeepLinkEntry.Type.METHOD, DeepLinkRegistry.class, "addMembership"),
            new DeepLinkEntry("prideza://gotomembership", DeepLinkEntry.Type.METHOD, DeepLinkRegistry.class, "goToMembership")
    ));

    @Override
    public DeepLinkEntry parseUri(String uri) {
        for (DeepLinkEntry entry : REGISTRY) {
            if (entry.matches(uri)) {
                return entry;
            }
        }
        return null;
    }

    public static Intent promo(Context context, Bundle extras) {
        return new Intent(context, SplashActivity.class)
                .putExtra("promo", new Promo(Integer.parseInt(extras.getString("id"))));
    }

    // The path parameter is named "id": the dispatcher copies it as a string extra after this
    // method returns, which would overwrite an int "loyalty_id".
    public static Intent addMembership(Context context, Bundle extras) {
        return new Intent(context, SplashActivity.class)
                .putExtra("type", "addmembership")
                .putExtra("loyalty_id", Integer.parseInt(extras.getString("id")));
    }

    public static Intent goToMembership(Context context) {
        return new Intent(context, SplashActivity.class)
                .putExtra("type", "gotomembership");
    }
}
