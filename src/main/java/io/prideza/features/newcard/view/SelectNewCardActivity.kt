/*
 * Screen that lists loyalty programs in a two-column grid, narrowed by category chips and by
 * search text, and leads the user through adding one. A tap stores the card and asks the view
 * model for its form data. The view model then answers through one of three LiveData streams: a
 * card (open the add form), a URL (open a web registration) or saved-card data (open the success
 * screen). Returns from those screens meet in onActivityResult, which either reloads the list or
 * finishes with RESULT_OK. The tapped card is kept across recreation in saved state, since the
 * later steps read it.
 */
package io.prideza.features.newcard.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.amplitude.api.Amplitude

import io.prideza.R
import io.prideza.databinding.ActivityNewcardSelectBinding
import io.prideza.core.ext.startNoDuplicateActivityForResult
import io.prideza.core.network.SessionListener
import io.prideza.core.platform.BaseActivity
import io.prideza.core.utils.AmplitudeEvent
import io.prideza.core.utils.ui.Category
import io.prideza.core.utils.ui.CategoryAdapter
import io.prideza.core.utils.ui.LoadingDialog
import io.prideza.features.newcard.adapter.LoyaltyCardNoCheckAdapter
import io.prideza.features.newcard.model.LoyaltyCard
import io.prideza.features.newcard.viewmodel.SelectNewCardViewModel

class SelectNewCardActivity : BaseActivity<ActivityNewcardSelectBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Shared by the form screen and the success screen, so onActivityResult handles both returns
     * the same way.
     */
    private val requestNeedToAddAgain: Int = 11
    /**
     * Request code for the web registration view; a result with RESULT_OK may carry a "reference"
     * extra.
     */
    private val requestFlPRegistration: Int = 16

    /**
     * Card last tapped, read later for analytics, the success screen and the web result; saved
     * under the key "card".
     */
    private var card: LoyaltyCard? = null

    private val categoryAdapter: CategoryAdapter by lazy {
        // Each chip tap passes its index and category straight to the view model's filter load.
        CategoryAdapter { index, category ->
            viewModel.loadLoyaltiesFilter(index, category)
        }
    }

    private val adapter: LoyaltyCardNoCheckAdapter by lazy {
        LoyaltyCardNoCheckAdapter {
            goToSelectionCard(it)
        }
    }

    /**
     * Scoped to this activity, so the same view model and its LiveData values outlive
     * configuration changes.
     */
    internal val viewModel: SelectNewCardViewModel by lazy {
        ViewModelProviders.of(this).get(SelectNewCardViewModel::class.java)
    }

    internal fun goToSelectionCard(card: LoyaltyCard?) {
        // Null taps are ignored; the card is stored before the request so the observers that read
        // card see this one.
        card?.let {
            this.card = it
            viewModel?.getCustomFormData(it)
        }
    }

    private var ref: Map<String, Any> = mutableMapOf<String, Any>()

    private fun initBinding() {
        // Runs before any use of binding below.
        bindView(R.layout.activity_newcard_select)
        binding.buttonBack.setOnClickListener {
            finish()
        }
        binding.recyclerCategory.apply {
            adapter = categoryAdapter
            layoutManager = LinearLayoutManager(
                this@SelectNewCardActivity,
                RecyclerView.HORIZONTAL,
                false
            )
        }
        binding.recyclerLoyaltyCard.apply {
            layoutManager =
                GridLayoutManager(this@SelectNewCardActivity, 2)
            adapter = this@SelectNewCardActivity.adapter
            setHasFixedSize(true)
        }
        binding.searchView.apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    // Typing only stores the text; nothing loads until the query is submitted.
                    viewModel.searchTextField.set(newText)
                    // Returning false keeps the SearchView's own handling.
                    return false
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    viewModel.loadLoyaltiesFilter()
                    return false
                }
            })
            // The close button inside the AppCompat SearchView layout; its handler is replaced so
            // that clearing also resets the list.
            val closeButton: ImageView = findViewById<ImageView>(R.id.search_close_btn)!!
            closeButton.setOnClickListener {
                viewModel.searchTextField.set("")
                viewModel.loadInitialLoyalties()
                setQuery("", false)
                // Collapses the search back to its icon.
                isIconified = true
            }
        }
        binding.viewSwiperefreshlayout.setOnRefreshListener(this)
    }

    private fun subscribeUI() {
        // May be absent; it picks the title and, when not null, sets the view model's source.
        val sourceId = intent.getStringExtra("source_id")
        binding.title.text =
            if (sourceId.isNullOrEmpty()) "Choose one of membership programs to be added to your pointwell account" else "Choose one of the memberships below to convert your points to"
        // An empty source_id is still stored in sourceId but gets the add-membership title; only
        // null is skipped.
        if (sourceId != null) {
            viewModel.sourceId = sourceId
        }
        // Loads before the observers attach; LiveData hands the latest value to each observer once
        // it is registered.
        viewModel.loadInitialLoyalties()
        viewModel.loyalties.observe(this, Observer {
            if (it != null) adapter.loadData(it)
        })
        viewModel.errorResponse.observe(this, Observer {
            // 40001: FLP failure, 50098: server busy, anything else goes to the session handler
            when (it.code) {
                50098 -> showMessageServerBusy(it?.message.toString())
                40001 -> showErrorMessageFLP(it?.message.toString(), "failed")
                else  -> SessionListener.Dispatcher.dispatchError(this, it.code)
            }
        })

        viewModel.loyaltyTypes.observe(this, Observer {
            // A made-up "All" chip with id -1 always comes first and checked, with server types
            // after it; for example, two types give three chips.
            val list = mutableListOf<Category>(Category(id = -1, name = "All", isChecked = true))
            if (it != null) list.addAll(it)
            categoryAdapter.loadData(list)
        })
        viewModel.loading.observe(this, Observer {
            if (it) {
                // The view model's loading flag alone drives the dialog, including during
                // refreshes.
                LoadingDialog.show(this)
            } else {
                LoadingDialog.dismiss()
            }
        })
        viewModel.loyaltyCard.observe(this, Observer {
            // A card whose form data came back opens the add form, and formIntent picks which
            // form.
            Amplitude.getInstance().logEvent(
                "Tap Next button in Choose Membership to be added",
                AmplitudeEvent.getAuthProperties(hashMapOf("Loyalty ID" to it.id, "Loyalty Name" to it.name))
            )
            val intent = formIntent(this, it)
            startNoDuplicateActivityForResult(intent, requestNeedToAddAgain)
        })
        viewModel.urlOpenWebView.observe(this, Observer {
            // The card's id and name go as strings; a null card gives the text "null".
            openWebViewResult(
                it,
                requestFlPRegistration,
                card?.id.toString(),
                card?.name.toString()
            )
        })
        viewModel.successSaveCard.observe(this, Observer {
            Amplitude.getInstance().logEvent(
                "View Add Membership Success Screen",
                AmplitudeEvent.getAuthProperties(hashMapOf("Loyalty ID" to card?.id, "Loyalty Name" to card?.name))
            )
            val intent = Intent(this, SuccessNewCardActivity::class.java)
            // The success payload gets the chosen card's title and name before it is passed on as
            // "card_data".
            it.title = card?.getTitle()
            it.name = card?.name
            intent.putExtra("card_data", it)
            // Same request code as the form, so a return from the success screen follows the
            // add-again rule.
            startActivityForResult(intent, requestNeedToAddAgain)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            requestNeedToAddAgain -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // Only an explicit isAddAgain of true reloads; missing data or a false
                        // flag finishes and passes RESULT_OK back. Any other result code, such as
                        // a cancel, leaves the screen as it is.
                        if (data?.getBooleanExtra("isAddAgain", false) == true) {
                            viewModel?.loadInitialLoyalties()
                        } else {
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                }
            }
            requestFlPRegistration -> {
                when (resultCode) {
                    RESULT_OK -> {
                        val reference = data?.getStringExtra("reference")
                        // With no reference there is nothing to validate, so the list is only
                        // reloaded.
                        if (reference.isNullOrEmpty()) {
                            viewModel.loadInitialLoyalties()
                        } else {
                            // The reference is checked against the card tapped before the web view
                            // opened, which is restored from saved state if the activity was
                            // recreated.
                            viewModel?.validateRegisterWalledFromFLP(
                                reference,
                                card?.id ?: throw NullPointerException()
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the tapped card so that results arriving after recreation still have it.
        card = savedInstanceState?.getParcelable("card")
        // Logged on every creation, including recreation after a rotation.
        Amplitude.getInstance().logEvent(
            "View Choose Membership to be Added",
            AmplitudeEvent.getAuthProperties()
        )
        initBinding()
        subscribeUI()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("card", card)
    }

    override fun onRefresh() {
        // The swipe spinner stops at once; LoadingDialog shows progress instead.
        binding.viewSwiperefreshlayout.isRefreshing = false
        viewModel.loadInitialLoyalties()
    }

    companion object {
        /**
         * The [form] that adds [card], with the card's look and texts as its extras. By default a
         * null uniqueName or one without "traveloka" opens the custom form.
         */
        fun formIntent(
            context: Context,
            card: LoyaltyCard,
            form: Class<out Activity> = if (card.uniqueName?.contains("traveloka") == true)
                SelectFormNewCardActivity::class.java else CustomFormNewCardActivity::class.java
        ): Intent {
            // The card goes as flat extras, not as a Parcelable, and includes values computed by
            // getTitle and isShowBalance.
            val intent = Intent(context, form)
            intent.putExtra("id", card.id)
            intent.putExtra("img_url", card.longLogo)
            intent.putExtra("bg_color", card.backgroundColor)
            intent.putExtra("text_color", card.textColor)
            intent.putExtra("unit", card.unit)
            intent.putExtra("title", card.getTitle())
            intent.putExtra("name", card.name)
            // Sent even when null, so the receiver sees the extra with no value.
            intent.putExtra("unique_name", card.uniqueName)
            intent.putExtra("sign_up_url", card.signUpLink)
            intent.putExtra("bg_logo", card.bgLogoUrl)
            intent.putExtra("show_balance", card.isShowBalance())
            intent.putExtra("wording_note", card.wordingNote)
            return intent
        }
    }
}
