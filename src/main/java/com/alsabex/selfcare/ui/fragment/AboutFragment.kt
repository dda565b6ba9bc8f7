package com.alsabex.selfcare.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alsabex.selfcare.dashboard.telco.view.dialog.DialogClickListener
import com.alsabex.selfcare.tw.R
import app.map.FragmentFactory
import org.koin.android.ext.android.inject
import app.insurance.data.CredentialsPreferences
import java.time.LocalDateTime

class AboutFragment : BaseFragment() {

    companion object {
        const val ZERO_VALUE = 0
    }

    var listener: FragmentFactory? = null
    private val featureConfig by inject<CredentialsPreferences>()

    /**
     * Reading any of these before onCreateView assigns them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvVersion: TextView
    lateinit var thirdPartySoftwareText: TextView
    lateinit var termsConditionsText: TextView
    lateinit var privacyPolicyText: TextView
    lateinit var websiteText: TextView

    override fun getToolbarTitle(): String = getString(R.string.screen_about)

    override fun getInitialMessage(): String {
        // The isNonCircles flag from the injected preferences chooses between the two message
        // strings.
        return if(featureConfig.isNonCircles()) "Non Circles - About" else "About"
    }

    override fun getScreenTag(): String = "AboutFrag"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves listener null when the host does not implement FragmentFactory, so
        // nothing fails on attach.
        listener = context as? FragmentFactory
        navigator = listener
    }

    /** The host's screen opener, read by the click dispatcher (the same object as [listener]). */
    @JvmField var navigator: navigation.FragmentNavigator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_about, container, false)
        tvVersion = view.findViewById(R.id.version_text)
        thirdPartySoftwareText = view.findViewById(R.id.third_party_software_text)
        termsConditionsText = view.findViewById(R.id.terms_condition_text)
        privacyPolicyText = view.findViewById(R.id.privacy_policy_text)
        websiteText = view.findViewById(R.id.website_text)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvVersion.text = getString(R.string.fmt_version_info, "6.71.0-TW")
        // LinkMovementMethod makes any links inside the text respond to taps.
        termsConditionsText.movementMethod = LinkMovementMethod.getInstance()
        privacyPolicyText.movementMethod = LinkMovementMethod.getInstance()
        thirdPartySoftwareText.setOnClickListener(DialogClickListener(this, 5))
        websiteText.text = getString(R.string.copyright).format(LocalDateTime.now().year.toString())
    }
}
