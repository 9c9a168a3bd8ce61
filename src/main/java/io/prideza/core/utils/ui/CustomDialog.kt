/*
 * Builds and shows the app's modal dialogs: the card detail with its barcode, e-mail and phone
 * confirmations, balance and point warnings, and generic pop-ups. The most recently created one is
 * kept in the shared dlg field. Every show method except showCardDetail first returns early if dlg
 * is currently showing. Each one then inflates a layout, either by resource id or through data
 * binding, and passes it to a private create helper that assigns dlg. After that it wires texts
 * and listeners, widens the window to MATCH_PARENT and calls show. The listener objects in this
 * package supply defaults and close actions, and they reach back into dlg, so dismiss() clearing
 * it is what the guards and later calls rely on.
 */
package io.prideza.core.utils.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil

import com.google.zxing.BarcodeFormat

import io.prideza.R
import io.prideza.core.utils.UtilSystem
import io.prideza.databinding.CardDetailBarcodeBinding
import io.prideza.databinding.ConversionDialogBinding
import io.prideza.databinding.DialogPopUpBinding
import io.prideza.databinding.InsufficientBalanceBinding
import io.prideza.features.convert.model.KeyboardConversion
import io.prideza.features.membercard.model.MemberLoyaltyCardV4

object CustomDialog {
    /**
     * Dialog made by the last create helper call. It is null before the first show and after
     * dismiss(). It is internal so the package's click listeners can close it, and every guard
     * reads it.
     */
    internal var dlg: Dialog? = null
    /**
     * Single buffer shared by all calls; each createDialog overwrites it with the current display
     * size in pixels.
     */
    private val dm = DisplayMetrics()

    /**
     * Makes a top-gravity, transparent-background dialog from a layout id and stores it in dlg.
     * Any previous reference is replaced without being dismissed. cancelable drives both
     * back-button and outside-touch cancelling. The context must be an Activity, or the cast below
     * throws ClassCastException.
     */
    private fun createDialog(context: Context,
                             layoutId: Int,
                             cancelable: Boolean = false) {
        dlg = Dialog(context, R.style.DialogAnimation).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.attributes?.windowAnimations = R.style.DialogAnimation

            // The full-display size set here is always overridden, because every caller later sets
            // the window to MATCH_PARENT.
            val windowManager = (context as Activity).windowManager
            windowManager.defaultDisplay.getMetrics(dm)
            window?.setLayout(dm.widthPixels, dm.heightPixels)
            window?.setGravity(Gravity.TOP)
            setContentView(layoutId)
            setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelable)
        }
    }

    /**
     * Same setup as the layout-id overload, but takes an already inflated view; the data-binding
     * dialogs use it.
     */
    private fun createDialog(context: Context,
                             view: View,
                             cancelable: Boolean = false) {
        dlg = Dialog(context, R.style.DialogAnimation).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.attributes?.windowAnimations = R.style.DialogAnimation

            val windowManager = (context as Activity).windowManager
            windowManager.defaultDisplay.getMetrics(dm)
            window?.setLayout(dm.widthPixels, dm.heightPixels)
            window?.setGravity(Gravity.TOP)
            setContentView(view)
            setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelable)
        }
    }

    /**
     * Keeps the dim theme's own background and size and needs no Activity cast; only
     * showCardDetail uses it.
     */
    private fun createDimDialog(context: Context,
                                view: View,
                                cancelable: Boolean = false) {
        dlg = Dialog(context, R.style.DimDialogTheme)
            .apply {
                setContentView(view)
                setCancelable(cancelable)
                setCanceledOnTouchOutside(cancelable)
            }
    }

    /**
     * Closes the current dialog if there is one, then nulls dlg so the next show call's isShowing
     * guard passes. With dlg already null both steps do nothing.
     */
    fun dismiss() {
        dlg?.dismiss()
        dlg = null
    }

    /**
     * Shows a member card in a dimmed dialog. The balance texts appear only when isShowBalance is
     * true, and null counts as hidden. The convert button and point balance appear only in offline
     * mode. This method has no already-showing guard, so calling it replaces dlg even while
     * another dialog is visible.
     */
    fun showCardDetail(
            ctx: Context,
            model: MemberLoyaltyCardV4,
            isOfflineMode: Boolean = false,
            onClickAbout: View.OnClickListener = CardAboutNoOpListener,
            onClickDelete: View.OnClickListener = CardDeleteNoOpListener,
            onClickConvert: View.OnClickListener = CardConvertNoOpListener
    ) {

        // setMemberCard binds the model for the layout's expressions; the visibility lines then
        // override individual views.
        val view = DataBindingUtil.inflate<CardDetailBarcodeBinding>(LayoutInflater.from(ctx)
            ,R.layout.dlg_card_detail_barcode
            ,null
            ,false).apply {
            setMemberCard(model)
            balanceText.visibility = if (model.isShowBalance == true) View.VISIBLE else View.GONE
            pointBalanceText.visibility = if (model.isShowBalance == true) View.VISIBLE else View.GONE
            dlgConvertPointBtn.visibility = if (isOfflineMode) View.VISIBLE else View.GONE
            showPointBalance.visibility = if (isOfflineMode) View.VISIBLE else View.GONE

            dlgCardBarcode.apply{
                // Barcode from the card number, else the mobile number, else the e-mail
                when{
                    // The first non-empty source wins. For example, if cardNumber is "" and
                    // mobileNumber is set, the first branch is skipped and the mobile number is
                    // encoded as CODE_128.
                    model.memberCard?.cardNumber != null && model.memberCard?.cardNumber != "" -> {
                        visibility = View.VISIBLE
                        val barcode = model.memberCard?.cardNumber ?: ""
                        // If generateVisionCode returns null, no bitmap is set but the view stays
                        // VISIBLE.
                        UtilSystem.generateVisionCode(
                            barcode,
                            BarcodeFormat.CODE_128
                        )?.let {
                            this.setImageBitmap(it)
                        }
                    }

                    model.memberCard?.mobileNumber != null && model.memberCard?.mobileNumber != "" -> {
                        visibility = View.VISIBLE
                        val barcode = model.memberCard?.mobileNumber ?: ""
                        UtilSystem.generateVisionCode(
                            barcode,
                            BarcodeFormat.CODE_128
                        )?.let {
                            this.setImageBitmap(it)
                        }
                    }

                    model.memberCard?.email != null && model.memberCard?.email != "" -> {
                        visibility = View.VISIBLE
                        val barcode = model.memberCard?.email ?: ""
                        UtilSystem.generateVisionCode(
                            barcode,
                            BarcodeFormat.CODE_128
                        )?.let {
                            this.setImageBitmap(it)
                        }
                    }
                    else -> visibility = View.GONE
                }

                // This runs after the when, so offline mode always hides the barcode.
                if (isOfflineMode) visibility = View.GONE
            }

            // Close is fixed to a listener that also clears dlg; the other three buttons take
            // caller listeners that default to no-ops.
            closeButton.setOnClickListener(CardDetailDismissListener)
            dlgConvertPointBtn.setOnClickListener(onClickConvert)
            aboutButton.setOnClickListener(onClickAbout)
            dlgDeleteCard.setOnClickListener(onClickDelete)
        }.root

        // createDimDialog assigns dlg, so the window and show calls below act on this new dialog.
        createDimDialog(ctx, view)
        dlg?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dlg?.show()

    }

    /**
     * Cancelable dialog showing the e-mail. dismissListener fires whether the dialog closes by the
     * button, by back, or by an outside touch.
     */
    fun showEmailRegistered(ctx: Context,
                            email: String,
                            btnTitle:String = "OK",
                            dismissListener: DialogInterface.OnDismissListener = EmailRegisteredNoOpDismiss) {

        // Does nothing while a dialog is visible, so the first of two overlapping requests wins.
        // dlg is a mutable property and cannot be smart-cast, which is why the safe call and !!
        // appear together.
        if (dlg != null && dlg?.isShowing!! == true) return

        createDialog(ctx, R.layout.dlg_email_register, true)
        dlg?.apply {
            // Each !! lookup throws NullPointerException if the layout lacks that id.
            findViewById<TextView>(R.id.dlgEmail)!!.text = email

            val dlgBtn = findViewById<AppCompatButton>(R.id.dlgClose)!!.apply {
                text = btnTitle
            }

            dlgBtn.setOnClickListener {
                // Inside dlg?.apply this resolves to Dialog.dismiss, not CustomDialog.dismiss, so
                // dlg keeps the closed dialog. Its isShowing is then false, so later guards still
                // pass.
                dismiss()
            }

            setOnDismissListener(dismissListener)
        }
        dlg?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dlg?.show()
    }

    /**
     * Same flow as showEmailRegistered, but with the verification layout and not cancelable, so
     * only the button closes it.
     */
    fun showEmailVerification(ctx: Context,
                              email: String,
                              btnTitle:String = "OK",
                              dismissListener: DialogInterface.OnDismissListener = EmailVerificationNoOpDismiss) {

        if (dlg != null && dlg?.isShowing!! == true) return

        createDialog(ctx, R.layout.dlg_email_verification)
        dlg?.apply {
            findViewById<TextView>(R.id.dlgEmail)!!.text = email

            val dlgBtn = findViewById<AppCompatButton>(R.id.dlgClose)!!.apply {
                text = btnTitle
            }

            dlgBtn.setOnClickListener {
                dismiss()
            }

            setOnDismissListener(dismissListener)
        }
        dlg?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dlg?.show()
    }

    /**
     * Non-cancelable two-button PIN prompt. Neither button closes the dialog here, so it stays
     * open unless a caller's listener closes it.
     */
    fun showEnterPinEditPhone(ctx: Context,
                              btnPositiveListener:View.OnClickListener,
                              btnNegativeListener:View.OnClickListener) {
        if (dlg != null && dlg?.isShowing!! == true) return

        createDialog(ctx, R.layout.dlg_change_number_enter_pin)
        dlg?.apply {
            findViewById<AppCompatButton>(R.id.dlgBtn)!!.apply {
                setOnClickListener (btnPositiveListener)
            }

            findViewById<AppCompatButton>(R.id.dlgNegativeBtn)!!.apply {
                setOnClickListener (btnNegativeListener)
            }
        }
        dlg?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dlg?.show()
    }

    /**
     * Binds nullable title, body and button text. The view-based createDialog defaults to not
     * cancelable, so the dialog closes only if btnListener closes it.
     */
    fun showInsufficientBalanceDialog(ctx: Context,
                                      title: String?,
                                      body: String?,
                                      buttonText: String?,
                                      btnListener: View.OnClickListener) {
        if (dlg != null && dlg?.isShowing!! == true) return

        val view = DataBindingUtil.inflate<InsufficientBalanceBinding>(LayoutInflater.from(ctx)
            ,R.layout.dlg_insufficient_balance
            ,null
            ,false).apply {
                this.title = title
                this.sourceInfo = body
                this.actionButton.text = buttonText
                this.actionButton.setOnClickListener(btnListener)
        }.root

        createDialog(ctx, view)
        dlg?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dlg?.show()
    }

    /**
     * Binds the conversion, value and destination name for the not-enough-points message. It is
     * not cancelable.
     */
    fun showNotEnoughPointDialog(ctx: Context,
                                 conversion: KeyboardConversion,
                                 value: String?,
                                 destinationName: String?,
                                 btnListener: View.OnClickListener) {
        if (dlg != null && dlg?.isShowing!! == true) return

        val view = DataBindingUtil.inflate<ConversionDialogBinding>(LayoutInflater.from(ctx)
            ,R.layout.dlg_convert_not_enough_point
            ,null
            ,false).apply {
            this.conversion = conversion
            this.value = value
            this.destinationName = destinationName
            // closeButton runs the caller's listener rather than a dismiss handler, so the dialog
            // stays open unless that listener closes it.
            this.closeButton.setOnClickListener(btnListener)
        }.root

        createDialog(ctx, view)
        dlg?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dlg?.show()
    }

    /**
     * Cancelable dialog whose register button runs the caller's listener; back or an outside touch
     * also closes it.
     */
    fun showPhoneNotRegistered(ctx: Context,onClick: View.OnClickListener) {
        if (dlg != null && dlg?.isShowing!! == true) return

        createDialog(ctx, R.layout.dlg_phone_not_registered, true)

        dlg?.apply {
            findViewById<AppCompatButton>(R.id.dlgRegisterBtn)!!.apply {
                setOnClickListener (onClick)
            }
        }

        dlg?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dlg?.show()
    }

    /**
     * Non-cancelable confirmation of a phone number. Cancel defaults to a listener that dismisses
     * and clears dlg, and register runs the caller's listener.
     */
    fun showPhoneRegistered(ctx: Context,
                            phoneNumber: String,
                            onClick: View.OnClickListener,
                            onClickNegative: View.OnClickListener = PhoneRegisteredDismissClick ){

        if (dlg != null && dlg?.isShowing!! == true) return

        createDialog(ctx, R.layout.dlg_phone_register)
        dlg?.apply {
            // Appends " ?", so "123" is shown as "123 ?".
            findViewById<TextView>(R.id.dlgPhoneNumber)!!.text = "$phoneNumber ?"

            findViewById<AppCompatButton>(R.id.dlgCancelBtn)!!.apply {
                setOnClickListener (onClickNegative)
            }

            findViewById<AppCompatButton>(R.id.dlgRegisterBtn)!!.apply {
                setOnClickListener (onClick)
            }
        }
        dlg?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dlg?.show()
    }

    /**
     * Cancelable data-binding pop-up with an image, title, body and one action button. That button
     * always dismisses through PopUpDismissClick, which clears dlg.
     */
    fun showPopUp(ctx: Context,
                  imageId: Int,
                  title: String = "",
                  body: String = "",
                  button: String = "BACK",
                  titleBold: Boolean = true,
                  dismissListener: DialogInterface.OnDismissListener = PopUpNoOpDismiss,
                  dismissDialogAtClickRoot:Boolean = false) {

        if (dlg != null && dlg?.isShowing!! == true) return

        val view = DataBindingUtil.inflate<DialogPopUpBinding>(LayoutInflater.from(ctx)
                ,R.layout.dlg_pop_up
                ,null
                ,false).apply {
            this.dialog = DialogPopUp(
                    imageId,
                    title,
                    body,
                    button
            )
            // An empty title hides the title view. Otherwise titleBold picks between the two
            // fonts.
            if (title.isEmpty()) {
                titleText.visibility = View.GONE
            } else {
                titleText.typeface = ResourcesCompat.getFont(ctx, if (titleBold) R.font.montserrat_bold else R.font.cabin_regular)
            }
            // The listener is always attached, but a tap on the root closes the dialog only when
            // dismissDialogAtClickRoot is true.
            rootLayout.setOnClickListener {
                if(dismissDialogAtClickRoot)
                    CustomDialog.dismiss()
            }
            bodyText.visibility = if (body.isEmpty()) View.GONE else View.VISIBLE
            actionButton.setOnClickListener(PopUpDismissClick)
        }.root

        createDialog(ctx, view, true)

        // Set only after createDialog, because dlg does not exist before it. It runs for every
        // close path, including cancel.
        dlg?.setOnDismissListener(dismissListener)
        dlg?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dlg?.show()
    }

    /**
     * Two-button pop-up built from id lookups. Both button defaults call Dialog.dismiss without
     * clearing dlg, and cancelable defaults to true.
     */
    fun showPopUpWithNegativeButton(ctx: Context,
                                    imageId: Int,
                                    title: String,
                                    body: String = "",
                                    btnPositive:String = "OK",
                                    btnPositiveListener:View.OnClickListener = PositiveButtonDismissClick,
                                    btnNegative:String = "NO",
                                  btnNegativeListener:View.OnClickListener = NegativeButtonDismissClick,
                                  cancelable: Boolean = true) {
        if (dlg != null && dlg?.isShowing!! == true) return

        createDialog(ctx, R.layout.dlg_pop_up_negative_button, cancelable)

        dlg?.apply {
            findViewById<ImageView>(R.id.dlgIcon)!!.setImageResource(imageId)

            findViewById<TextView>(R.id.dlgTitle)!!.apply {
                text = title
            }

            findViewById<TextView>(R.id.dlgSubTitle)!!.apply {
                // An empty body hides the subtitle. Otherwise the subtitle is made visible and
                // filled.
                if (body.isEmpty()) visibility = View.GONE
                else {
                    visibility = View.VISIBLE
                    text = body
                }
            }

            // dlgBtn is looked up twice, once as a TextView for its text and once as an
            // AppCompatButton for its listener. Both lookups return the same view, since
            // AppCompatButton extends TextView.
            findViewById<TextView>(R.id.dlgBtn)!!.apply {
                text = btnPositive
            }

            findViewById<AppCompatButton>(R.id.dlgBtn)!!.apply {
                setOnClickListener(btnPositiveListener)
            }

            findViewById<TextView>(R.id.dlgNegativeBtn)!!.apply {
                text = btnNegative
            }

            findViewById<AppCompatButton>(R.id.dlgNegativeBtn)!!.apply {
                setOnClickListener(btnNegativeListener)
            }
        }

        dlg?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dlg?.show()
    }

    /**
     * Cancelable icon prompt. Cancel only calls Dialog.dismiss and leaves dlg set, while the
     * positive button runs the caller's listener.
     */
    fun showUnlinkSocialMediaPopUp(ctx: Context,
                                   iconResource: Int,
                                   onClick: View.OnClickListener) {
        if (dlg != null && dlg?.isShowing!! == true) return

        createDialog(ctx, R.layout.dlg_unlink_social_media, true)

        dlg?.apply {
            findViewById<ImageView>(R.id.dlgIcon)!!.setImageResource(iconResource)

            findViewById<AppCompatButton>(R.id.dlgCancelBtn)!!.apply {
                setOnClickListener(UnlinkCancelDismissClick)
            }

            findViewById<AppCompatButton>(R.id.dlgPositiveBtn)!!.apply {
                setOnClickListener(onClick)
            }
        }

        dlg?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dlg?.show()
    }
}
