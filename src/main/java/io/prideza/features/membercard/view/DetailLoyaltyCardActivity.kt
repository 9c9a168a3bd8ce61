/*
 * Shows one loyalty card passed in through the "data" extra, loads its detail and promos through
 * the view model, and reports back to the caller by finishing with RESULT_OK and an Action in the
 * "action" extra. onCreate binds the layout first, then subscribeUI registers observers and
 * requests the detail, so binding.memberCard is already set when it is read. Convert and view-all
 * taps finish at once with their action. Removal goes through a confirmation dialog that asks the
 * view model to delete the wallet, and the success observer then finishes with DELETE_CARD.
 */
package io.prideza.features.membercard.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.amplitude.api.Amplitude
import com.facebook.shimmer.ShimmerFrameLayout
import io.prideza.R
import io.prideza.core.network.SessionListener
import io.prideza.core.platform.BaseActivity
import io.prideza.core.utils.AmplitudeEvent
import io.prideza.core.utils.ui.CustomDialog
import io.prideza.databinding.LoyaltyCardDetailBinding
import io.prideza.features.membercard.adapter.PromoDetailAdapter
import io.prideza.features.membercard.model.MemberLoyaltyCardV4
import io.prideza.features.membercard.viewmodel.DetailLoyaltyViewModel
import io.prideza.features.newcard.view.SuccessNewCardActivity
import io.prideza.features.promo.model.Promo
import io.prideza.features.promo.view.PromoDetailActivity

class DetailLoyaltyCardActivity : BaseActivity<LoyaltyCardDetailBinding>() {

    /**
     * Values put in the "action" result extra so the caller knows which follow-up to run; DEFAULT
     * is never sent by this class.
     */
    enum class Action {
        DELETE_CARD, CONVERT_POINT, PROMO, DEFAULT
    }

    /**
     * Assigned in initBinding and holds the same view as binding.shimmerLayout.
     */
    private lateinit var shimmerLayout: ShimmerFrameLayout

    /**
     * Built lazily on first use, which is subscribeUI during onCreate.
     */
    private val viewModel: DetailLoyaltyViewModel by lazy {
        ViewModelProviders.of(this).get(DetailLoyaltyViewModel::class.java)
    }

    /**
     * Each item tap passes the promo and its image view to goToDetailPromo so the image can serve
     * as the shared-element transition.
     */
    private val promoAdapter by lazy { PromoDetailAdapter { promo, sharedImage -> goToDetailPromo(promo, sharedImage) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before subscribeUI, which reads binding.memberCard to choose the loyalty id to
        // load.
        initBinding()
        subscribeUI()
    }

    private fun initBinding() {
        bindView(R.layout.activity_loyalty_detail)
        shimmerLayout = binding.shimmerLayout
        // The !! throws if the launching intent has no "data" parcelable, so every caller must
        // supply the card.
        val memberCard: MemberLoyaltyCardV4 = intent.getParcelableExtra("data")!!
        binding.memberCard = memberCard
        // Tapping the card opens a detail dialog; each of its buttons dismisses the dialog and
        // then follows the same path as the matching button on this screen.
        binding.cardView.setOnClickListener {
            CustomDialog.showCardDetail(
                ctx = this,
                model = memberCard,
                isOfflineMode = false,
                onClickDelete = View.OnClickListener {
                    CustomDialog.dismiss()
                    showDeleteCard()
                },
                onClickConvert = View.OnClickListener {
                    CustomDialog.dismiss()
                    handleConvertPoint()
                }
            )
        }
        binding.containerFrame.setOnClickListener { finish() }
        // Finishes with CONVERT_POINT rather than converting here.
        binding.loginButton.setOnClickListener { handleConvertPoint() }
        // Logs the tap with the card's loyalty id and name, then asks for confirmation before
        // anything is deleted.
        binding.registerButton.setOnClickListener {
            Amplitude.getInstance()
                .logEvent(
                    "Tap Remove Wallet Button",
                    AmplitudeEvent.getAuthProperties(
                        mapOf(
                            "Loyalty ID" to binding.memberCard?.loyaltyId,
                            "Loyalty Name" to binding.memberCard?.name
                        )
                    )
                )
            showDeleteCard()
        }
        binding.infoText.setOnClickListener { handleViewAllPromos() }
        binding.recyclerList.apply {
            adapter = promoAdapter
            // Promos scroll sideways; setHasFixedSize tells RecyclerView that adapter changes do
            // not alter the list's own size.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
        }
    }

    internal fun goToDetailPromo(promo: Promo, view: ImageView) {
        val intent = Intent(this, PromoDetailActivity::class.java)
        // Mutates the passed promo so the detail screen receives the card's loyalty along with it.
        promo.loyalty = binding.memberCard?.loyalty
        intent.putExtra("promo", promo as Parcelable)
        intent.putExtra("transition_name", ViewCompat.getTransitionName(view))
        // Request code 14 is handled in onActivityResult, where an OK result becomes a
        // convert-point finish. An empty transition name is used when the view has none.
        startActivityForResult(
            intent,
            14,
            ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, ViewCompat.getTransitionName(view) ?: "")
                .toBundle()
        )
    }

    private fun handleViewAllPromos() {
        // The caller receives PROMO and is expected to show the full promo list.
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra("action", Action.PROMO)
        )
        finish()
    }

    internal fun handleConvertPoint() {
        setResult(
            Activity.RESULT_OK, Intent().putExtra("action", Action.CONVERT_POINT)
        )
        this.finish()
    }

    /**
     * The positive button logs and requests deletion but does not dismiss the dialog; the screen
     * closes only when successDeleteCard emits. The negative button logs a cancel event and
     * dismisses.
     */
    internal fun showDeleteCard() {
        CustomDialog.showPopUpWithNegativeButton(
            ctx = this,
            imageId = R.drawable.ic_remove_card,
            title = "Remove Membership",
            body = "Are you sure?",
            btnPositive = "Yes, Remove",
            btnPositiveListener = View.OnClickListener {

                Amplitude.getInstance()
                    .logEvent(
                        "Remove Membership Wallet Confirmation",
                        AmplitudeEvent.getAuthProperties(
                            mapOf(
                                "Loyalty ID" to binding.memberCard?.loyaltyId,
                                "Loyalty Name" to binding.memberCard?.name
                            )
                        )
                    )

                // Sends -1 when the card has no id.
                viewModel.deleteWallet(binding.memberCard?.id ?: -1)
            },
            btnNegativeListener = View.OnClickListener {
                Amplitude.getInstance()
                    .logEvent(
                        "Remove Membership Wallet Cancelation",
                        AmplitudeEvent.getAuthProperties(
                            mapOf(
                                "Loyalty ID" to binding.memberCard?.loyaltyId,
                                "Loyalty Name" to binding.memberCard?.name
                            )
                        )
                    )
                CustomDialog.dismiss()
            }
        )
    }

    /**
     * INVISIBLE keeps receiverButton's space in the layout while the placeholder shimmers.
     */
    internal fun startShimmer() {
        shimmerLayout.startShimmer()
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.receiverButton.visibility = View.INVISIBLE
    }

    internal fun stopShimmer() {
        shimmerLayout.stopShimmer()
        binding.receiverButton.visibility = View.VISIBLE
        binding.shimmerLayout.visibility = View.GONE
    }

    private fun subscribeUI() {

        viewModel.loading.observe(this, Observer { isLoading ->
            if (isLoading) {
                startShimmer()
            } else {
                // Stopping is delayed 500 ms so a fast response does not flash the placeholder on
                // and off.
                Handler().postDelayed({ stopShimmer() }, 500)
            }
        })

        viewModel.errorResponse.observe(this, Observer {
            // Code 40001 gets a dedicated message with "failed"; every other code goes to the
            // session dispatcher, then a toast with fallback text when the message is null.
            if (it.code == 40001) {
                showErrorMessageFLP(it.message.toString(), "failed")
            } else {
                SessionListener.Dispatcher.dispatchError(this, it.code)
                showToast(it.message ?: "Something wrong")
            }
        })

        // Requested once the loading and error observers are registered; the id is converted with
        // toInt(), and 1 is used when the card or its loyalty id is null.
        viewModel.getLoyaltyDetail(binding.memberCard?.loyaltyId?.toInt() ?: 1)

        viewModel.successDeleteCard.observe(this, androidx.lifecycle.Observer {
            Amplitude.getInstance()
                .logEvent(
                    "Remove Membership Wallet Success",
                    AmplitudeEvent.getAuthProperties(
                        mapOf(
                            "Loyalty ID" to binding.memberCard?.loyaltyId,
                            "Loyalty Name" to binding.memberCard?.name
                        )
                    )
                )
            // Shows the message, sets DELETE_CARD as the result and closes, so the caller can
            // refresh its cards.
            val intent = Intent().putExtra("action", Action.DELETE_CARD)
            showPopUpMessage("Membership has been successfully removed.")
            setResult(Activity.RESULT_OK, intent)
            finish()
        })

        viewModel.loyaltyDetail().observe(this, Observer {
            binding.expiredText.text = it?.about
            // A null list and an empty list are handled the same way: both hide the promo header
            // and section.
            val promos = it.promos
            if (promos != null) {
                if (promos.isNotEmpty()) {
                    binding.promosHeader.visibility = View.VISIBLE
                    binding.layoutPromo.visibility = View.VISIBLE
                    promoAdapter.loadData(promos)
                } else {
                    binding.promosHeader.visibility = View.GONE
                    binding.layoutPromo.visibility = View.GONE
                }
            } else {
                binding.promosHeader.visibility = View.GONE
                binding.layoutPromo.visibility = View.GONE
            }
        })

        // Opens the success screen with the saved card and leaves this screen open.
        viewModel.successSaveCard.observe(this, Observer {
            val intent = Intent(this, SuccessNewCardActivity::class.java)
            intent.putExtra("card_data", it as Parcelable)
            startActivity(intent)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 14 comes from goToDetailPromo. For 16, the returned "reference" string is passed with
        // the card's loyalty id to reconnectWalletWithFLP, and the !! requires that id to be
        // present.
        when (requestCode) {
            14 -> {
                if (resultCode == Activity.RESULT_OK) {
                    handleConvertPoint()
                }
            }
            16 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val reference = data?.getStringExtra("reference")
                    viewModel.reconnectWalletWithFLP(reference, binding.memberCard?.loyaltyId!!)
                }
            }
        }
    }
}
