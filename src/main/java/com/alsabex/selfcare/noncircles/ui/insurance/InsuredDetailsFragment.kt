/*
 * Collects the insured person's details and passes them to the next step. loadInitialState
 * inflates the layout and prefills the fields from the injected SecurePrefs store. It also
 * registers this fragment as click handler for the date, gender and next controls. onClick opens a
 * date picker capped 21 years back, or a two-option gender picker. On next, it checks that every
 * field is filled and the email is valid. It then writes the values into the summary taken from
 * the arguments, the user preferences and SecurePrefs. Finally it asks the host, if it is a
 * FragmentFactory, to open the following screen with that summary.
 */
package com.alsabex.selfcare.noncircles.ui.insurance

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.alsabex.selfcare.noncircles.ui.dialog.OptionsPickerDialog
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dialog.DialogHelper
import com.alsabex.selfcare.ui.fragment.BaseFragment
import app.listeners.DateOfBirthListener
import app.insurance.model.InsuranceSummaryData as InsuranceSummary
import app.map.FragmentFactory
import org.koin.android.ext.android.inject
import app.insurance.data.SecurePrefs
import app.insurance.data.userPreferences
import app.payment.prefs.PreferenceStore as UserGuidePreferences
import util.commonEmailValidator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class InsuredDetailsFragment : BaseFragment(), View.OnClickListener {

    companion object {
        const val NO_VALUE = 0

        fun newInstance(bundle: Bundle?): InsuredDetailsFragment {
            val fragment = InsuredDetailsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val detailsStore: SecurePrefs by inject()
    lateinit var firstName: EditText
    lateinit var lastName: EditText
    lateinit var dob: EditText
    lateinit var email: EditText
    lateinit var customerIdentification: EditText
    lateinit var gender: EditText
    /**
     * This is set only in onAttach, when the host implements FragmentFactory. Otherwise it stays
     * null, and the next button saves the data without navigating.
     */
    var callback: FragmentFactory? = null
    @JvmField val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    /**
     * onCreate fills this from the "summary_data" argument. If the argument is absent it stays
     * null, and the safe calls on next skip the mail and nric assignments.
     */
    var summaryData: InsuranceSummary? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentFactory) {
            callback = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            summaryData = getParcelable("summary_data")
            getString("product_terms")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window resizes when the keyboard opens, so the lower fields and the next button can
        // move above it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return loadInitialState(inflater, container)
    }

    private fun loadInitialState(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_insured_details, container, false)
        UserGuidePreferences.preferences()
        firstName = view.findViewById(R.id.first_name)
        lastName = view.findViewById(R.id.last_name)
        dob = view.findViewById(R.id.date_of_birth)
        email = view.findViewById(R.id.email)
        customerIdentification = view.findViewById(R.id.nric_passport)
        gender = view.findViewById(R.id.gender)

        firstName.setText(detailsStore.firstName)
        lastName.setText(detailsStore.lastName)
        email.setText(detailsStore.userEmail)
        customerIdentification.setText(detailsStore.getDecrypted("customer_identification"))
        dob.setText(detailsStore.dateOfBirth)

        view.findViewById<TextView>(R.id.fragment_insurance_next).setOnClickListener(this)
        gender.setOnClickListener(this)
        dob.setOnClickListener(this)
        return view
    }

    override fun onClick(view: View?) {
        view?.run {
            when (id) {
                R.id.date_of_birth -> {
                    val cal = Calendar.getInstance()
                    val year = cal.get(Calendar.YEAR)
                    val month = cal.get(Calendar.MONTH)
                    val day = cal.get(Calendar.DAY_OF_MONTH)
                    // Calendar months are zero-based, as DatePicker expects, so the values pass
                    // through unchanged. The picker opens on today unless a date is already
                    // entered.
                    val datePickerDialog = DatePickerDialog(
                        requireActivity(),
                        R.style.DatePickerDialogStyle,
                        DateOfBirthListener(this@InsuredDetailsFragment),
                            year, month, day
                    )
                    // An entered date is parsed with dateFormat and the picker moves to it. parse
                    // throws if the text does not match the pattern.
                    if (dob.text.toString().isNotEmpty()) {
                        val date = dateFormat.parse(dob.text.toString())
                        val dobCalendar = Calendar.getInstance()
                        dobCalendar.time = date!!
                        val yearTemp = dobCalendar.get(Calendar.YEAR)
                        val monthTemp = dobCalendar.get(Calendar.MONTH)
                        val daTemp = dobCalendar.get(Calendar.DAY_OF_MONTH)
                        datePickerDialog.datePicker?.updateDate(yearTemp, monthTemp, daTemp)
                    }
                    // Latest selectable birth date lies 21 years back
                    val cal1 = Calendar.getInstance()
                    // The upper limit is 21 years before today, whether or not a date already
                    // exists.
                    cal1.set(year - 21, month, day)
                    // Calendar is lenient by default. So when today is the 29th of February, the
                    // year 21 years back is not a leap year and the limit rolls to the 1st of
                    // March. The limit also keeps the current time of day from getInstance.
                    datePickerDialog.datePicker.maxDate = cal1.timeInMillis
                    datePickerDialog.show()
                }
                R.id.gender -> {
                    val optionsList = arrayListOf(getString(R.string.gender_male), getString(R.string.gender_female))
                    // The callback copies only the chosen label into the gender field. NO_VALUE is
                    // passed as the launcher's second argument.
                    val builder = OptionsPickerDialog.OptionsLauncher(optionsList, NO_VALUE) { _, selected ->
                        run {
                            gender.setText(selected)
                        }
                    }
                    builder.title = getString(R.string.gender)
                    builder.launch(applicationContext)
                }
                R.id.fragment_insurance_next -> {
                    // A field holding only spaces passes this check, because isNotEmpty tests
                    // length only.
                    if (firstName.text.isNotEmpty()
                            && lastName.text.isNotEmpty()
                            && dob.text.isNotEmpty()
                            && email.text.isNotEmpty()
                            && gender.text.isNotEmpty()
                            && customerIdentification.text.isNotEmpty()) {

                        if (!email.text.toString().commonEmailValidator)
                            // return@run leaves the run block, so an invalid email shows the
                            // dialog and nothing is saved or opened.
                            return@run DialogHelper.showMessage(applicationContext, getString(R.string.email_dialog_error_message))

                        summaryData?.mailId = email.text.toString()
                        summaryData?.nric = customerIdentification.text.toString()
                        // The summary reads the gender from the user preferences.
                        userPreferences().putString("gender", gender.text.toString(), false)
                        detailsStore.setFirstName(firstName.text.toString())
                        detailsStore.setLastName(lastName.text.toString())
                        detailsStore.setUserEmail(email.text.toString())
                        // The date of birth and identification are stored through putEncrypted,
                        // while the names and email go through plain setters. The identification
                        // is read back with getDecrypted under the same key.
                        detailsStore.putEncrypted("dob", dob.text.toString())
                        detailsStore.putEncrypted("customer_identification", customerIdentification.text.toString())

                        // The summary, now holding the entered mail and identification, is passed
                        // on under the same "summary_data" key it arrived with.
                        callback?.createFragment(2046, false, Bundle()
                                .apply { putParcelable("summary_data", summaryData) })
                    } else {
                        DialogHelper.showMessage(applicationContext, getString(R.string.mandatory_fields_error))
                    }
                }
            }
        }
    }

    override fun getToolbarTitle() = getString(R.string.profile_insurance_title)

    override fun getScreenTag() = "InsuranceDetailsFrgmnt"

    override fun getInitialMessage() = "Insured details screen"

}

/** The application context of this fragment's host. */
private val BaseFragment.applicationContext: Context get() = requireContext().applicationContext
