/*
 * Onboarding page whose layout is chosen from the integer page argument, which is read once in
 * onCreate. Page 0 and page 1 each get their own layout, and any other value gets the third. The
 * inflated view is tagged with its page number.
 */
package io.prideza.features.entrance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import io.prideza.R;

import java.util.HashMap;

public final class OnBoardingPageFragment extends Fragment {

    /**
     * Holds no state. Its byte constructor only forwards to the private one.
     */
    public static final Companion Companion = new Companion((byte) 0);
    private int page;
    private HashMap _$_findViewCache;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        // With no arguments at all, this throws a NullPointerException. With arguments but no page
        // key, the RuntimeException below is thrown instead.
        if (arguments == null) {
            Intrinsics.throwNpe();
        }

        if (!arguments.containsKey("page")) {
            throw new RuntimeException("Fragment must contain a \"page\" argument!");
        } else {
            arguments = this.getArguments();
            if (arguments == null) {
                Intrinsics.throwNpe();
            }

            this.page = arguments.getInt("page");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        int currentPage = this.page;
        // The third layout is the default, so page 2 and any out-of-range value, for example 5,
        // use it.
        int layout = R.layout.fragment_onboarding_3;
        switch (currentPage) {
        case 0:
            layout = R.layout.fragment_onboarding_1;
            break;
        case 1:
            layout = R.layout.fragment_onboarding_2;
        }

        FragmentActivity activity = this.getActivity();
        LayoutInflater activityInflater;
        View view;
        // Inflates with the host activity's inflater rather than the one passed in, and returns
        // null when the fragment has no activity. Passing false leaves adding the view to the
        // container to its parent.
        if (activity != null && (activityInflater = activity.getLayoutInflater()) != null) {
            view = activityInflater.inflate(layout, container, false);
        } else {
            view = null;
        }
        if (view != null) {
            // The tag holds the page index as a boxed Integer.
            view.setTag(page);
        }

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The view cache is cleared along with the view, because any cached views belong to the
        // destroyed hierarchy.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public static final class Companion {
        private Companion() {

        }

        public Companion(byte marker) {
            this();
        }
    }
}
