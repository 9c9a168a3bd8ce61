/*
 * Shows the about screen. onCreate binds the layout and wires the back button. It then starts the
 * view model's fetch and observes two live values. About data goes to AboutUsObserver, which fills
 * the subtitle and the link buttons. The loading flag shows or hides the shared LoadingDialog. The
 * view model is built lazily and cached, so every caller uses one instance.
 */
package io.prideza.features.settings.view;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import io.prideza.R;
import io.prideza.databinding.ActivityAboutUsBinding;
import io.prideza.core.ext.ActivityKt;
import io.prideza.core.platform.BaseActivity;
import io.prideza.core.utils.ui.LoadingDialog;
import io.prideza.features.settings.viewmodel.AboutUsViewModel;

public final class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {

    private AboutUsViewModel viewModel;

    // Created on first use.
    private AboutUsViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(AboutUsViewModel.class);
        }
        return viewModel;
    }

    // Lets the helper classes in this package reach the inherited binding.
    static ActivityAboutUsBinding bindingOf(AboutUsActivity activity) {
        return activity.getBinding();
    }

    private void initBinding() {
        bindView(R.layout.activity_settings_connect_with_us);
        getBinding().back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initSubscriber() {
        // The fetch starts before the observers attach, and LiveData hands its current value to a
        // newly added active observer, so a result already set is still shown.
        getViewModel().fetchAboutUs();
        getViewModel().getAboutUs().observe(this, new AboutUsObserver(this));
        getViewModel().getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean it) {
                if (it) {
                    LoadingDialog.INSTANCE.show(AboutUsActivity.this);
                } else {
                    LoadingDialog.INSTANCE.dismiss();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initSubscriber, because the observers read getBinding() when
        // data arrives.
        initBinding();
        initSubscriber();
        ActivityKt.setTransparentStatusBar(this);
    }
}
