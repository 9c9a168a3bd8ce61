/*
 * Shows the outcome of one conversion transaction, loaded by the id passed in the intent. onCreate
 * asks the view model for the transaction detail, then three observers react. The loading observer
 * hides the result and shows a loading dialog, then reveals the result one second after loading
 * ends. The result observer binds the data and picks the background and animation by status. The
 * error observer hands the error code on, with an action that shows a pop-up and closes the screen
 * when dismissed. The back press and the primary button share one exit rule, and the bottom sheet
 * fades a backdrop in as it is dragged open.
 */
package io.prideza.features.convert.view

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.prideza.R
import io.prideza.core.ext.finishAllPreviousActivity
import io.prideza.core.network.response.ErrorResponse
import io.prideza.core.platform.BaseActivity
import io.prideza.core.utils.Cache
import io.prideza.core.utils.ui.CustomDialog
import io.prideza.core.utils.ui.LoadingDialog
import io.prideza.databinding.ConversionToastBinding
import io.prideza.features.convert.model.ConversionSuccessModelNew
import io.prideza.features.convert.viewmodel.ConversionViewModel
import io.prideza.features.home.view.HomeActivity

class ConvertCompleteActivity : BaseActivity<ConversionToastBinding>(){

    /**
     * Created lazily on first use, which is the load call in onCreate, so it is scoped to this
     * activity.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(ConversionViewModel::class.java) }
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    override fun onBackPressed() {
        // Opened from a list, the screen just returns to the previous activity with the rate-us
        // flag cleared; otherwise it opens the home screen.
        if (intent.getBooleanExtra("fromList", false)) {
            Cache.INSTANCE.saveRateUs(false)
            super.onBackPressed()
        }else{
            // Status is compared case-insensitively. A missing result or status falls into else,
            // so the home screen opens on page 0 unless the conversion failed.
            when(binding.conversion?.status?.lowercase()){
                "pending" -> openHomePage(index = 0)
                "failed" -> openHomePage(index = 1)
                else -> openHomePage(index = 0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "id" extra loads id 0. Observing after the load call still gets the value,
        // because LiveData delivers its latest value once the activity is started.
        viewModel.loadTransactionDetail(intent.getIntExtra("id", 0))
        viewModel.conversionResult.observe(this, SuccessObserver())
        viewModel.errorResponse.observe(this, ErrorObserver())
        // binding is only read after this call; the observers fire once the activity is started,
        // by which time it is set.
        bindView(R.layout.activity_transaction_success)

        viewModel.loading.observe(this, LoadingObserver())
        binding.button.setOnClickListener(PrimaryButtonClickListener())

        // The sheet peeks one sixth of the screen height and grows to the rest. For a 1920 px tall
        // screen: peek 320, sheet height 1600.
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val height = size.y
        val peekHeight = height / 6
        findViewById<ConstraintLayout>(R.id.bottomSheet)!!.layoutParams.height = height - peekHeight
        // The backdrop starts fully transparent, matching the collapsed sheet's slide offset of 0.
        binding.bgTransparent.background.alpha = 0
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById<ConstraintLayout>(R.id.bottomSheet)!!)
        bottomSheetBehavior.isFitToContents = true
        bottomSheetBehavior.peekHeight = peekHeight
        bottomSheetBehavior.setBottomSheetCallback(BottomSheetSlideCallback(binding))

        binding.closeToast.setOnClickListener(ToastCloseClickListener(binding))
        findViewById<LinearLayout>(R.id.copyId)!!.setOnClickListener(CopyIdClickListener())
    }



    /**
     * The rate-us flag is saved true only when going to page 0 with the profile flag false and a
     * "success" status; every other path saves false. Each path then opens home and finishes
     * earlier activities through finishAllPreviousActivity.
     */
    private fun openHomePage(index: Int) {
        val intent = Intent(this@ConvertCompleteActivity, HomeActivity::class.java)
        intent.putExtra("page", index)
        if (index == 0) {
            if (Cache.INSTANCE.getProfile?.flagRateUs == false) {
                if (binding.conversion?.status?.lowercase() == "success") {
                    Cache.INSTANCE.saveRateUs(true)
                    finishAllPreviousActivity(this@ConvertCompleteActivity, intent)
                } else {
                    Cache.INSTANCE.saveRateUs(false)
                    finishAllPreviousActivity(this@ConvertCompleteActivity, intent)
                }
            } else {
                Cache.INSTANCE.saveRateUs(false)
                finishAllPreviousActivity(this@ConvertCompleteActivity, intent)
            }
        } else {
            Cache.INSTANCE.saveRateUs(false)
            finishAllPreviousActivity(this@ConvertCompleteActivity, intent)
        }
    }

    inner class ToastCloseClickListener (private val binding: ConversionToastBinding):
            View.OnClickListener {
        override fun onClick(view: View?) {
            binding.toastConversion.visibility = View.GONE
        }
    }

    inner class BottomSheetSlideCallback(private val binding: ConversionToastBinding): BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // The offset maps linearly to alpha: 0 (collapsed) gives 0, 0.5 gives 127, and 1
            // (expanded) gives 255.
            binding.bgTransparent.background.alpha = (255 * slideOffset).toInt()
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {}
    }

    inner class LoadingObserver: Observer<Boolean> {
        override fun onChanged(t: Boolean?) {
            // A null value is handled like false.
            if (t == true) {
                findViewById<LinearLayout>(R.id.loyaltyResultContainer)!!.visibility = View.INVISIBLE
                LoadingDialog.show(this@ConvertCompleteActivity)
            } else {
                // The result container stays hidden, and the dialog stays up, for 1000 ms after
                // loading ends, posted on the current thread's looper.
                Handler().postDelayed(ShowResultRunnable(), 1000)
            }
        }

        inner class ShowResultRunnable: Runnable {
            override fun run() {
                findViewById<LinearLayout>(R.id.loyaltyResultContainer)!!.visibility = View.VISIBLE
                LoadingDialog.dismiss()
            }
        }
    }

    inner class PrimaryButtonClickListener : View.OnClickListener {
        override fun onClick(p0: View?) {
            // Same exit rule as onBackPressed, which this calls in the list case.
            if (intent.getBooleanExtra("fromList", false)) {
                Cache.INSTANCE.saveRateUs(false)
                onBackPressed()
            }else{
                when(binding.conversion?.status?.lowercase()){
                    "pending" -> openHomePage(index = 0)
                    "failed" -> openHomePage(index = 1)
                    else -> openHomePage(index = 0)
                }
            }
        }
    }

    inner class CopyIdClickListener: View.OnClickListener {
        override fun onClick(p0: View?) {
            // Copies whatever text the id view currently shows, so it matches the bound result.
            val refId = findViewById<TextView>(R.id.conversion_id)!!

            setClipboard(this@ConvertCompleteActivity,
                refId.text.toString()
            )
        }
    }

    inner class SuccessObserver: Observer<ConversionSuccessModelNew> {
        override fun onChanged(csmn: ConversionSuccessModelNew?) {

            // Assigned before the null check, so a null result clears the bound conversion used by
            // the exit logic.
            binding.conversion = csmn
            if (csmn != null) {
                // True when the source or target unique name or display name contains "ovo" in any
                // letter case.
                val isDestinationOvo = csmn.source.uniqueName?.lowercase()?.contains("ovo") == true ||
                        csmn.target.uniqueName?.lowercase()?.contains("ovo") == true ||
                        csmn.source.name?.lowercase()?.contains("ovo") == true ||
                        csmn.target.name?.lowercase()?.contains("ovo") == true

                // Pending conversions involving OVO show the conversion toast
                if (isDestinationOvo) {
                    if (csmn.status?.lowercase() == "pending") {
                        binding.toastConversion.visibility = View.VISIBLE
                    }
                }

                // Any status other than pending or failed, including null, gets the success
                // styling.
                when(csmn.status?.lowercase()){
                    "pending" -> {
                        binding.rootLayout.setBackgroundResource(R.drawable.bg_gradient_mango_cheese)
                        binding.conversionAnim.setAnimation("anim_pending.json")
                    }
                    "failed" -> {
                        binding.rootLayout.setBackgroundResource(R.drawable.bg_gradient_tomato_reddish)
                        binding.conversionAnim.setAnimation("anim_failed.json")
                    }
                    else -> {
                        binding.rootLayout.setBackgroundResource(R.drawable.bg_gradient_kelley_darkish)
                        binding.conversionAnim.setAnimation("anim_success.json")
                    }
                }

                binding.conversionAnim.playAnimation()

            }

            // The listener captures this result, so Contact Us uses the redirect of the most
            // recent result.
            findViewById<TextView>(R.id.contactUs)!!.setOnClickListener(ContactUsClickListener(csmn!!))

        }

        inner class ContactUsClickListener(private val csmn: ConversionSuccessModelNew): View.OnClickListener{
            override fun onClick(p0: View?) {
                // Opens the support chat at the result's contactUsRedirect with a preset opening
                // message.
                startSupportChat(csmn.contactUsRedirect!!, "Saya mau tanya dong ?")
            }
        }
    }

    inner class ErrorObserver: Observer<ErrorResponse> {
        override fun onChanged(er: ErrorResponse?) {
            // The error code goes to handleError along with ErrorDialogAction, which handleError
            // may run to show the pop-up.
            handleError(er!!.code, ErrorDialogAction())
        }

        inner class ErrorDialogAction: () -> Unit {
            override fun invoke() {
                // Shows a fixed "no longer available" message with a single OK button; the dismiss
                // listener closes this screen.
                CustomDialog.showPopUp(this@ConvertCompleteActivity,
                    R.drawable.img_transaction_fail,
                    "Sorry, the information you're looking for is no longer available.",
                    "",
                    "OK",
                    false,
                    DialogDismissListener(),
                    false)
            }

            inner class DialogDismissListener: DialogInterface.OnDismissListener {
                override fun onDismiss(p0: DialogInterface?) {
                    this@ConvertCompleteActivity.finish()
                }
            }
        }

    }

}
