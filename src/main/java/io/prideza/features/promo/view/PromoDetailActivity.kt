/*
 * Shows one promo's details. A promo passed as the "promo" extra is displayed at once. Without it,
 * the promo is loaded by its "id" extra through HomePromoViewModel, whose detailPromo, loading and
 * errorResponse feed setupPromo, LoadingObserver and ErrorObserver. The bottom button acts on
 * haveLoyalty: it either reports back or returns home, or it opens card selection, whose OK result
 * sends the user home.
 */
package io.prideza.features.promo.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.facebook.shimmer.ShimmerFrameLayout
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import io.prideza.R
import io.prideza.core.ext.finishAllPreviousActivity
import io.prideza.core.platform.BaseActivity
import io.prideza.core.utils.Constants
import io.prideza.databinding.PromoDetailBinding
import io.prideza.features.home.view.HomeActivity
import io.prideza.features.membercard.view.DetailLoyaltyCardActivity
import io.prideza.features.newcard.view.SelectNewCardActivity
import io.prideza.features.promo.model.Promo
import io.prideza.features.promo.viewmodel.HomePromoViewModel

class PromoDetailActivity : BaseActivity<PromoDetailBinding>() {

    /**
     * Created on first use, which happens in initBinding only when no promo extra was given.
     */
    private val viewModel: HomePromoViewModel by lazy {
        ViewModelProviders.of(this).get(HomePromoViewModel::class.java)
    }

    private lateinit var shimmerLayout: ShimmerFrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
    }

    private fun goToHome() {
        val intent =  Intent(this, HomeActivity::class.java)
        intent.putExtra("updateFCMToken", true)
        finishAllPreviousActivity(this, intent)
    }

    private fun handleOnClickButton(haveLoyalty: Boolean) {
        if (haveLoyalty) {
            // When the screen was opened from a notification, home is restarted at page 1 instead
            // of returning a result.
            if(intent.getBooleanExtra("fromNotification", false)) {
                val intent = Intent(this, HomeActivity::class.java)
                intent.putExtra("page", 1)
                finishAllPreviousActivity(this, intent)
            } else {
                // Tells the caller, through the "action" result extra, that the promo action was
                // chosen, then closes.
                setResult(Activity.RESULT_OK, Intent().putExtra("action", DetailLoyaltyCardActivity.Action.PROMO))
                finish()
            }
        } else {
            // Request code 12 is matched in onActivityResult.
            startActivityForResult(Intent(this,  SelectNewCardActivity::class.java), 12)
        }
    }

    private fun initBinding() {
        bindView(R.layout.activity_promo_detail)
        shimmerLayout = binding.shimmerLayout
        binding.lifecycleOwner = this
        val promo: Promo? = intent.extras?.getParcelable("promo")
        // Falls back to 0 when no id extra is present, and it is used only if the promo extra is
        // missing.
        val id = intent.getIntExtra("id", 0)

        if (promo == null) {
            viewModel.loadDetailPromo(id)
            // Each emitted promo, even a null one, is shown through setupPromo.
            viewModel.detailPromo.observe(this@PromoDetailActivity, Observer {
                Constants.log("detailPromo = $it")
                setupPromo(it)
            })

            viewModel.loading.observe(this@PromoDetailActivity, LoadingObserver(this@PromoDetailActivity))

            viewModel.errorResponse.observe(this@PromoDetailActivity, ErrorObserver(this@PromoDetailActivity))
        } else {
            // A promo from the extras is shown at once, and its image load also resumes any
            // postponed enter transition.
            setupPromo(promo, true)
        }

        binding.backButton.setOnClickListener {
            onBackPressed()
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
        }
    }

    /**
     * Shows the button and binds the promo. With a null promo, haveLoyalty counts as false, so the
     * button opens card selection.
     */
    private fun setupPromo(promo: Promo?, fromExtras: Boolean = false) {
        binding.convertButton.visibility = View.VISIBLE
        binding.convertButton.setOnClickListener {
            handleOnClickButton(promo?.haveLoyalty ?: false)
        }

        binding.promo = promo
        binding.executePendingBindings()

        // Only the extras path resumes the postponed transition, and it does so on image success
        // or failure alike, so a failed load does not hold the screen back.
        if (fromExtras) {
            Picasso.get().load(promo?.detailImage ?: promo?.image)
                .placeholder(R.color.colorAthensGray)
                .fit()
                .centerCrop()
                .into(binding.imagePromo, object : Callback {
                    override fun onSuccess() {
                        supportStartPostponedEnterTransition()
                    }

                    override fun onError(e: Exception) {
                        supportStartPostponedEnterTransition()
                    }
                })
        } else {
            Picasso.get().load(promo?.detailImage ?: promo?.image)
                .placeholder(R.color.colorAthensGray)
                .fit()
                .centerCrop()
                .into(binding.imagePromo)
        }
    }

    /**
     * Hides the content and button behind the shimmer while loading. The button is INVISIBLE
     * rather than GONE, so its layout space is kept.
     */
    internal fun startShimmer() {
        shimmerLayout.startShimmer()
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.scrollView.visibility = View.GONE
        binding.convertButton.visibility = View.INVISIBLE
    }

    /**
     * Reverses startShimmer, showing the content and the button again.
     */
    internal fun stopShimmer() {
        shimmerLayout.stopShimmer()
        binding.convertButton.visibility = View.VISIBLE
        binding.scrollView.visibility = View.VISIBLE
        binding.shimmerLayout.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful return from card selection sends the user home. A cancelled selection
        // leaves this screen open.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            goToHome()
        }
    }
}
