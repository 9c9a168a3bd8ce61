/*
 * Lets the user type an amount of points to move from one loyalty card to another and sends it on
 * for confirmation. onCreate reads the two cards from the intent and hands their ids and unique
 * names to a KeyboardConversionViewModel. It then registers observers on that model's LiveData and
 * only then starts the load. Typed input flows into the model, computed points and rounding
 * outcomes flow back as bound text and toasts, and a passing check opens
 * ConvertPointConfirmationActivity, whose confirmed result closes this screen.
 */
package io.prideza.features.convert.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import io.prideza.R
import io.prideza.core.ext.formatDecimal
import io.prideza.core.network.request.ConversionRequest
import io.prideza.core.platform.BaseActivity
import io.prideza.core.utils.ui.CustomDialog
import io.prideza.core.utils.ui.LoadingDialog
import io.prideza.databinding.ConvertNominalBinding
import io.prideza.features.convert.viewmodel.KeyboardConversionViewModel
import io.prideza.features.convert.viewmodel.KeyboardConversionViewModel.RoundingResult
import io.prideza.features.membercard.model.MemberLoyaltyCardV4

/**
 * Keypad for the amount to convert from "source" to "destination" (both MemberLoyaltyCardV4). The
 * keys and the submit button are wired by ConvertNominalBinding; the confirmation screen's result
 * is handed back to the caller.
 */
class ConvertLoyaltyPointActivity : BaseActivity<ConvertNominalBinding>() {

    companion object {
        /**
         * The request code that onActivityResult matches, so results from any other started
         * activity are ignored here.
         */
        private const val REQUEST_CONFIRMATION = 101
    }

    /**
     * Created on first use through ViewModelProviders, which keeps one instance per activity
     * across configuration changes. The first access is setConvertModel below.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(KeyboardConversionViewModel::class.java) }

    private lateinit var source: MemberLoyaltyCardV4
    private lateinit var destination: MemberLoyaltyCardV4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindView(R.layout.activity_loyalty_convert)

        // The !! makes a missing extra throw a NullPointerException at start, so callers must put
        // both cards under these exact keys.
        source = intent.getParcelableExtra("source")!!
        destination = intent.getParcelableExtra("destination")!!

        binding.lifecycleOwner = this
        binding.memberCard = source
        binding.memberCardOther = destination
        binding.setConvertModel(viewModel)
        binding.bannerFrame.setOnClickListener { onBackPressed() }

        // A card without an id gives -1, and one without a loyalty gives an empty code, so the
        // model gets values instead of nulls.
        viewModel.sourceId = source.loyaltyId ?: -1
        viewModel.destinationId = destination.loyaltyId ?: -1
        viewModel.sourceCode = source.loyalty?.uniqueName ?: ""
        viewModel.destinationCode = destination.loyalty?.uniqueName ?: ""

        // Typed digits come back here; the view model rounds the amount 750 ms after each change.
        viewModel.pendingInput.observe(this, Observer {
            viewModel.amount.set(it.toLong().formatDecimal())
            viewModel.updatePoints()
        })

        viewModel.points.observe(this, Observer {
            viewModel.secondaryAmount.set(it.formatDecimal())
        })

        viewModel.roundingResult.observe(this, Observer {
            // No toast appears while the amount is 0 or less. For ROUNDED_TO_MINIMUM the toast
            // prints getAmount itself as the minimum, while the multiple and maximum toasts print
            // getMultiple and getMaximum.
            if (viewModel.getAmount() <= 0L) return@Observer
            when (it) {
                RoundingResult.ROUNDED_TO_MINIMUM ->
                    showToast("The minimum conversion is ${viewModel.getAmount().formatDecimal()}")
                RoundingResult.ROUNDED_TO_MULTIPLE ->
                    showToast("The amount must be a multiple of ${viewModel.getMultiple().formatDecimal()}")
                RoundingResult.ROUNDED_TO_MAXIMUM, RoundingResult.ROUNDED_UP_TO_MAXIMUM ->
                    showToast("The maximum conversion is ${viewModel.getMaximum().formatDecimal()}")
                else -> {}
            }
        })

        viewModel.conversion.observe(this, Observer {
            // Only a source below the minimum reacts. The dialog's button both dismisses it and
            // finishes this screen.
            if (it.isSourceLessThanMinimum()) {
                CustomDialog.showNotEnoughPointDialog(this, it, source.name, destination.name,
                        View.OnClickListener {
                            CustomDialog.dismiss()
                            finish()
                        })
            }
        })

        viewModel.loading.observe(this, Observer {
            if (it) binding.shimmerLayout.startShimmer() else binding.shimmerLayout.stopShimmer()
        })

        viewModel.loadingState.observe(this, Observer {
            if (it) LoadingDialog.show(this) else LoadingDialog.dismiss()
        })

        viewModel.checkResult.observe(this, Observer {
            // Insufficient balance keeps the user on the keypad with a dialog showing the source
            // balance. Any other check result goes on to confirmation.
            if (it.isInsufficientBalance()) {
                CustomDialog.showInsufficientBalanceDialog(this, it.source?.name,
                        "You have ${it.source?.point?.formatDecimal()} ${it.source?.unit}", "OK",
                        View.OnClickListener { CustomDialog.dismiss() })
                return@Observer
            }
            val intent = Intent(this, ConvertPointConfirmationActivity::class.java)
            intent.putExtra("result", it)
            // A missing pointToConvert or pointConverted is sent as 0.
            intent.putExtra("request", ConversionRequest(viewModel.sourceCode, viewModel.destinationCode,
                    it.pointToConvert ?: 0L, it.pointConverted?.toLong() ?: 0L))
            startActivityForResult(intent, REQUEST_CONFIRMATION)
        })

        // A card the server reports with a status has to be reconnected before converting.
        viewModel.loyaltyResult.observe(this, Observer {
            val card = if (it.id == destination.loyaltyId) destination else source
            val title = getString(R.string.tittle_expiration_wallet, it.name)
            when {
                // Checked in order: OFFLINE wins even when a renew link exists. Otherwise an empty
                // renew link leads to manual renewal, and a present one goes to
                // showErrorMessageFLP with the card id as a string.
                it.status == "OFFLINE" -> showMessageOffline()
                it.renew_token_url.isEmpty() ->
                    showMessageRenewTokenManual(title, getString(R.string.desc_expiration_wallet, it.name), card.loyalty)
                else -> showErrorMessageFLP(title, "expired", it.renew_token_url, it.id.toString(), it.name)
            }
        })

        viewModel.errorResponse.observe(this, Observer {
            // A 500 shows the calculator's offline message. Every other code goes to handleError,
            // whose fallback toasts the server message or a default text.
            if (it.code == 500) {
                showMessageOfflineInCalculator()
            } else {
                handleError(it.code) { showToast(it.message ?: "Something wrong.") }
            }
        })

        // Started only after the ids and codes above are set and every observer is registered.
        KeyboardConversionViewModel.loadKeyboardConversion(viewModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The session-expired choice (START OVER / CANCEL) goes back to the convert tab.
        if (requestCode == REQUEST_CONFIRMATION && resultCode == Activity.RESULT_OK) {
            // The confirmation screen's data is forwarded unchanged with RESULT_OK. A cancel or
            // any other result leaves this keypad open.
            setResult(resultCode, data)
            finish()
        }
    }
}
