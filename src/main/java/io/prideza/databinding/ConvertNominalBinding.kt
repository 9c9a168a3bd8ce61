/*
 * Binds a numeric conversion screen's views to a KeyboardConversionViewModel and two
 * MemberLoyaltyCardV4 cards, and turns taps on fifteen views into keypad actions on that model.
 * Setters and observable changes OR bits into dirtyFlags under the object's lock and request a
 * rebind. executeBindings later takes and clears those bits and writes only the views whose masks
 * match. The two observable text fields and the conversion LiveData are re-registered inside
 * executeBindings, so their change callbacks reach onFieldChange under local ids 0, 1 and 2. Text
 * typed into primaryText and inputField flows back into the model through the two inverse
 * listeners, and onItemClick drives amount changes and the submit request.
 */
package io.prideza.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.facebook.shimmer.ShimmerFrameLayout
import io.prideza.R
import io.prideza.listeners.ItemClickListener
import io.prideza.core.utils.AmplitudeEvent
import io.prideza.features.convert.model.KeyboardConversion
import io.prideza.features.convert.viewmodel.KeyboardConversionViewModel
import io.prideza.features.membercard.model.MemberLoyaltyCardV4

/**
 * Takes the 33 views found by mapBindings and hands them to the base class by slot number. Slots 0
 * and 21–23 are not passed up; init keeps them in this class's own fields. The class also receives
 * keypad taps as an ItemClickListener.ClickCallback.
 */
class ConvertNominalBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>)
    : MemberCardBinding2(component, view,
        bindings[25] as FrameLayout?, bindings[32] as ImageView?, bindings[7] as TextView?, bindings[30] as RelativeLayout?,
        bindings[5] as TextView?, bindings[6] as TextView?, bindings[31] as TextView?, bindings[16] as TextView?, bindings[13] as TextView?,
        bindings[12] as TextView?, bindings[18] as FrameLayout?, bindings[28] as TextView?, bindings[24] as LinearLayout?, bindings[26] as FrameLayout?,
        bindings[17] as TextView?, bindings[9] as TextView?, bindings[15] as TextView?, bindings[8] as ShimmerFrameLayout?, bindings[14] as TextView?,
        bindings[27] as FrameLayout?, bindings[4] as TextView?, bindings[29] as TextView?, bindings[1] as TextView?, bindings[2] as TextView?,
        bindings[3] as EditText?, bindings[20] as TextView?, bindings[11] as TextView?, bindings[10] as TextView?, bindings[19] as TextView?),
    ItemClickListener.ClickCallback {

    /**
     * mapBindings walks the view tree and fills a 33-slot array, using sViewsWithIds to put the
     * views with the listed ids into slots 24–32.
     */
    constructor(component: DataBindingComponent?, view: View)
        : this(component, view, ViewDataBinding.mapBindings(component, view, 33, sIncludes, sViewsWithIds))

    /**
     * Runs when primaryText changes from input and copies its text into
     * convertModel.secondaryAmount, the same field executeBindings writes back into primaryText,
     * so view and model stay in step. With no model the change is dropped.
     */
    private val nameInputListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(primaryText)

            convertModel?.secondaryAmount?.set(textString)
        }
    }

    /**
     * Same two-way path for inputField and convertModel.amount: executeBindings pushes amount into
     * the field under mask 0x61, and this listener pushes typed text back.
     */
    private val valueInputListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(inputField)

            convertModel?.amount?.set(textString)
        }
    }

    /**
     * Pending-work bits: 0x1 amount, 0x2 conversion, 0x4 secondaryAmount, 0x8 memberCardOther,
     * 0x10 memberCard, 0x20 convertModel, 0x40 rebind everything. 0x80 and 0x100 are only ever
     * added to the local copy in executeBindings. The methods here read and write the field inside
     * synchronized(this).
     */
    private var dirtyFlags = -1L

    /**
     * Views from slots 0 and 21–23 that the base class does not hold. sourcePointsText and
     * destPointsText show the +/- multiple labels and also act as the add and subtract keys, and
     * submitText requests the maximum.
     */
    private val rootLayout: RelativeLayout
    private val sourcePointsText: TextView
    private val destPointsText: TextView
    private val submitText: TextView
    /**
     * One click listener per tappable view. Each is built with the position number that
     * onItemClick switches on, and the field's number does not match that position (mCallback29
     * carries 3).
     */
    private val mCallback29: View.OnClickListener
    private val mCallback36: View.OnClickListener
    private val mCallback34: View.OnClickListener
    private val mCallback32: View.OnClickListener
    private val mCallback30: View.OnClickListener
    private val mCallback37: View.OnClickListener
    private val mCallback35: View.OnClickListener
    private val mCallback33: View.OnClickListener
    private val mCallback31: View.OnClickListener
    private val mCallback27: View.OnClickListener
    private val mCallback25: View.OnClickListener
    private val mCallback23: View.OnClickListener
    private val mCallback18: View.OnClickListener
    private val mCallback20: View.OnClickListener
    private val mCallback16: View.OnClickListener

    /**
     * Clears the mapped views' tags, stores the four locally kept views and builds the click
     * listeners. It then calls invalidateAll, so the first executeBindings writes every text and
     * attaches every listener.
     */
    init {
        this.titleText.tag = null
        this.subtitleText.tag = null
        this.primaryText.tag = null
        this.valueText.tag = null
        this.labelText.tag = null
        this.hintText.tag = null
        this.actionFrame.tag = null
        rootLayout = bindings[0] as RelativeLayout
        this.rootLayout.tag = null
        this.sourcePointsText = bindings[21] as TextView
        this.sourcePointsText.tag = null
        this.destPointsText = bindings[22] as TextView
        this.destPointsText.tag = null
        this.submitText = bindings[23] as TextView
        this.submitText.tag = null
        this.priceText.tag = null
        this.pointsText.tag = null
        this.dateText.tag = null
        this.shimmerLayout.tag = null
        this.nameText.tag = null
        this.numberText.tag = null
        this.expiryText.tag = null
        this.balanceText.tag = null
        this.inputField.tag = null
        this.statusText.tag = null
        this.linkText.tag = null
        this.helpText.tag = null
        this.termsText.tag = null
        setRootTag(view)
        mCallback29 = ItemClickListener(this, 3)
        mCallback36 = ItemClickListener(this, 15)
        mCallback34 = ItemClickListener(this, 11)
        mCallback32 = ItemClickListener(this, 6)
        mCallback30 = ItemClickListener(this, 4)
        mCallback37 = ItemClickListener(this, 12)
        mCallback35 = ItemClickListener(this, 8)
        mCallback33 = ItemClickListener(this, 7)
        mCallback31 = ItemClickListener(this, 1)
        mCallback27 = ItemClickListener(this, 13)
        mCallback25 = ItemClickListener(this, 9)
        mCallback23 = ItemClickListener(this, 5)
        mCallback18 = ItemClickListener(this, 14)
        mCallback20 = ItemClickListener(this, 2)
        mCallback16 = ItemClickListener(this, 10)
        // Must come after the listener fields are assigned, because the full rebind it asks for
        // attaches them to the views.
        invalidateAll()
    }

    /**
     * True while any bit is still set; executeBindings clears them all when it takes its snapshot.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x40 alone is enough because every mask tested in
            // executeBindings includes it, so one pass rewrites every view and re-registers every
            // observer.
            dirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * Routes change callbacks by the local id used at registration: 0 is amount, 1 is the
     * conversion LiveData, 2 is secondaryAmount. Returning true tells the base class a rebind is
     * needed; unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeConvertModelValueInput(fieldId)
            1 -> return onChangeConvertModelConversion(fieldId)
            2 -> return onChangeConvertModelNameInput(fieldId)
        }
        return false
    }

    // fieldId 0 means the whole observable changed
    private fun onChangeConvertModelValueInput(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x2 is in every mask that reads the conversion value: the title, the multiple labels,
     * the minimum text and the balance text.
     */
    private fun onChangeConvertModelConversion(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x4 only reaches mask 0x64, so a secondaryAmount change rewrites primaryText alone.
     */
    private fun onChangeConvertModelNameInput(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Maps variable ids 11, 7 and 13 to their setters. Any other id returns false, so the caller
     * knows this layout has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (11 == variableId) {
            setMemberCardOther(variable as MemberLoyaltyCardV4?)
        } else if (7 == variableId) {
            setMemberCard(variable as MemberLoyaltyCardV4?)
        } else if (13 == variableId) {
            setConvertModel(variable as KeyboardConversionViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * With no model every key is ignored. Positions 1–9 append that digit, 11 appends 0, 10
     * clears, 12 submits, 13 and 14 add or subtract one multiple, and 15 asks for the maximum.
     */
    override fun onItemClick(position: Int) {
        // Copied to a local val so the null check holds for the whole switch even if the field is
        // reassigned meanwhile.
        val convertModel = this.convertModel

        if (convertModel == null) {
            return
        }
        when (position) {
            // Appends a digit by shifting the Long amount one decimal place. Amount 12 with
            // position 3 gives 12 * 10 + 3 = 123. Position 11 uses the same step with 0, so 12
            // becomes 120.
            1 -> convertModel.setAmount(convertModel.getAmount() * 10 + 1L)
            2 -> convertModel.setAmount(convertModel.getAmount() * 10 + 2L)
            3 -> convertModel.setAmount(convertModel.getAmount() * 10 + 3L)
            4 -> convertModel.setAmount(convertModel.getAmount() * 10 + 4L)
            5 -> convertModel.setAmount(convertModel.getAmount() * 10 + 5L)
            6 -> convertModel.setAmount(convertModel.getAmount() * 10 + 6L)
            7 -> convertModel.setAmount(convertModel.getAmount() * 10 + 7L)
            8 -> convertModel.setAmount(convertModel.getAmount() * 10 + 8L)
            9 -> convertModel.setAmount(convertModel.getAmount() * 10 + 9L)
            10 -> {
                // Clear writes the string "0" straight into the amount observable rather than
                // going through setAmount, then fires clearEvent.
                convertModel.amount.set("0")
                convertModel.clearEvent.call()
            }
            11 -> convertModel.setAmount(convertModel.getAmount() * 10 + 0L)
            12 -> {
                // Runs before the points check, so the logged SourceValue and the amount passed to
                // checkConversion are both read after rounding.
                convertModel.roundAmount()
                // A null points value counts as 0, so without positive points nothing is logged or
                // sent.
                if ((convertModel.points.value ?: 0L) > 0L) {
                    com.amplitude.api.Amplitude.getInstance().logEvent("Submit Conversion Nominal", AmplitudeEvent.getAuthProperties(hashMapOf(
                                "LoyaltyID From (Source)" to convertModel.sourceId,
                                "LoyatyName (Source)" to convertModel.sourceCode,
                                "LoyaltyID To ( Destination)" to convertModel.destinationId,
                                "LoyaltyName To ( Destination)" to convertModel.destinationCode,
                                "SourceValue" to convertModel.getAmount(),
                                "DestinationValue" to convertModel.points.value
                            )))

                    // The check runs on the io scheduler and is observed on the main thread.
                    // ShowProgressConsumer runs on subscribe, and HideProgressAction runs in
                    // doFinally, which fires after success, error or disposal. The result goes to
                    // CheckResponse along with the model's compositeDisposable.
                    convertModel.conversionService.checkConversion(convertModel.sourceCode,
                                                             convertModel.destinationCode,
                                                             convertModel.getAmount(),
                                                             convertModel.points.value ?: 0L)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .doOnSubscribe(io.prideza.features.convert.viewmodel.ShowProgressConsumer(convertModel))
                            .doFinally(io.prideza.features.convert.viewmodel.HideProgressAction(convertModel))
                            .subscribe(io.prideza.features.convert.viewmodel.CheckResponse(convertModel, convertModel.compositeDisposable))
                }
            }
            // 13 and 14 step the amount up or down by the model's multiple. This is the value
            // shown as "+m" and "-m" on sourcePointsText and destPointsText.
            13 -> convertModel.addAmount(convertModel.multiple)
            14 -> convertModel.addAmount(-convertModel.multiple)
            // 15 sets the amount to the model's maximum.
            15 -> convertModel.setAmount(convertModel.maximum)
        }
    }

    /**
     * Each setter stores its variable, sets its own bit (0x20 here; 0x10 and 0x8 below) and
     * notifies the id setVariable uses for it. It then requests a rebind; the views change only
     * when executeBindings runs.
     */
    override fun setConvertModel(convertModel: KeyboardConversionViewModel?) {
        this.convertModel = convertModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    override fun setMemberCard(memberCard: MemberLoyaltyCardV4?) {
        this.memberCard = memberCard
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    override fun setMemberCardOther(memberCardOther: MemberLoyaltyCardV4?) {
        this.memberCardOther = memberCardOther
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }

    /**
     * Reads every needed value first, then writes only the views whose mask bits are set.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        // Snapshots and clears the field under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var memberCardCardHolder: String? = null
        var memberCardOtherCredentialPoint: String? = null
        var memberCardOtherCardHolder: String? = null
        var nameInputGet: String? = null
        var numberConversionMinimumTargetConversion: String? = null
        var numberConversionMinimumKeyboardConversion: String? = null
        var conversionDescription: String? = null
        var minimumConversionDescription: String? = null
        var plusMultiple: String? = null
        var minusMultiple: String? = null
        var isGojek = false
        val memberCardOther = this.memberCardOther
        val memberCard = this.memberCard
        val convertModel = this.convertModel
        var expiryDate: String? = null
        var inputValueGet: String? = null
        var value: KeyboardConversion? = null
        // 0x7a joins 0x40, 0x20, 0x10, 0x8 and 0x2, so any change to either card, the model or the
        // conversion recomputes the card-derived strings.
        if ((dirtyFlags and 0x7aL) != 0L) {
            if ((dirtyFlags and 0x48L) != 0L) {
                memberCardOtherCredentialPoint = memberCardOther?.loyalty?.name
            }
            if (memberCardOther != null) {
                memberCardOtherCardHolder = memberCardOther.name
            }
            if (memberCard != null) {
                memberCardCardHolder = memberCard.name
            }
            if ((dirtyFlags and 0x50L) != 0L) {
                expiryDate = memberCard?.loyalty?.name
            }
            // 0x72 joins 0x40, 0x20, 0x10 and 0x2, and a null card or flag unboxes to false. Only
            // the local copy gets 0x100 or 0x80, so just one of sourcePointsGopay() and
            // sourcePoints() is called below. Example: memberCard alone set gives 0x10, the flag
            // is false, 0x80 is added and sourcePoints() is read.
            if ((dirtyFlags and 0x72L) != 0L) {
                isGojek = ViewDataBinding.safeUnbox(memberCard?.isGojek)
                // picks which points text is read below
                if (isGojek) {
                    dirtyFlags = dirtyFlags or 0x100L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L
                }
            }
        }
        // 0x7f covers every stored bit. Each inner mask includes 0x40 and 0x20 because a new model
        // or a full rebind must re-read its observables.
        if ((dirtyFlags and 0x7fL) != 0L) {
            if ((dirtyFlags and 0x61L) != 0L) {
                val valueInput = convertModel?.amount
                // Re-registering under local id 0 moves the observer to the current model's
                // amount, so a replaced model's changes stop arriving here.
                updateRegistration(0, valueInput)
                if (valueInput != null) {
                    inputValueGet = valueInput.get()
                }
            }
            if ((dirtyFlags and 0x7aL) != 0L) {
                val conversion = convertModel?.conversion
                // The LiveData is registered under local id 1. When its value is null, the minimum
                // and multiple strings stay null.
                updateLiveDataRegistration(1, conversion)
                if (conversion != null) {
                    value = conversion.value
                }
                if (value != null) {
                    numberConversionMinimumKeyboardConversion = value.minimumKeyboardConversion()
                    numberConversionMinimumTargetConversion = value.minimumTargetConversion()
                }
                // Puts the minimum keyboard amount and memberCard name left of "=" and the minimum
                // target amount and memberCardOther name right of it, e.g. "10 A = 5 B".
                conversionDescription = numberConversionMinimumKeyboardConversion + " " + memberCardCardHolder + " = " + numberConversionMinimumTargetConversion + " " + memberCardOtherCardHolder
                if ((dirtyFlags and 0x62L) != 0L) {
                    var numberConversionMultiple: Long? = null
                    if (value != null) {
                        numberConversionMultiple = value.multiple
                        minimumConversionDescription = value.minimumConversionDescription()
                    }
                    // Built only under 0x62, the same mask that writes them to sourcePointsText
                    // and destPointsText.
                    minusMultiple = "-" + numberConversionMultiple.toString()
                    plusMultiple = "+" + numberConversionMultiple.toString()
                }
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                val nameInput = convertModel?.secondaryAmount
                updateRegistration(2, nameInput)
                if (nameInput != null) {
                    nameInputGet = nameInput.get()
                }
            }
        }
        // value can be non-null here only if the 0x7a block ran. Since 0x72 lies inside 0x7a,
        // whenever a derived bit was set the conversion had already been read.
        val sourcePointsGopay = if ((dirtyFlags and 0x100L) != 0L) value?.sourcePointsGopay() else null
        var sourcePoints = if ((dirtyFlags and 0x80L) != 0L) value?.sourcePoints() else null
        // pointsFlags decides whether balanceText is written and what it shows: the
        // sourcePointsGopay() text when the card flag was true, else sourcePoints(). With no bit
        // in 0x72 the value is nulled and the view is left as is.
        val pointsFlags = dirtyFlags and 0x72L
        if (pointsFlags != 0L) {
            if (isGojek) {
                sourcePoints = sourcePointsGopay
            }
        } else {
            sourcePoints = null
        }
        if ((dirtyFlags and 0x7aL) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, conversionDescription)
        }
        if ((dirtyFlags and 0x48L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, memberCardOtherCredentialPoint)
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryText, nameInputGet)
        }
        // Listeners and watchers are attached only on a full rebind, which init's invalidateAll
        // guarantees for the first pass. Tap positions: pointsText 1, helpText 2, linkText 3,
        // hintText 4, labelText 5, nameText 6, dateText 7, valueText 8, priceText 9, termsText 11
        // (digit 0), actionFrame clear, statusText submit, sourcePointsText add, destPointsText
        // subtract, submitText maximum.
        if ((dirtyFlags and 0x40L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.primaryText, null, null, null, nameInputListener)
            this.valueText.setOnClickListener(mCallback35)
            this.labelText.setOnClickListener(mCallback23)
            this.hintText.setOnClickListener(mCallback30)
            this.actionFrame.setOnClickListener(mCallback16)
            this.sourcePointsText.setOnClickListener(mCallback27)
            this.destPointsText.setOnClickListener(mCallback18)
            this.submitText.setOnClickListener(mCallback36)
            this.priceText.setOnClickListener(mCallback25)
            this.pointsText.setOnClickListener(mCallback31)
            this.dateText.setOnClickListener(mCallback33)
            this.nameText.setOnClickListener(mCallback32)
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, valueInputListener)
            this.statusText.setOnClickListener(mCallback37)
            this.linkText.setOnClickListener(mCallback29)
            this.helpText.setOnClickListener(mCallback20)
            this.termsText.setOnClickListener(mCallback34)
        }
        // 0x62 means a new model, a conversion change or a full rebind.
        if ((dirtyFlags and 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.sourcePointsText, plusMultiple)
            TextViewBindingAdapter.setText(this.destPointsText, minusMultiple)
            TextViewBindingAdapter.setText(this.numberText, minimumConversionDescription)
        }
        if ((dirtyFlags and 0x50L) != 0L) {
            TextViewBindingAdapter.setText(this.expiryText, expiryDate)
        }
        if (pointsFlags != 0L) {
            TextViewBindingAdapter.setText(this.balanceText, sourcePoints)
        }
        // With 0x61, a new model or a change to amount refreshes inputField.
        if ((dirtyFlags and 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.inputField, inputValueGet)
        }
    }

    companion object {

        /**
         * No included layouts, so mapBindings gets null for them.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        /**
         * Id-to-slot table. Views with these ids land in slots 24–32, which the primary
         * constructor passes to the base class; for example, backButton at slot 25 becomes its
         * first view argument.
         */
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.headerLayout, 24)
            sViewsWithIds.put(R.id.backButton, 25)
            sViewsWithIds.put(R.id.infoButton, 26)
            sViewsWithIds.put(R.id.sourceLoyaltyLayout, 27)
            sViewsWithIds.put(R.id.fromTitle, 28)
            sViewsWithIds.put(R.id.srcLoyaltyInfoRounded, 29)
            sViewsWithIds.put(R.id.destLoyaltyArea, 30)
            sViewsWithIds.put(R.id.destTitle, 31)
            sViewsWithIds.put(R.id.deletePin, 32)
        }
    }
}
