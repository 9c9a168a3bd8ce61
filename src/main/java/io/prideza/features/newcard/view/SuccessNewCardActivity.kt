/*
 * Shows the screen that follows adding a loyalty card. It binds the card passed in the launching
 * intent, reports a success view to AppsFlyer and Amplitude, and returns to the caller when one of
 * two controls is tapped. onCreate runs initBinding, which wires both click handlers to
 * handleButtons. The caller learns which control was used from the boolean "isAddAgain" extra in
 * the result intent.
 */
package io.prideza.features.newcard.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.amplitude.api.Amplitude
import com.appsflyer.AppsFlyerLib
import io.prideza.R
import io.prideza.core.platform.BaseActivity
import io.prideza.core.utils.AmplitudeEvent
import io.prideza.core.utils.AppsflyerEvent
import io.prideza.databinding.SuccessAddLoyaltyCardBinding
import io.prideza.features.newcard.model.SuccessAddLoyaltyCard

class SuccessNewCardActivity : BaseActivity<SuccessAddLoyaltyCardBinding>() {

    /**
     * The result code is always RESULT_OK, so the caller tells the two exits apart only by
     * "isAddAgain": false comes from actionButton, true from labelText.
     */
    internal fun handleButtons(isAddAgain: Boolean = false) {
        val data = Intent()
        data.putExtra("isAddAgain", isAddAgain)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun initBinding() {
        bindView(R.layout.activity_newcard_success)
        val binding = this.binding
        // The card is expected under "card_data" as a SuccessAddLoyaltyCard, and its loyaltyId and
        // name are then attached to every analytics event on this screen.
        binding.loyaltyCard = intent.getParcelableExtra<Parcelable>("card_data") as SuccessAddLoyaltyCard
        AppsFlyerLib.getInstance().trackEvent(applicationContext, "af_add_wallet_success",
            AppsflyerEvent.getAuthProperties(mapOf(
                "Loyalty ID" to binding.loyaltyCard?.loyaltyId,
                "Loyalty Name" to binding.loyaltyCard?.name
            ))
        )

        Amplitude.getInstance().logEvent("View Add Membership Success Screen",
            AmplitudeEvent.getAuthProperties(mapOf(
            "Loyalty ID" to binding.loyaltyCard?.loyaltyId,
            "Loyalty Name" to binding.loyaltyCard?.name
            ))
            )

        // Each tap logs its own Amplitude event before calling handleButtons, because finish()
        // closes the screen right after the result is set.
        binding.actionButton.setOnClickListener {
            Amplitude.getInstance().logEvent("Tap go to home in Add Membership Screen",
                AmplitudeEvent.getAuthProperties(mapOf(
                    "Loyalty ID" to binding.loyaltyCard?.loyaltyId,
                    "Loyalty Name" to binding.loyaltyCard?.name
                ))
            )
            handleButtons()
        }
        binding.labelText.setOnClickListener {
            Amplitude.getInstance().logEvent("Tap [+] in Add Membership Success Screen",
                AmplitudeEvent.getAuthProperties(mapOf(
                    "Loyalty ID" to binding.loyaltyCard?.loyaltyId,
                    "Loyalty Name" to binding.loyaltyCard?.name
                ))
            )
            handleButtons(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
    }

}
