package io.prideza.features.entrance;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.os.Bundle;
import android.os.UserHandle;
import android.view.View;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;

import io.prideza.core.platform.BaseActivity;
import io.prideza.testing.AppDriver;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/** Steps the entrance tests share: a stored sign-in, typing a PIN, and the analytics events the app logs. */
public final class EntranceSteps {

    private EntranceSteps() {
    }

    /** Taps the digits on a PIN screen's keypad and lets the server answer. */
    static void typePin(Activity screen, String pin) throws ReflectiveOperationException {
        Object binding = ((BaseActivity<?>) screen).getBinding();
        for (char digit : pin.toCharArray()) {
            ((View) binding.getClass().getField("digitButton" + digit).get(binding)).performClick();
        }
        AppDriver.settle(1500);
    }

    /** Plays Amplitude's part: takes the place of its default client and keeps the names of the events logged. */
    static final class Analytics extends AmplitudeClient {
        final List<String> events = new ArrayList<>();
        private final AmplitudeClient replaced = Amplitude.getInstance();

        Analytics() throws ReflectiveOperationException {
            swap(replaced, this);
        }

        @Override
        public synchronized void logEvent(String eventType, JSONObject eventProperties) {
            events.add(eventType);
        }

        void stop() throws ReflectiveOperationException {
            swap(this, replaced);
        }

        @SuppressWarnings("unchecked")
        private static void swap(AmplitudeClient from, AmplitudeClient to) throws ReflectiveOperationException {
            Field field = Amplitude.class.getDeclaredField("instances");
            field.setAccessible(true);
            for (Map.Entry<String, AmplitudeClient> entry : ((Map<String, AmplitudeClient>) field.get(null)).entrySet()) {
                if (entry.getValue() == from) {
                    entry.setValue(to);
                }
            }
        }
    }

    /**
     * Robolectric 4.18 drops the activities a TaskStackBuilder starts (they go through
     * startActivitiesAsUser, which it does not record); this sends them through startActivities,
     * which it records like any started activity.
     */
    @Implements(TaskStackBuilder.class)
    public static class RecordedTaskStack {
        @RealObject
        private TaskStackBuilder real;

        @Implementation
        protected void startActivities(Bundle options, UserHandle userHandle) {
            Context source = ReflectionHelpers.getField(real, "mSourceContext");
            source.startActivities(real.getIntents(), options);
        }
    }
}
