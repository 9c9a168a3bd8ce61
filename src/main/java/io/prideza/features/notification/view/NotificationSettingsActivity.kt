/*
 * Shows three notification toggles (promo, others, conversion) and keeps them in step with the
 * view model. On create, the layout is bound and click handlers are attached. Then settings are
 * requested and the settings, loading and error streams are observed. Each toggle's on/off state
 * lives in its ImageView tag ("active" or "disabled"). Both the settings observer and the click
 * handler write that tag.
 */
package io.prideza.features.notification.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import io.prideza.R
import io.prideza.core.network.SessionListener
import io.prideza.core.network.response.ErrorResponse
import io.prideza.core.platform.BaseActivity
import io.prideza.core.utils.ui.LoadingDialog
import io.prideza.databinding.NotificationSettingsBinding
import io.prideza.features.notification.model.NotificationSettings
import io.prideza.features.notification.viewmodel.NotificationSettingsViewModel

class NotificationSettingsActivity : BaseActivity<NotificationSettingsBinding>() {

    private val viewModel: NotificationSettingsViewModel by lazy {
        ViewModelProviders.of(this).get(NotificationSettingsViewModel::class.java)
    }

    /**
     * Sets the icon and the tag together so the tag stays the state the click handler reads;
     * off=true gives ic_toggle_off and tag "disabled".
     */
    private fun handleToggleImage(view: ImageView, off: Boolean) {
        view.setImageResource( if (off) R.drawable.ic_toggle_off else R.drawable.ic_toggle_on)
        view.tag = if (off) "disabled" else "active"
    }

    private fun initBinding() {
        bindView(R.layout.activity_notification_settings)
        binding.let { view ->
            view.back.setOnClickListener{ finish() }
            view.toggleConversion.setOnClickListener{ setToggleListener(it) }
            view.toggleOthers.setOnClickListener{ setToggleListener(it) }
            view.togglePromo.setOnClickListener{ setToggleListener(it) }
        }
    }

    /**
     * Maps the tag to the flag the view model takes: "active" gives 1, and any other string gives
     * 0.
     */
    private fun isToggleActive(view: View?): Int {
        val tag = (view as ImageView).tag as String
        return if (tag == "active") 1 else 0
    }

    private fun setToggleListener(view: View?){
        val imageView = view as ImageView
        // Until the first settings arrive a toggle has no tag, so a click on it does nothing.
        val tag = imageView.tag as? String ?: return
        // Passing "was active" as off flips the toggle: an "active" one becomes "disabled" with
        // the off icon.
        handleToggleImage(imageView, tag == "active")
        val isPromoActive = isToggleActive(binding.togglePromo)
        val isOthersActive = isToggleActive(binding.toggleOthers)
        val isConversionActive = isToggleActive(binding.toggleConversion)

        // All three flags are sent, not just the tapped one; tapping an active promo toggle while
        // the other two are active sends (0, 1, 1).
        viewModel.updateNotificationSettings(isPromoActive, isOthersActive, isConversionActive)
    }

    private fun subscribeUI(){
        viewModel.loadNotificationSettings()
        
        viewModel.notificationSettings.observe(this as LifecycleOwner,
            Observer<NotificationSettings> {
                // Only a value of 1 shows a toggle as on; any other value shows it off.
                handleToggleImage(binding.togglePromo, it.promotion != 1)
                handleToggleImage(binding.toggleOthers, it.other != 1)
                handleToggleImage(binding.toggleConversion, it.conversion != 1)
        })

        viewModel.loading.observe(this as LifecycleOwner, Observer<Boolean> {
            if(it) LoadingDialog.show(this)
            else LoadingDialog.dismiss()
        })

        viewModel.errorResponse.observe(this as LifecycleOwner, Observer<ErrorResponse> {
            SessionListener.dispatchError(this, it.code)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before subscribeUI, because its observers write to the toggle
        // views.
        initBinding()
        subscribeUI()
    }

}
