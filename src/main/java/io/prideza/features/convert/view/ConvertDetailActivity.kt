/*
 * Shows the details of one conversion transaction. onCreate binds the layout, asks the view model
 * to load the transaction whose id comes from the "id" intent extra, and then observes three view
 * model streams. The loading stream shows or hides a loading dialog. The result stream fills the
 * binding and greys out both the source and destination sides of a failed conversion. The error
 * stream shows a pop-up that closes the screen. Back navigation uses the "fromList" extra and the
 * loaded status to choose where to go and what rate-us flag to save.
 */
package io.prideza.features.convert.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import io.prideza.R
import io.prideza.core.ext.finishAllPreviousActivity
import io.prideza.core.platform.BaseActivity
import io.prideza.core.utils.Cache
import io.prideza.core.utils.ui.CustomDialog
import io.prideza.core.utils.ui.LoadingDialog
import io.prideza.databinding.ConversionSuccessBinding
import io.prideza.features.convert.viewmodel.ConversionViewModel
import io.prideza.features.home.view.HomeActivity

class ConvertDetailActivity : BaseActivity<ConversionSuccessBinding>() {

    /**
     * The view model is created lazily, on first use in onCreate. ViewModelProviders keeps the
     * same instance across configuration changes.
     */
    private val viewModel: ConversionViewModel by lazy {
        ViewModelProviders.of(this).get(ConversionViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindView(R.layout.activity_transaction_detail_history)
        viewModel.loading.observe(
            this, Observer
            { isLoading ->
                if (isLoading) {
                    LoadingDialog.show(this)
                } else {
                    // Hiding is delayed by 1000 ms, so the dialog stays visible for at least a
                    // second after loading ends.
                    val dialog = Handler()
                    dialog.postDelayed(
                        {
                            LoadingDialog.dismiss()
                        }, 1000L
                    )
                }
            }
        )

        binding.rootFrame.setOnClickListener {
            this@ConvertDetailActivity.finish()
        }



        // This copies whatever id text is on screen at the moment of the tap, so it is empty until
        // a result has been bound.
        findViewById<LinearLayout>(R.id.copyId)!!.setOnClickListener {
            setClipboard(this@ConvertDetailActivity,
                findViewById<TextView>(R.id.conversion_id)!!.text.toString())

        }

        // A missing "id" extra falls back to 0, and that 0 is still passed to
        // loadTransactionDetail.
        viewModel.loadTransactionDetail(intent.getIntExtra("id", 0))
        viewModel.conversionResult.observe(this, Observer {
            binding.conversionSuccessModel = it
            // The status is lowercased, so "FAILED" also matches. A null status skips the grey-out
            // and keeps the normal colours.
            val status = it.status?.lowercase()

            if (status == "failed") {
                findViewById<View>(R.id.grayOutSource)!!.visibility = View.VISIBLE
                findViewById<TextView>(R.id.loyaty_source_name)!!
                    .setTextColor(ContextCompat.getColor(this, R.color.pinkish_grey))
                findViewById<TextView>(R.id.loyaty_source_value)!!
                    .setTextColor(ContextCompat.getColor(this, R.color.pinkish_grey))
                findViewById<TextView>(R.id.loyaty_source_unit)!!
                    .setTextColor(ContextCompat.getColor(this, R.color.pinkish_grey))
                findViewById<View>(R.id.grayOutTarget)!!.visibility = View.VISIBLE
                findViewById<TextView>(R.id.loyaty_destination_name)!!
                    .setTextColor(ContextCompat.getColor(this, R.color.pinkish_grey))
                findViewById<TextView>(R.id.loyaty_destination_value)!!
                    .setTextColor(ContextCompat.getColor(this, R.color.pinkish_grey))
                findViewById<TextView>(R.id.loyaty_destination_unit)!!
                    .setTextColor(ContextCompat.getColor(this, R.color.pinkish_grey))
            }

            // The listener is replaced each time a result arrives and reads contactUsRedirect from
            // that result; a null redirect throws when the title is tapped.
            binding.titleView.setOnClickListener { _ ->
                startSupportChat(it.contactUsRedirect!!, "Saya mau tanya dong ?")
            }
        })

        viewModel.errorResponse.observe(
            this,
            Observer {
                // handleError gets the error code along with the pop-up lambda. Dismissing the
                // pop-up finishes the activity.
                handleError(it.code) {
                    CustomDialog.showPopUp(
                        this,
                        R.drawable.img_transaction_fail,
                        "Sorry, the information you're looking for is no longer available.",
                        button = "OK",
                        dismissListener = DialogInterface.OnDismissListener { finish() }
                    )
                }
            }
        )
    }

    override fun onBackPressed() {
        // When the screen was opened from the list, the rate-us flag is cleared and normal back
        // handling runs.
        if (intent.getBooleanExtra("fromList", false)) {
            Cache.INSTANCE.saveRateUs(false)
            super.onBackPressed()
        } else {

            // Otherwise it opens HomeActivity on page 0 through finishAllPreviousActivity. The
            // flag is true only if the cached profile's flagRateUs is exactly false and the status
            // is success. A null profile or a result that has not loaded yet saves false.
            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra("page", 0)
            // Ask for a rating only after a successful conversion by a user who has not rated yet
            if (Cache.INSTANCE.getProfile?.flagRateUs == false && binding.conversionSuccessModel?.status?.lowercase() == "success") {
                Cache.INSTANCE.saveRateUs(true)
            } else {
                Cache.INSTANCE.saveRateUs(false)
            }
            this.finishAllPreviousActivity(intent)
        }
    }

}
