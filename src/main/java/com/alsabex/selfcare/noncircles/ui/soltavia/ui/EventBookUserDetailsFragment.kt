/*
 * Shows the event-booking user details form, pre-fills it from the ticket API and passes the
 * entered details back to the booking confirmation screen. onViewCreated binds the views, attaches
 * the input watchers and checkbox listener, then starts one retried load whose result fills the
 * four fields. updateNextButtonState gates the confirm button on the three validated layouts and
 * the agreement checkbox. On confirm, onClick builds a UserDetails, hands it to the target
 * confirmation fragment under request code 1111 and pops the back stack. The subscription lives in
 * disposables and is cleared when the view is destroyed.
 */
package com.alsabex.selfcare.noncircles.ui.soltavia.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dialog.DialogBuilder
import dialog.SphereDialogFragment
import io.reactivex.disposables.CompositeDisposable
import errors.toGeneralServiceException as generalError
import app.eventbooking.UserDetails
import app.eventlisteners.EmailWatcher
import app.eventlisteners.FirstNameWatcher
import app.eventlisteners.PhoneWatcher
import app.eventlisteners.UserDetailsCheckListener
import org.koin.android.ext.android.inject
import io.reactivex.rxkotlin.plusAssign
import rxutil.subscribeWithRetry
import api.ticket.TicketApi
import viewutil.hideKeyboard

class EventBookUserDetailsFragment : BaseFragment(), View.OnClickListener {

  override fun getScreenTag() = EventBookUserDetailsFragment::class.java.simpleName

  override fun getInitialMessage() = EventBookUserDetailsFragment::class.java.simpleName

  companion object {
    const val INITIAL_VALUE = 0
  }

  /**
   * Holds the user-details load. Clearing it in onDestroyView stops the callbacks from touching
   * views after they are gone.
   */
  val disposables = CompositeDisposable()

  /**
   * Koin resolves the API on the first read of value, which happens in onViewCreated.
   */
  val userDetailsRepositoryLazy: Lazy<TicketApi> = inject()

  /**
   * The lateinit views are all assigned in onViewCreated, so reading any of them earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var firstNameEditText: TextInputEditText
  lateinit var firstNameInputLayout: TextInputLayout

  lateinit var lastNameEditText: TextInputEditText
  lateinit var emailEditText: TextInputEditText
  lateinit var emailInputLayout: TextInputLayout

  lateinit var mobileNoEditText: TextInputEditText
  lateinit var phoneInputLayout: TextInputLayout

  lateinit var agreeCheckbox: CheckBox
  lateinit var nextBtn: Button
  lateinit var totalAmountView: View
  lateinit var tvNotice: TextView
  lateinit var agreeText: TextView

  lateinit var backButtonLayout: View
  lateinit var progressBar: ProgressBar

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_event_user_details, container, false)
  }

  override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
    super.onViewCreated(itemView, savedInstanceState)

    firstNameEditText = itemView.findViewById(R.id.firstNameEditText)
    firstNameInputLayout = itemView.findViewById(R.id.firstNameInputLayout)

    emailEditText = itemView.findViewById(R.id.emailEditText)
    emailInputLayout = itemView.findViewById(R.id.emailInputLayout)

    mobileNoEditText = itemView.findViewById(R.id.mobileNoEditText)
    phoneInputLayout = itemView.findViewById(R.id.phoneInputLayout)

    agreeCheckbox = itemView.findViewById(R.id.agreeCheckbox)

    nextBtn = itemView.findViewById(R.id.nextBtn)
    totalAmountView = itemView.findViewById(R.id.totalAmountView)

    tvNotice = itemView.findViewById(R.id.tvNotice)

    agreeText = itemView.findViewById(R.id.agreeText)
    backButtonLayout = itemView.findViewById(R.id.backButtonLayout)
    lastNameEditText = itemView.findViewById(R.id.lastNameEditText)
    progressBar = itemView.findViewById(R.id.progressBar)

    // The watchers are attached before the load below. The later setText calls therefore run the
    // same validation as typed input.
    firstNameEditText.addTextChangedListener(FirstNameWatcher(this))
    emailEditText.addTextChangedListener(EmailWatcher(this))
    mobileNoEditText.addTextChangedListener(PhoneWatcher(this))

    agreeCheckbox.setOnCheckedChangeListener(UserDetailsCheckListener(this))
    // The spinner is shown before the request and is hidden in both the success and the error
    // callback.
    progressBar.visibility = View.VISIBLE
    // The !! throws if getUserDetails returns null instead of a stream.
    disposables +=
      userDetailsRepositoryLazy.value.getUserDetails()!!
        .subscribeWithRetry({
          progressBar.visibility = View.GONE
          firstNameEditText.setText(it.firstName)
          lastNameEditText.setText(it.lastName)
          emailEditText.setText(it.email)
          mobileNoEditText.setText(it.mobileNo)
        }, {
          progressBar.visibility = View.GONE
          // A null message from the error mapping falls back to a generic loading-error text
          // inside showErrorDialog.
          showErrorDialog(
            it.generalError()?.message
          )
        }, 1L)

    totalAmountView.visibility = View.GONE

    tvNotice.visibility = View.VISIBLE

    nextBtn.text = getString(R.string.event_book_user_details_confirm_btn)

    agreeText.setOnClickListener(this)
    nextBtn.setOnClickListener(this)
    backButtonLayout.setOnClickListener(this)

    (activity?.supportFragmentManager?.findFragmentByTag(EventBookConfirmationFragment::class.java.simpleName) as? EventBookConfirmationFragment)?.let {
      setTargetFragment(it, 1111)
    }
  }

  override fun onDestroyView() {
    // clear rather than dispose keeps the composite usable if the view is created again for the
    // same fragment.
    disposables.clear()
    super.onDestroyView()
  }

  /**
   * Copies the builder's fields into the dialog arguments under fixed keys. negativeButton is
   * never set here, so whatever default the builder holds is stored.
   */
  private fun showErrorDialog(errorMessage: String?) {
    val builder = DialogBuilder().apply {
      title = getString(R.string.event_book_error)
      // For example, a null errorMessage shows the data_loading_error_message_title string.
      message = errorMessage ?: getString(R.string.data_loading_error_message_title)
      positiveButton = getString(R.string.retry)
    }
    val dialog = SphereDialogFragment()
    dialog.arguments = Bundle().apply {
      putString("x_title", builder.title)
      putString("x_pos_btn", builder.positiveButton)
      putString("x_neg_btn", builder.negativeButton)
      putString("x-msg", builder.message)
      putAll(builder.extras)
    }
    dialog.show(parentFragmentManager, "SphereDialogFragment")
  }

  /**
   * The last-name field has no layout in this check, so it never blocks the button. For example,
   * an email error with the box ticked keeps the button disabled.
   */
  fun updateNextButtonState() {
    // Check if any of the TextInputLayouts in error state
    val hasError = arrayOf(
      firstNameInputLayout,
      emailInputLayout,
      phoneInputLayout
    )
      .any { it.error != null }

    // Enable next button state if user have selected mandatory conditions.
    nextBtn.isEnabled = !hasError && agreeCheckbox.isChecked
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      // Toggling the checkbox from code also fires its checked-change listener.
      R.id.agreeText -> agreeCheckbox.isChecked = !agreeCheckbox.isChecked

      R.id.nextBtn -> {
        v?.hideKeyboard()
        val firstName = firstNameEditText.text.toString()
        val lastName = lastNameEditText.text.toString()
        val email = emailEditText.text.toString()
        val mobileNo = mobileNoEditText.text.toString()
        // The field text is taken as-is, so empty strings reach UserDetails when nothing was
        // entered.
        val userDetails = UserDetails(firstName, lastName, email, mobileNo)

        val target = targetFragment as? EventBookConfirmationFragment

        if (target != null) {
          val data = Intent().apply {
            putExtra("USER_DETAILS", userDetails)
          }
          // This calls onActivityResult directly, so the target receives the details
          // synchronously, before the back stack is popped.
          target.onActivityResult(1111, Activity.RESULT_OK, data)
        }
        // The pop runs whether or not a target was found.
        activity?.supportFragmentManager?.popBackStack()
      }
      R.id.backButtonLayout -> activity?.onBackPressed()
    }
  }
}
