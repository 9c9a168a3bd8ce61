/*
 * Builds a membership-adding form at runtime from field definitions delivered by
 * CustomFormNewCardViewModel, then swaps to a read-only confirmation list before saving. onCreate
 * reads launch extras, binds the layout and subscribes to the view model; customInputs creates one
 * EditText per definition, and editTexts keeps them in the same order as currentInputs so
 * getRequestJson can pair them by index. Next sends the values for checking, successInput switches
 * currentState to the confirmation view, and Confirm sends the same values again. successSaveCard
 * opens the success screen, whose result this activity forwards before finishing, and Back from
 * confirmation returns to the filled form.
 */
package io.prideza.features.newcard.view

import android.animation.LayoutTransition
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.amplitude.api.Amplitude
import com.google.android.material.textfield.TextInputLayout
import io.prideza.R
import io.prideza.core.network.response.ErrorResponse
import io.prideza.core.platform.BaseActivity
import io.prideza.core.utils.AmplitudeEvent
import io.prideza.core.utils.BindingAdapters
import io.prideza.core.utils.UtilSystem
import io.prideza.core.utils.ui.LoadingDialog
import io.prideza.databinding.NewCardFormBinding
import io.prideza.features.newcard.model.DynamicResponseSelectCard
import io.prideza.features.newcard.viewmodel.CustomFormNewCardViewModel

class CustomFormNewCardActivity : BaseActivity<NewCardFormBinding>() {

  /**
   * Both screens share one layout; currentState decides what the Next button and Back do.
   */
  enum class StateSelectNewCard {
    INPUT_CUSTOM_FORM,
    CONFIRMATION_CUSTOM_DATA
  }

  /**
   * Last date chosen in any date field, written by DatePickerOnClickListener and used to reopen
   * the picker on it; a year of 0 means nothing has been picked yet. The month is zero-based, as
   * the picker gives it.
   */
  internal var _year = 0
  internal var _month = 0
  internal var _day = 0
  /**
   * Field definitions in display order; it is lateinit, so reading it before the customInputs
   * observer has run throws.
   */
  private lateinit var currentInputs: MutableList<DynamicResponseSelectCard>
  private var loyaltyName: String? = null
  private var uniqueName: String? = null
  private val requestCodeSuccessAddCard = 11
  private val viewModel: CustomFormNewCardViewModel by lazy {
    ViewModelProviders.of(this).get(CustomFormNewCardViewModel::class.java)
  }
  /**
   * Screen density used to turn dp into pixels, e.g. 16 dp at density 2.0 becomes 32 px.
   */
  private val dp = Resources.getSystem().displayMetrics.density
  /**
   * Dynamic fields in creation order; index i must match currentInputs[i] for getRequestJson.
   */
  private val editTexts = arrayListOf<EditText>()
  /**
   * Error labels only of fields that have rules, so fields without rules never block Next through
   * this list.
   */
  private val errorField = arrayListOf<TextView>()
  /**
   * -1 until onCreate replaces it with the "id" extra, or 0 if that extra is absent.
   */
  private var loyaltyId: Int = -1

  var currentState = StateSelectNewCard.INPUT_CUSTOM_FORM

  /**
   * Returns from confirmation to the form. The confirmation views are removed so the next
   * successInput does not add a second copy, while the form views and their typed text stay in
   * place.
   */
  private fun backToDefault() {
    Amplitude.getInstance().logEvent(
      "View Add Membership Form",
      AmplitudeEvent.getAuthProperties(
        mapOf(
          Pair("Loyalty ID", loyaltyId),
          Pair("Loyalty Name", loyaltyName)
        )
      )
    )
    binding.customConfirmationContent.visibility = View.GONE
    binding.customFormContent.visibility = View.VISIBLE
    binding.registerNotMember.visibility = View.VISIBLE
    binding.signUpHereText.visibility = View.GONE
    binding.customConfirmationContent.removeAllViews()
    binding.buttonNext.text = "NEXT"
    viewModel.resetFields()
    currentState = StateSelectNewCard.INPUT_CUSTOM_FORM
  }

  /**
   * Adds one label/value pair to the confirmation list for a returned field; the top padding here
   * is in raw pixels, not scaled by dp.
   */
  private fun createCustomConfirmations(card: DynamicResponseSelectCard) {
    val params = LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT,
      LinearLayout.LayoutParams.WRAP_CONTENT
    )
    val label = TextView(this)
    val custom = ResourcesCompat.getFont(label.context, R.font.cabin_regular)
    with(label) {
      setPadding(0, 20, 0, 0)
      layoutParams = params
      typeface = custom
      setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
      setTextColor(Color.parseColor("#66333333"))
      text = card.displayName
    }

    val value = TextView(this)
    val custom2 = ResourcesCompat.getFont(value.context, R.font.montserrat_regular)
    with(value) {
      layoutParams = params
      typeface = custom2
      setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
      setTextColor(Color.parseColor("#161440"))
      text = card.value
    }
    binding.customConfirmationContent.apply {
      addView(label)
      addView(value)
    }
  }

  /**
   * Appends the note below the form, rendered as HTML from viewModel.wordingNote, which
   * subscribeUI fills from the "wording_note" extra or an empty string.
   */
  private fun createCustomInformation() {
    val params = LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT,
      LinearLayout.LayoutParams.WRAP_CONTENT
    )
    val info = TextView(this)
    val custom = ResourcesCompat.getFont(info.context, R.font.cabin_regular)
    with(info) {
      setPadding(0, (16 * dp).toInt(), 10, 0)
      layoutParams = params
      typeface = custom
      setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
      setTextColor(Color.parseColor("#80333333"))
    }
    BindingAdapters.renderHtml(info, viewModel.wordingNote)
    binding.customFormContent.addView(info)
  }

  /**
   * Builds one field: an EditText inside a themed TextInputLayout whose hint is the display name,
   * then an underline, an optional info line, and an error line only when the card has rules. The
   * type picks the keyboard, and for every type but date a LengthFilter caps input at rulesMax
   * characters when rules exist. Date fields take no typing and get their text from the picker.
   */
  private fun createCustomInputs(card: DynamicResponseSelectCard) {
    val parent = LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT,
      LinearLayout.LayoutParams.WRAP_CONTENT
    )
    val params = LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT,
      LinearLayout.LayoutParams.MATCH_PARENT
    )
    val input = EditText(this).apply {
      typeface = ResourcesCompat.getFont(context, R.font.montserrat_regular)
      maxLines = 1
      setSingleLine(true)
      background = null
      when (card.type.lowercase()) {
        "number" -> {
          inputType = InputType.TYPE_CLASS_NUMBER
          setSelection(text.length)
          card.rules?.let { filters = arrayOf<InputFilter>(InputFilter.LengthFilter(it.rulesMax)) }
        }
        "email" -> {
          inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT
          setSelection(text.length)
          card.rules?.let { filters = arrayOf<InputFilter>(InputFilter.LengthFilter(it.rulesMax)) }
        }
        "date" -> {
          // Date fields are not focusable, so a tap goes to the click listener that opens the
          // picker.
          id = ViewCompat.generateViewId()
          isFocusableInTouchMode = false
          isFocusable = false
          setOnClickListener(DatePickerOnClickListener(this, this@CustomFormNewCardActivity, card))
        }
        "password" -> {
          inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
          setSelection(text.length)
          card.rules?.let { filters = arrayOf<InputFilter>(InputFilter.LengthFilter(it.rulesMax)) }
        }
        else -> {
          inputType = InputType.TYPE_CLASS_TEXT
          setSelection(text.length)
          card.rules?.let { filters = arrayOf<InputFilter>(InputFilter.LengthFilter(it.rulesMax)) }
        }
      }
    }
    // Shared watcher that re-evaluates the Next button on every edit of any field.
    input.addTextChangedListener(textWatcher)

    val displayInfo = TextView(this)
    val customDisplayInfo = ResourcesCompat.getFont(displayInfo.context, R.font.montserrat_regular)
    with(displayInfo) {
      layoutParams = parent
      typeface = customDisplayInfo
      setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
      setTextColor(Color.parseColor("#161440"))
      text = card.displayInfo
    }

    val errorText = TextView(this)
    val customErrorText = ResourcesCompat.getFont(errorText.context, R.font.cabin_regular)
    with(errorText) {
      layoutParams = parent
      typeface = customErrorText
      setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
      setTextColor(Color.parseColor("#E43E36"))
    }

    val view = layoutInflater.inflate(R.layout.view_underline_gray, binding.customFormContent, false)

    val wrapper: TextInputLayout =
      TextInputLayout(ContextThemeWrapper(this, R.style.CustomTextInputLayoutAppearance)).apply{
        layoutParams = LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT
        )
        hint = card.displayName
        setPadding(0, 24, 0, 0)
      }
    with(wrapper) {
      addView(input, params)
      addView(view)
      if (card.displayInfo != null) {
        addView(displayInfo, params)
      }
      if (card.rules != null) {
        addView(errorText, params)
      }
    }
    if (card.rules != null) {
      // Added after textWatcher. TextView calls every onTextChanged before any afterTextChanged,
      // so validate has already set errorText by the time textWatcher checks errorField.
      input.addTextChangedListener(RulesTextWatcher(input, errorText, card))
    }
    binding.customFormContent.addView(wrapper)
    // Appending here, in the same loop that walks the definitions stored in currentInputs, keeps
    // both lists aligned by index.
    editTexts.add(input)
    if (card.rules != null) {
      errorField.add(errorText)
    }
  }

  private fun createCustomLoyaltyName() {
    // Shows the membership name as a disabled field at the top of the form; without a "name" extra
    // nothing is added. It is not put in editTexts, so it is never part of the request.
    val loyaltyName = intent.getStringExtra("name") ?: return

    val params = LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT,
      LinearLayout.LayoutParams.MATCH_PARENT
    )
    val input = EditText(this).apply {
      typeface = ResourcesCompat.getFont(context, R.font.montserrat_regular)
      background = null
      isFocusableInTouchMode = false
      isFocusable = false
      setText(loyaltyName)
      setTextColor(Color.parseColor("#80161440"))
    }

    val wrapper: TextInputLayout =
      TextInputLayout(ContextThemeWrapper(this, R.style.TextInputLayoutAppearance)).apply{
        layoutParams = LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT
        )
        hint = "Membership Name"
        setPadding(0, 24, 0, 0)
      }
    with(wrapper) {
      addView(input, params)
    }
    val viewUnderline = layoutInflater.inflate(R.layout.view_underline_gray, binding.customFormContent, false)
    val layoutParams = viewUnderline.layoutParams as ViewGroup.MarginLayoutParams
    // A bottom margin of 40 raw pixels separates the name from the first dynamic field.
    layoutParams.setMargins(0, 0, 0, 40)
    viewUnderline.layoutParams = layoutParams

    binding.customFormContent.apply {
      addView(wrapper)
      addView(viewUnderline)
    }
  }

  /**
   * Puts the membership name first in the confirmation list; successInput calls it before the
   * returned fields are added.
   */
  private fun createCustomLoyaltyNameConfirmation() {
    val loyaltyName = intent.getStringExtra("name") ?: return
    val params = LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT,
      LinearLayout.LayoutParams.WRAP_CONTENT
    )

    val label = TextView(this)
    val custom = ResourcesCompat.getFont(label.context, R.font.cabin_bold)
    with(label) {
      setPadding(0, 32, 0, 0)
      layoutParams = params
      typeface = custom
      setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
      setTextColor(Color.parseColor("#66333333"))
      text = "Membership Name"
    }

    val value = TextView(this)
    val custom2 = ResourcesCompat.getFont(value.context, R.font.montserrat_regular)
    with(value) {
      layoutParams = params
      typeface = custom2
      setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
      setTextColor(Color.parseColor("#161440"))
      text = loyaltyName
    }
    binding.customConfirmationContent.apply {
      addView(label)
      addView(value)
    }
  }

  /**
   * Current text of each dynamic field, in editTexts order.
   */
  private fun getInputtedTexts(): List<String> {
    return editTexts.map {
      it.text.toString()
    }.toMutableList()
  }

  // Pairs each input's key name with the text typed into the matching field
  private fun getRequestJson(): Map<String, String> {
    // The index comes from editTexts, so both lists must have the same length. A repeated keyName
    // keeps only its last value, since toMap lets later pairs win: "email" with "a" and then "b"
    // gives {email=b}.
    val inputtedTexts = getInputtedTexts()
    return inputtedTexts.mapIndexed { index, s ->
      Pair(currentInputs[index].keyName, s)
    }.toMap()
  }


  /**
   * Enables Next only when the edited field is non-empty, no field is blank and no error label
   * shows text; otherwise the button is greyed and disabled.
   */
  private val textWatcher = object : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
      if (s.isNullOrEmpty() || isInputtedEmpty() || isErrorEmpty()) {
        binding.buttonNext.setBackgroundResource(R.drawable.btn_gradient_disable)
        binding.buttonNext.setTextColor(Color.parseColor("#80161440"))
        binding.buttonNext.isEnabled = false
      } else {
        binding.buttonNext.setBackgroundResource(R.drawable.btn_gradient_orange)
        binding.buttonNext.setTextColor(Color.parseColor("#ffffff"))
        binding.buttonNext.isEnabled = true
      }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
  }

  /**
   * Next and Confirm share one button, and the state decides which request goes out; both send the
   * map built from the current field text.
   */
  private fun handleNextButton() {
    when (currentState) {
      StateSelectNewCard.INPUT_CUSTOM_FORM -> {
        Amplitude.getInstance().logEvent(
          "Tap Next button in add membership form",
          AmplitudeEvent.getAuthProperties(
            mapOf(
              Pair("Loyalty ID", loyaltyId),
              Pair("Loyalty Name", loyaltyName)
            )
          )
        )
        // Picks "v1" when uniqueName contains "ismaya" in any case, else "v3"; a null uniqueName
        // gives "v3".
        val version = if (uniqueName?.lowercase()?.contains("ismaya") == true)
          "v1"
        else
          "v3"
        viewModel.getCustomCardData(getRequestJson(), version)
      }
      StateSelectNewCard.CONFIRMATION_CUSTOM_DATA -> {
        Amplitude.getInstance().logEvent(
          "Tap Confirm in Add Membership confirmation screen",
          AmplitudeEvent.getAuthProperties(
            mapOf(
              Pair("Loyalty ID", loyaltyId),
              Pair("Loyalty Name", loyaltyName)
            )
          )
        )
        viewModel.getCardPoints(getRequestJson())
      }
    }
  }

  /**
   * bindView must run first because every later step uses binding; setBottomRegisterInfo also
   * reads the extras that subscribeUI then copies into the view model.
   */
  private fun initBinding() {
    bindView(R.layout.activity_newcard_custom_form)
    setBottomRegisterInfo()
    binding.viewModel = viewModel
    with(binding) {
      backLayout.setOnClickListener { onBackPressed() }
      buttonNext.setOnClickListener { handleNextButton() }
      rootLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }
  }

  /**
   * True when at least one rule error label shows non-blank text, that is, when some field has an
   * error.
   */
  private fun isErrorEmpty() = errorField.any { !it.text.isNullOrBlank() }

  /**
   * True when any field is blank; text made only of spaces counts as blank.
   */
  private fun isInputtedEmpty() = editTexts.any { it.text.isBlank() }

  private fun setBottomRegisterInfo() {
    val signUpUrl = intent.getStringExtra("sign_up_url")
    loyaltyName = intent.getStringExtra("name")
    uniqueName = intent.getStringExtra("unique_name")
    loyaltyId = intent.getIntExtra("id", 0)
    // loyaltyName and uniqueName are read before the sign-up URL check, so analytics and the
    // version choice in handleNextButton have them either way. INVISIBLE keeps the row's space.
    if (signUpUrl == null) {
      binding.registerNotMember.visibility = View.INVISIBLE
      return
    } else {
      binding.registerNotMember.visibility = View.VISIBLE
    }
    // With no name the row stays visible but gets neither the caption nor the tap handler.
    if (loyaltyName.isNullOrEmpty())
      return
    Amplitude.getInstance().logEvent(
      "View Add Membership Form",
      AmplitudeEvent.getAuthProperties(
        mapOf(
          Pair("Loyalty ID", loyaltyId),
          Pair("Loyalty Name", loyaltyName)
        )
      )
    )
    binding.signUpInfoText.text = "Not $loyaltyName member?"
    // Tapping titleText logs the event and opens the sign-up URL read above.
    binding.titleText.setOnClickListener {
      Amplitude.getInstance().logEvent(
        "Tap SIGNUP button in add membership form",
        AmplitudeEvent.getAuthProperties(
          mapOf(
            Pair("Loyalty ID", loyaltyId),
            Pair("Loyalty Name", loyaltyName)
          )
        )
      )
      openWebView(signUpUrl)
    }
  }

  /**
   * Passes launch data into the view model and requests the form definitions, then attaches the
   * observers.
   */
  private fun subscribeUI() {
    viewModel.loyaltyId = loyaltyId
    // renew is true for any non-empty "renew" extra.
    viewModel.renew = intent.getStringExtra("renew").isNullOrEmpty().not()
    viewModel.wordingNote = intent.getStringExtra("wording_note") ?: ""
    viewModel.getCustomFormData()

    with(viewModel) {
      loading.observe(this@CustomFormNewCardActivity, Observer {
        if (it) LoadingDialog.show(this@CustomFormNewCardActivity)
        else LoadingDialog.dismiss()
      })
      errorResponse.observe(
        this@CustomFormNewCardActivity,
        ErrorResponseObserver(this@CustomFormNewCardActivity)
      )
      successInput.observe(this@CustomFormNewCardActivity, Observer {
        Amplitude.getInstance().logEvent(
          "View Add Membership confirmation screen",
          AmplitudeEvent.getAuthProperties(
            mapOf(
              Pair("Loyalty ID", this@CustomFormNewCardActivity.loyaltyId),
              Pair("Loyalty Name", loyaltyName)
            )
          )
        )
        currentState = StateSelectNewCard.CONFIRMATION_CUSTOM_DATA
        binding.buttonNext.text = "CONFIRM"
        binding.signUpHereText.visibility = View.VISIBLE
        binding.registerNotMember.visibility = View.INVISIBLE
        subTitleField.set("Please check the infomation below")
        binding.customFormContent.visibility = View.GONE
        createCustomLoyaltyNameConfirmation()
        // Each returned field becomes a label/value pair after the membership name.
        it.data()?.forEach {
          createCustomConfirmations(it)
        }
        binding.customConfirmationContent.visibility = View.VISIBLE
      })
      customInputs.observe(this@CustomFormNewCardActivity, Observer {
        // An empty list is reported through errorResponse as code 500, which ErrorResponseObserver
        // shows as the toast "Error (500) : Data is Empty".
        if (it.isEmpty()) {
          errorResponse.postValue(ErrorResponse(500, "Data is Empty"))
          return@Observer
        }
        createCustomLoyaltyName()
        currentInputs = it.toMutableList()
        for (i in it) {
          createCustomInputs(i)
        }
        createCustomInformation()
      })
      successSaveCard.observe(this@CustomFormNewCardActivity, Observer {
        Amplitude.getInstance().logEvent(
          "View Add Membership Success Screen",
          AmplitudeEvent.getAuthProperties(
            mapOf(
              Pair("Loyalty ID", this@CustomFormNewCardActivity.loyaltyId),
              Pair("Loyalty Name", loyaltyName)
            )
          )
        )
        var intent = Intent(
          this@CustomFormNewCardActivity,
          SuccessNewCardActivity::class.java
        )

        // The card object from the view model gets the display extras of the launch intent before
        // it is passed on as "card_data".
        it.textColor = getIntent().getStringExtra("text_color")
        it.imageLogo =getIntent().getStringExtra("img_url")
        it.bgColor = getIntent().getStringExtra("bg_color")
        it.bgLogoUrl = getIntent().getStringExtra("bg_logo")
        it.unit = getIntent().getStringExtra("unit")
        it.title = getIntent().getStringExtra("title")
        it.name = getIntent().getStringExtra("name")
        it.uniqueName = getIntent().getStringExtra("unique_name")
        it.loyaltyId = getIntent().getIntExtra("id", 0)
        it.isBalanceVisible = getIntent().getBooleanExtra("show_balance", false)

        intent.putExtra("card_data", it)

        startActivityForResult(intent, requestCodeSuccessAddCard)

      })
    }
  }

  /**
   * Forwards the success screen's result code to the caller with "isAddAgain", false when no data
   * comes back, then closes this screen too.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == requestCodeSuccessAddCard) {
      val intent = Intent()
      intent.putExtra("isAddAgain", data?.getBooleanExtra("isAddAgain", false) ?: false)
      setResult(resultCode, intent)
      finish()
    }
  }

  /**
   * Back on the confirmation screen returns to the form instead of leaving.
   */
  override fun onBackPressed() {
    when (currentState) {
      StateSelectNewCard.INPUT_CUSTOM_FORM -> super.onBackPressed()
      StateSelectNewCard.CONFIRMATION_CUSTOM_DATA -> backToDefault()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setBottomRegisterInfo reads the same extra again; subscribeUI runs after initBinding so the
    // view model gets that value.
    loyaltyId = intent?.getIntExtra("id", 0) ?: 0

    initBinding()
    subscribeUI()
  }

  /**
   * Validates one rule-bearing field and writes the message into its error label, or clears it. It
   * validates in both onTextChanged and afterTextChanged; the two email messages differ only by a
   * space, and the afterTextChanged one is what stays on screen.
   */
  private class RulesTextWatcher(
    val editText: EditText,
    val errorText: TextView,
    val card: DynamicResponseSelectCard
  ) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
      when {
        else -> validate("Wrong email format, email must contain an '@' and ' . '")
      }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      when {
        card.rules != null && editText.text != null ->
          validate("Wrong email format, email must contain an '@' and ' .'")
      }
    }

    private fun validate(emailMessage: String) {
      var errorMessage: String
      val rulesMax = card.rules?.rulesMax ?: 0
      val rulesMin = card.rules?.rulesMin ?: 0
      val displayName = card.displayName
      // Both branches yield rulesMin, since they differ only when it equals rulesMax; e.g. min 10
      // and max 13 give 10.
      val lengthTreshold = if (rulesMin == rulesMax) rulesMax else rulesMin
      errorMessage = ""
      // Only the lower bound is checked here; the upper bound comes from the LengthFilter set in
      // createCustomInputs.
      val currentLength = editText.text.length
      when (card.type.lowercase()) {
        "email" -> {
          if (currentLength > lengthTreshold && UtilSystem.validateEmailFormat(editText.text.toString())) {
            errorMessage = ""
          } else {
            errorMessage = emailMessage
          }
        }
        "number" -> {
          // For a mobile number with rulesMin 10 and rulesMax 13, nine digits give "<displayName>
          // should be between 10 - 13 digits".
          if (card.keyName == "mobile_number") {
            if (currentLength < lengthTreshold) {
              errorMessage = "$displayName should be between $rulesMin - $rulesMax digits"
            }
          } else if (card.keyName == "card_number") {
            if (currentLength < lengthTreshold) {
              errorMessage = "Should contains only numbers and must be $rulesMax digits"
            }
          } else {
            if (currentLength < lengthTreshold) {
              errorMessage = "$displayName Should contains only numbers and must have $rulesMax digits length"
            }
          }
        }
        else -> {
          if (currentLength < lengthTreshold) {
            errorMessage = "$displayName must be minimum $lengthTreshold length."
          }
        }
      }
      // A null text leaves the label empty, which isErrorEmpty reads as no error.
      if (errorMessage.isBlank()) {
        errorText.text = null
      } else {
        errorText.text = errorMessage
      }
    }
  }
}
