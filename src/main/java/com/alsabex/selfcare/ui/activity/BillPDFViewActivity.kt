/*
 * Shows a bill PDF whose URI arrives as the "bill_file" intent extra, and asks for a password when
 * the file is protected. onCreate sets up the toolbar, reads the URI, restores any saved password
 * and calls loadPdf. PDFView then reports problems back through onError. A PdfPasswordException
 * builds the password dialog the first time and only retitles and re-shows it on later failures;
 * any other error shows a dialog built around ResultFinishRunnable. onSaveInstanceState keeps the
 * protection flag and password, so a recreated activity can pass the password straight to the
 * loader.
 */
package com.alsabex.selfcare.ui.activity

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.clicks.ViewClickDispatcher
import com.alsabex.selfcare.tw.R
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.TraceMachine
import com.shockwave.pdfium.PdfPasswordException
import app.dashboard5.ErrorDialogs
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import com.github.barteksc.pdfviewer.listener.OnErrorListener as PdfErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener as PdfLoadListener
import com.github.barteksc.pdfviewer.source.UriSource as PdfUriSource
import app.splash.BillPdfCloseListener
import app.splash.BillPdfSubmitListener
import app.splash.ResultFinishRunnable

@Instrumented
class BillPDFViewActivity : AppCompatActivity(), PdfLoadListener, PdfErrorListener, TraceFieldInterface {

  lateinit var pdfView: PDFView
  lateinit var toolbar: Toolbar
  @JvmField var billUri: Uri? = null

  /**
   * Built once, on the first password error, and shown again on each later password failure.
   */
  var passwordDialog: AlertDialog? = null
  @JvmField var passwordEditText: EditText? = null
  /**
   * Set when a retry with a password fails; the first edit of the field clears it and restores the
   * normal dialog title.
   */
  var wrongPasswordPending = false
  /**
   * Holds the last non-empty password given to loadPdf; onError resets it to "" on any load error.
   */
  var password: String? = null
  /**
   * Set once a PdfPasswordException is seen; only then does onSaveInstanceState write the
   * password.
   */
  var passwordProtected = false
  /**
   * True until the first password error, which builds the dialog and turns this off.
   */
  var showPasswordPrompt = true

  companion object {
    /**
     * Passed as the show flags to toggleSoftInput in setPasswordTitle.
     */
    const val defaultValue = 0
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    TraceMachine.startTracing("BillPDFViewActivity")
    TraceMachine.enterMethod(null, "BillPDFViewActivity#onCreate", null)

    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_bill_pdf)
    pdfView = findViewById(R.id.activity_bill_pdf_view)
    toolbar = findViewById(R.id.activity_bill_pdf_toolbar)

    pdfView.setBackgroundColor(Color.LTGRAY)

    val title = getString(R.string.bill_pdf_view_activity_title)
    val subTitle = ""
    val toolbarTitle = toolbar.findViewById<TextView>(R.id.toolbar_title)
    val toolbarSubtitle = toolbar.findViewById<TextView>(R.id.toolbar_subtitle)
    setSupportActionBar(toolbar)
    val actionBar = supportActionBar
    actionBar?.setDisplayShowTitleEnabled(false)
    if (!TextUtils.isEmpty(title)) {
      toolbarTitle.text = title
    }
    // subTitle is always empty here, so the subtitle view is hidden.
    if (!TextUtils.isEmpty(subTitle)) {
      toolbarSubtitle.text = subTitle
    } else {
      toolbarSubtitle.visibility = View.GONE
    }
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
    toolbar.setNavigationOnClickListener(ViewClickDispatcher(this, 2))

    // Without the extra, billUri stays null, so the loadPdf call below does nothing and only the
    // error dialog appears.
    if (intent.hasExtra("bill_file")) {
      billUri = Uri.parse(intent.getStringExtra("bill_file"))
    } else {
      showErrorDialog(getString(R.string.bill_pdf_open_protected_file_error))
    }

    // The password is read back only when the file was marked protected, so a recreated activity
    // reopens the file without prompting.
    if (savedInstanceState != null) {
      passwordProtected = savedInstanceState.getBoolean(passwordProtectedKey)
      if (passwordProtected) {
        password = savedInstanceState.getString(passwordKey)
      }
    }

    loadPdf(billUri, password)
    TraceMachine.exitMethod()
  }

  /**
   * Does nothing when uri is null; otherwise it records the URI and loads from page 0 with swipe
   * on, 10 spacing and width fitting, with this activity receiving load and error events. For
   * example, loadPdf(uri, "") loads with no password, while loadPdf(uri, "1234") applies and
   * stores "1234".
   */
  fun loadPdf(uri: Uri?, password: String?) {
    uri?.let { billUri = uri
      pdfView
          .fromSource(
            PdfUriSource(uri)
          )
          .defaultPage(0)
          .enableSwipe(true)
          .onLoad(this)
          .spacing(10)
          .onError(this)
          .pageFitPolicy(FitPolicy.WIDTH)
          .also { pdfLoader ->
            if (!TextUtils.isEmpty(password)) {
              pdfLoader.password(password)
              this.password = password
            }
          }
          .load()
    }
  }

  /**
   * The error dialog has one OK button, whose action is ResultFinishRunnable(this, 0).
   */
  fun showErrorDialog(message: String) {
    ErrorDialogs.createDialogWithButtons(
        this, getString(R.string.dialog_error_title), message, ResultFinishRunnable(
        this, 0
    ), null, getString(R.string.ok), null
    )
        .show()
  }

  /**
   * With wrong = true it selects the old text so typing replaces it, refocuses the field, reopens
   * the keyboard after 300 ms and shows the "incorrect" title. With false it restores the prompt
   * title.
   */
  fun setPasswordTitle(wrong: Boolean) {
    if (wrong) {
      passwordEditText?.selectAll()
      passwordEditText?.requestFocus()
      // Bring the keyboard back up shortly after refocusing the field
      passwordEditText?.postDelayed({
        getSystemService(Context.INPUT_METHOD_SERVICE)?.let {
          val inputMethodManager = it as InputMethodManager
          inputMethodManager.toggleSoftInput(defaultValue, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
      }, 300)
      passwordDialog?.setTitle(R.string.user_password_entry_incorrect_label)
    } else {
      passwordDialog?.setTitle(R.string.bill_pdf_open_protected_file_title)
    }
  }

  /**
   * A successful load needs no further action.
   */
  override fun loadComplete(pageCount: Int) {
  }

  override fun _nr_setTrace(trace: com.newrelic.agent.android.tracing.Trace?) {}

  /**
   * Reports activity start and stop to ApplicationStateMonitor.
   */
  override fun onStart() {
    super.onStart()
    ApplicationStateMonitor.getInstance().activityStarted()
  }

  override fun onStop() {
    super.onStop()
    ApplicationStateMonitor.getInstance().activityStopped()
  }

  override fun onPause() {
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
  }

  /**
   * Clears password first, so a failed attempt is never kept. A null throwable is ignored.
   */
  override fun onError(t: Throwable?) {
    password = ""
    t?.let {
      if (t is PdfPasswordException) {
        passwordProtected = true
        if (showPasswordPrompt) {
          showPasswordPrompt = false
          val builder = DialogBuilder(this, 0)
          val dialogView =
            LayoutInflater.from(this).inflate(R.layout.user_password_entry, null as ViewGroup?)
          dialogView.findViewById<TextView>(R.id.user_password_entry_label)
          passwordEditText = dialogView.findViewById(R.id.user_password_entry_text)
          // Only afterTextChanged acts: the first edit after a wrong attempt resets the title.
          passwordEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
              if (wrongPasswordPending) {
                wrongPasswordPending = false
                setPasswordTitle(false)
              }
            }

            override fun beforeTextChanged(
              s: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
              s: CharSequence, start: Int, before: Int, count: Int
            ) {
            }
          })
          // The inflated view is set on the dialog, so it shows this view instead of inflating a layout.
          builder.setView(dialogView)
          builder.setTitle(R.string.bill_pdf_open_protected_file_title)
          builder.setPositiveButton(
            R.string.bill_pdf_open_protected_file_positive, BillPdfSubmitListener(this)
          )
          builder.setNegativeButton(
            R.string.bill_pdf_open_protected_file_negative, BillPdfCloseListener(this)
          )
          passwordDialog = builder.create()
        } else {
          wrongPasswordPending = true
          setPasswordTitle(true)
        }
        // Shows the same dialog instance on the first error and on every retry.
        passwordDialog?.show()
      } else {
        showErrorDialog(it.localizedMessage)
      }
    }
  }

  /**
   * Nothing is saved for unprotected files. After a failed attempt the saved password is "",
   * because onError clears it.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    if (passwordProtected) {
      outState.putBoolean(passwordProtectedKey, passwordProtected)
      outState.putString(passwordKey, password)
    }
  }

  /**
   * Bundle keys for the state written in onSaveInstanceState and read in onCreate.
   */
  val passwordProtectedKey = "is_password_protected"
  val passwordKey = "password"
}
