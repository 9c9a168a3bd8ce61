/*
 * Runs a two-step screen that adds a loyalty membership card: the user picks how they are
 * identified (mobile number or email) from options fetched by the view model, enters the value,
 * reviews it on a confirmation view, then confirms to save. onCreate reads the loyalty id from the
 * launching intent, sets up the binding, then subscribeUI asks the view model for the form data
 * and observes its loading, error, form-data and save-success streams. currentState decides what
 * the submit and back buttons do, and the form and confirmation views are swapped by visibility
 * rather than by separate screens. A successful save opens the success screen for a result, and
 * that result is passed back to this screen's caller.
 */
package io.prideza.features.newcard.view

import android.animation.LayoutTransition
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.amplitude.api.Amplitude

import io.prideza.R
import io.prideza.core.network.SessionListener
import io.prideza.core.network.response.ErrorResponse
import io.prideza.core.platform.BaseActivity
import io.prideza.core.utils.AmplitudeEvent
import io.prideza.core.utils.BindingAdapters
import io.prideza.core.utils.ui.CustomDialog
import io.prideza.core.utils.ui.LoadingDialog
import io.prideza.core.utils.ui.bottomdlg.AccountAdapter
import io.prideza.core.utils.ui.bottomdlg.CustomBottomDialog
import io.prideza.databinding.SelectFormBinding
import io.prideza.features.newcard.model.DynamicResponseSelectCard
import io.prideza.features.newcard.model.SuccessAddLoyaltyCard
import io.prideza.features.newcard.viewmodel.SelectFormNewCardViewModel
import io.prideza.features.settings.view.ContactUsActivity

class SelectFormNewCardActivity : BaseActivity<SelectFormBinding>() {
    /**
     * Must match the branch in onActivityResult, which forwards only results that come back with
     * this code.
     */
    private val requestCodeSuccessAddCard = 11
    /**
     * Resolved lazily through ViewModelProviders, so the same view model instance is reused for
     * this activity's lifecycle and is first created when initBinding binds it.
     */
    private val viewModel: SelectFormNewCardViewModel by lazy {
         ViewModelProviders.of(this).get(SelectFormNewCardViewModel::class.java)
    }
    /**
     * Key of the option picked in the account dialog; "email" makes the NEXT step read the email,
     * and any other key makes it read the full phone number.
     */
    private var inputKey: String? = null
    /**
     * Filled only when moving to the confirmation step and sent to saveCard on confirm.
     */
    private var inputValue: String? = null
    private var loyaltyName: String? = null

    /**
     * Screen density taken from system resources; createCustomInformation multiplies by it to turn
     * dp into pixels, e.g. 16 dp at density 2.0 gives 32 px.
     */
    private val dp: Float = Resources.getSystem().displayMetrics.density

    private var editTexts = mutableListOf<EditText>()
    private val accountAdapter: AccountAdapter by lazy { AccountAdapter() }

    enum class StateSelectNewCard {
        INPUT_CUSTOM_FORM,
        CONFIRMATION_CUSTOM_DATA
    }

    private lateinit var currentInputs: String
    /**
     * Starts at -1 but is overwritten in onCreate from the "id" extra, which falls back to 0 when
     * absent.
     */
    private var loyaltyId: Int = -1
    /**
     * Drives both handleNextButton and onBackPressed: INPUT_CUSTOM_FORM shows the editable form,
     * CONFIRMATION_CUSTOM_DATA shows the read-only review.
     */
    var currentState = StateSelectNewCard.INPUT_CUSTOM_FORM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before initBinding and subscribeUI because both log analytics with it and
        // subscribeUI hands it to the view model before fetching form data.
        loyaltyId = intent.getIntExtra("id", 0)
        initBinding()
        subscribeUI()
    }

    private fun initBinding() {
        // Binding must exist before any of the listeners below are attached.
        bindView(R.layout.activity_newcard_select_form)

        setBottomRegisterInfo()
        binding.viewModel = viewModel
        // Country picker writes the chosen area code straight into the view model field that the
        // layout binds to.
        binding.codeAreaText.setOnClickListener {
            CustomBottomDialog.showCountryPicker(this) {
                viewModel.codeAreaField.set(it)
            }
        }

        binding.phoneInputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(arg0: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A lone "0" is cleared from the phone number field
                if (binding.phoneInputField.text.toString() == "0") {
                    binding.phoneInputField.setText("")
                }
            }

        })

        // Focus state is pushed into the view model so the layout can react to which input is
        // focused.
        binding.emailInput.setOnFocusChangeListener { _: View, b: Boolean ->
            viewModel.isEmailFocus.set(b)
        }

        binding.phoneInputField.setOnFocusChangeListener { _: View, b: Boolean ->
            viewModel.isPhoneFocus.set(b)
        }

        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.submitButton.setOnClickListener {
            handleNextButton()
        }
        // Animates the root layout's size changes when form, confirmation and container views are
        // shown or hidden.
        binding.rootLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    private fun setBottomRegisterInfo() {
        val signUpUrl: String? = intent.getStringExtra("sign_up_url")
        // Without a sign-up URL the "not a member" row stays invisible and loyaltyName is not read
        // here, so analytics later log a null name.
        if (signUpUrl == null) {
            binding.registerNotMember.visibility = View.INVISIBLE
            return
        }
        binding.registerNotMember.visibility = View.VISIBLE

        loyaltyName = intent.getStringExtra("name")
        loyaltyId = intent.getIntExtra("id", 0)

        // An empty or missing name skips the analytics event, the prompt text and the sign-up
        // button listener, leaving the row visible but without a click action.
        if (loyaltyName.isNullOrEmpty()) return

        Amplitude.getInstance().logEvent("View Add Membership Form", AmplitudeEvent.getAuthProperties(mapOf(
                "Loyalty ID" to loyaltyId,
                "Loyalty Name" to loyaltyName
        )))

        binding.signUpInfo.text = "Not $loyaltyName member?"

        binding.signUpButton.setOnClickListener {
            Amplitude.getInstance().logEvent("Tap SIGNUP button in add membership form", AmplitudeEvent.getAuthProperties(mapOf(
                    "Loyalty ID" to loyaltyId,
                    "Loyalty Name" to loyaltyName
            )))
            openWebView(signUpUrl)
        }
    }

    private fun subscribeUI() {
        viewModel.loyaltyId = loyaltyId
        // Both fields are set before getCustomFormData so the request and the info text use this
        // loyalty's id and wording.
        viewModel.wordingNote = intent.getStringExtra("wording_note") ?: ""
        viewModel.getCustomFormData()

        viewModel.loading.observe(this, Observer {
            // Each true value shows the loading dialog and each false value dismisses it.
            if (it)
                LoadingDialog.show(this)
            else
                LoadingDialog.dismiss()
        })

        viewModel.errorResponse.observe(this, Observer {
            // Every error is handed to the session dispatcher first; the when below only adds
            // screen-specific feedback.
            SessionListener.Dispatcher.dispatchError(this, it.code)
            when (it.code) {
                40114 -> {
                    val name = intent.getStringExtra("name")
                    // The popup is shown only when the "name" extra is non-empty; otherwise this
                    // code produces no dialog here.
                    name?.takeIf { n -> n.isNotEmpty() }?.also { show ->
                        CustomDialog.showPopUp(this@SelectFormNewCardActivity,
                                R.drawable.img_transaction_fail,
                                "We can’t find your profile \nin $show database",
                                "Please try again & make sure you input the correct infomation",
                                "TRY AGAIN")
                    }
                }
                40001 -> {
                    // Shows the server message with two actions: retry just closes the dialog, the
                    // other closes it and opens the contact screen.
                    CustomDialog.showPopUpWithNegativeButton(
                            this@SelectFormNewCardActivity,
                            R.drawable.img_transaction_fail,
                            "${it.message}",
                            resources.getString(R.string.desc_failed_add_wallet),
                            resources.getString(R.string.btn_try_again),
                            View.OnClickListener { CustomDialog.dismiss()},
                           resources.getString(R.string.settings_help_center_contact_us),
                            View.OnClickListener {
                                CustomDialog.dismiss()
                                val intent = Intent(this, ContactUsActivity::class.java)
                                startActivity(intent)
                            })
                }
                else -> showToast("Error (${it.code}) : ${it.message}")
            }
        })

        viewModel.successInput.observe(this, Observer {
        })

        viewModel.customInputs.observe(this, Observer {
            val inputList = it as List<DynamicResponseSelectCard>
            // An empty response is turned into an error so the user sees a toast instead of an
            // empty form.
            if (inputList.isEmpty()) viewModel.errorResponse.postValue(ErrorResponse(500, "Data is Empty"))
            else {
                // Only the first entry is used; it becomes the selector whose options choose
                // between phone and email, and the info text is added after it.
                createCustomLoyaltyName(inputList[0])
                createCustomInformation()
            }
        })

        viewModel.successSaveCard.observe(this, Observer {
            // Display data that the save response does not carry is copied from this activity's
            // launching intent before the response is passed on as "card_data".
            val response = it as SuccessAddLoyaltyCard
            Amplitude.getInstance().logEvent("View Add Membership Success Screen", AmplitudeEvent.getAuthProperties(mapOf(
                    "Loyalty ID" to loyaltyId,
                    "Loyalty Name" to loyaltyName
            )))
            val intent = Intent(this@SelectFormNewCardActivity, SuccessNewCardActivity::class.java)
            response.textColor = this@SelectFormNewCardActivity.intent.getStringExtra("text_color")
            response.imageLogo = this@SelectFormNewCardActivity.intent.getStringExtra("img_url")
            response.bgColor = this@SelectFormNewCardActivity.intent.getStringExtra("bg_color")
            response.bgLogoUrl = this@SelectFormNewCardActivity.intent.getStringExtra("bg_logo")
            response.unit = this@SelectFormNewCardActivity.intent.getStringExtra("unit")
            response.title = this@SelectFormNewCardActivity.intent.getStringExtra("title")
            response.name = this@SelectFormNewCardActivity.intent.getStringExtra("name")
            response.loyaltyId = this@SelectFormNewCardActivity.intent.getIntExtra("id", 0)
            response.isBalanceVisible = this@SelectFormNewCardActivity.intent.getBooleanExtra("show_balance", false)
            intent.putExtra("card_data", response)
            // Started for a result so onActivityResult can forward the outcome to this screen's
            // caller.
            startActivityForResult(intent, requestCodeSuccessAddCard)
        })
    }

    private fun handleNextButton() {
        when (currentState) {
            // Moving to confirmation logs the tap and the confirmation view, restyles the header,
            // hides both form sections and builds the review rows.
            StateSelectNewCard.INPUT_CUSTOM_FORM -> {
                Amplitude.getInstance().logEvent("Tap Next button in add membership form", AmplitudeEvent.getAuthProperties(mapOf(
                        "Loyalty ID" to loyaltyId,
                        "Loyalty Name" to loyaltyName
                )))
                Amplitude.getInstance().logEvent("View Add Membership confirmation screen", AmplitudeEvent.getAuthProperties(mapOf(
                        "Loyalty ID" to loyaltyId,
                        "Loyalty Name" to loyaltyName
                )))
                currentState = StateSelectNewCard.CONFIRMATION_CUSTOM_DATA
                binding.submitButton.setText("CONFIRM")
                binding.title.visibility = View.VISIBLE
                binding.registerNotMember.visibility = View.INVISIBLE
                binding.subTitle.setTextColor(ContextCompat.getColor(baseContext, R.color.brown_grey))
                binding.subTitle.typeface = ResourcesCompat.getFont(baseContext, R.font.cabin_regular)
                viewModel.subTitleField.set("Please check the infomation below")

                binding.customFormContent.visibility = View.GONE
                binding.staticFormContent.visibility = View.GONE
                // For example, with inputKey "mobile_number" the value shown and later saved is
                // viewModel.fullPhoneNumber.
                inputValue = if (inputKey == "email") viewModel.email else viewModel.fullPhoneNumber

                // The membership-name rows are added before the identifier rows, so they appear
                // first in the confirmation container.
                createCustomLoyaltyNameConfirmation()
                createCustomConfirmations()
                binding.customConfirmationContent.visibility = View.VISIBLE
            }
            StateSelectNewCard.CONFIRMATION_CUSTOM_DATA -> {
                Amplitude.getInstance().logEvent("Tap Confirm in Add Membership confirmation screen", AmplitudeEvent.getAuthProperties(mapOf(
                        "Loyalty ID" to loyaltyId,
                        "Loyalty Name" to loyaltyName
                )))
                // Both values must be non-null here: inputKey is set only by choosing an option in
                // the account dialog, and inputValue by the step above.
                viewModel.saveCard(inputKey!!, inputValue!!, loyaltyId)
            }
        }
    }

    override fun onBackPressed() {
        when (currentState) {
            // In the confirmation step, back returns to the form instead of leaving the screen.
            StateSelectNewCard.CONFIRMATION_CUSTOM_DATA -> backToDefault()
            StateSelectNewCard.INPUT_CUSTOM_FORM -> super.onBackPressed()
        }
    }

    private fun backToDefault() {
        Amplitude.getInstance().logEvent("View Add Membership Form", AmplitudeEvent.getAuthProperties(mapOf(
                "Loyalty ID" to loyaltyId,
                "Loyalty Name" to loyaltyName
        )))

        binding.customConfirmationContent.visibility = View.GONE
        // The confirmation rows are built anew on every NEXT, so they are cleared here; otherwise
        // each round trip would stack another set of rows.
        binding.customConfirmationContent.removeAllViews()
        binding.customFormContent.visibility = View.VISIBLE
        binding.staticFormContent.visibility = View.VISIBLE

        // Mirrors setBottomRegisterInfo: the "not a member" row is shown again only when a sign-up
        // URL was supplied.
        if (intent.getStringExtra("sign_up_url") != null) binding.registerNotMember.visibility = View.VISIBLE

        binding.title.visibility = View.GONE
        binding.submitButton.setText("NEXT")
        binding.subTitle.setTextColor(ContextCompat.getColor(baseContext, R.color.colorBlackMineShaft))
        binding.subTitle.typeface = ResourcesCompat.getFont(baseContext, R.font.cabin_bold)
        // Restores the form-step subtitle and styling that handleNextButton replaced, then
        // switches the state back so NEXT builds a fresh confirmation.
        viewModel.subTitleField.set("What did you use when you created your Traveloka Account ?")

        currentState = StateSelectNewCard.INPUT_CUSTOM_FORM
    }

    private fun createCustomInformation() {
        val infoParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // Holds the wording note rendered as HTML below the selector; its top padding is dp-scaled
        // while the right padding is a raw 10 px.
        val information = TextView(this).apply{
            val poppins = ResourcesCompat.getFont(context, R.font.cabin_regular)
            setPadding(0,(dp * 16).toInt(),10, 0)
            layoutParams = infoParams
            setTypeface(poppins)
            textSize = 12f
            setTextColor(Color.parseColor("#80333333"))
            BindingAdapters.renderHtml(this, viewModel.wordingNote)
        }
        binding.customFormContent.addView(information)
    }

    /**
     * Adds two rows to the confirmation container: the chosen option's display name as a label and
     * the entered value beneath it.
     */
    private fun createCustomConfirmations() {
        val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        )

        // Padding here is in raw pixels, while textSize is in scaled pixels as TextView's setter
        // uses sp.
        val customType = TextView(this).apply {
            val poppins = ResourcesCompat.getFont(context, R.font.cabin_regular)
            setPadding(0, 20, 0, 0)
            layoutParams = params
            setTypeface(poppins)
            textSize = 12f
            setTextColor(Color.parseColor("#66333333"))
            // Uses the display name stored by the option picker, so it reflects the last option
            // the user chose.
            text = "${viewModel.displayName.get()}"
        }

        val customName = TextView(this).apply {
            val poppins = ResourcesCompat.getFont(context, R.font.montserrat_regular)
            layoutParams = params
            setTypeface(poppins)
            textSize = 15f
            setTextColor(Color.parseColor("#161440"))
            text = inputValue
        }

        binding.customConfirmationContent.apply {
            addView(customType)
            addView(customName)
        }
    }

    /**
     * Builds a non-focusable, chevron-marked TextView that behaves like a dropdown; tapping it
     * opens a bottom dialog listing data.options.
     */
    private fun createCustomLoyaltyName(data: DynamicResponseSelectCard) {
        val loyaltyNameParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val px40 = 40
        // Margins of 40 and the paddings below are raw pixels and do not scale with density.
        loyaltyNameParams.setMargins(px40, 0,px40,0)
        val icon = ContextCompat.getDrawable(this, R.drawable.chevron_down)

        val loyaltyName = TextView(this).apply {
            layoutParams = loyaltyNameParams
            setPadding(45,30,35,30)
            val sizeTextPx18 = 16f
            textSize = sizeTextPx18
            setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
            val poppins = ResourcesCompat.getFont(context, R.font.cabin_regular)
            typeface = poppins
            background = ContextCompat.getDrawable(context, R.drawable.bg_rounder_black_corner_all_8dp)
            // Not focusable, so a tap goes straight to the click listener instead of first taking
            // focus.
            setFocusableInTouchMode(false)
            setFocusable(false)
            text = data.displayName
        }

        loyaltyName.setOnClickListener {
            // On each pick the selector text, inputKey and displayName are updated and the form is
            // marked incomplete until the newly shown field is filled.
            CustomBottomDialog.showAccount(this, data.options ,data.displayName, accountAdapter) { it ->
                loyaltyName.text = it.displayName
                currentInputs = it.keyName
                viewModel.isFormCompleted.set(false)
                inputKey = it.keyName

                viewModel.displayName.set(it.displayName)
                binding.inputPromptText.visibility = View.VISIBLE
                // Only "mobile_number" shows the phone container; any other key shows the email
                // container instead.
                if (it.keyName == "mobile_number") {
                    editTexts.add(binding.phoneInputField)
                    binding.containerPhone.visibility = View.VISIBLE
                    viewModel.phoneInfoField.set(it.displayInfo)
                    binding.containerEmail.visibility = View.GONE
                } else {
                    editTexts.add(binding.emailInput)
                    // Falls back to a placeholder hint when the option has no display info.
                    viewModel.infoEmailField.set(it.displayInfo ?: "xxx@xx.xx")
                    binding.containerEmail.visibility = View.VISIBLE
                binding.containerPhone.visibility = View.GONE
                }
            }
        }
        // Added to customFormContent before createCustomInformation adds the note, so the selector
        // sits above it.
        binding.customFormContent.addView(loyaltyName)
    }

    private fun createCustomLoyaltyNameConfirmation() {
        // Without a "name" extra no membership-name rows are added, and the confirmation shows
        // only the identifier rows.
        val loyaltyName = intent.getStringExtra("name") ?: return

        val loyaltyNameParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )

        val customType = TextView(this).apply {
            val poppins = ResourcesCompat.getFont(context, R.font.cabin_regular)
            setPadding(0, 32, 0, 0)
            layoutParams = loyaltyNameParams
            setTypeface(poppins)
            textSize = 12f
            setTextColor(Color.parseColor("#66333333"))
            text = "Membership Name"
        }

        val customName = TextView(this).apply {
            val poppins = ResourcesCompat.getFont(context, R.font.montserrat_regular)
            layoutParams = loyaltyNameParams
            setTypeface(poppins)
            textSize = 15f
            setTextColor(Color.parseColor("#161440"))
            text = loyaltyName
        }

        binding.customConfirmationContent.apply {
            addView(customType)
            addView(customName)
        }
    }

    /**
     * Results from the success screen are passed on with the same result code, and "isAddAgain"
     * defaults to false when the returned intent is null or lacks it; this screen then closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            requestCodeSuccessAddCard -> {
                val intent = Intent()
                intent.putExtra("isAddAgain", data?.getBooleanExtra("isAddAgain", false) ?: false)
                setResult(resultCode, intent)
                finish()
            }
        }
    }
}
