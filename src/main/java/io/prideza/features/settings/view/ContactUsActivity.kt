package io.prideza.features.settings.view

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import io.prideza.R
import io.prideza.core.platform.BaseActivity
import io.prideza.databinding.ContactInfoBinding
import io.prideza.features.settings.viewmodel.ContactUsViewModel

/**
 * Contact details from the server: title, body, e-mail and phone; the WhatsApp icon opens the
 * chat link (open_contact).
 */
class ContactUsActivity : BaseActivity<ContactInfoBinding>() {

    private val viewModel: ContactUsViewModel by lazy {
        ViewModelProviders.of(this).get(ContactUsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindView(R.layout.activity_settings_contactus)
        binding.backButton.setOnClickListener { finish() }

        // A null result (the view model posts it as is) leaves the screen as it is.
        viewModel.contactUs.observe(this, Observer { contactUs ->
            contactUs ?: return@Observer
            binding.title.text = contactUs.title
            findViewById<TextView>(R.id.subTitle)!!.text = contactUs.body
            findViewById<TextView>(R.id.emailText)!!.text = contactUs.email
            findViewById<TextView>(R.id.phoneText)!!.text = contactUs.phone
            binding.iconWhatsapp.setOnClickListener {
                startSupportChat(contactUs.open_contact, "Saya mau tanya dong ?")
            }
        })
        viewModel.fetchContactUsInfo()
    }
}
