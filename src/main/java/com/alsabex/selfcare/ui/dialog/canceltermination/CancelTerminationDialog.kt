/*
 * Shows a pager of perk pages under a header, with a close button, and passes the perk and
 * perkTitle intent extras to PerkPagerAdapter. Through ActionCallback, pages can set the header
 * title or close the screen. Once a title has been set, leaving the screen reports
 * DEFAULT_RESULT_CODE to the caller. A viewLoaded event is tracked while the pager is at its first
 * page.
 */
package com.alsabex.selfcare.ui.dialog.canceltermination

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import callbacks.ActionCallback
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.tw.R
import app.instrumentation.Instrumentation
import app.cancel.pager.PerkPagerAdapter

class CancelTerminationDialog : FragmentActivity(), ActionCallback {

    lateinit var viewPager: ViewPager
    private lateinit var perk: String
    private lateinit var perkTitle: String
    private lateinit var headerTextView: TextView
    /**
     * Only setHeaderTitle sets this flag, so only screens whose header was updated return
     * DEFAULT_RESULT_CODE.
     */
    private var resultSet: Boolean = false

    override fun finishDialog() {
        // Goes through onBackPressed so that the resultSet check also runs when the screen is
        // closed this way.
        onBackPressed()
    }

    override fun setHeaderTitle(title: String) {
        headerTextView.text = title
        resultSet = true
    }

    override fun onBackPressed() {
        if (resultSet) setResult(DEFAULT_RESULT_CODE, null)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_termination_base)

        val closeButton: TextView = findViewById(R.id.close)
        headerTextView = findViewById(R.id.header)
        viewPager = findViewById(R.id.viewpager)

        // The close button shares the finishDialog path, so it reports the result the same way as
        // back.
        closeButton.setOnClickListener {
            finishDialog()
        }

        val extras = intent.extras
        if (extras != null) {
            perk = extras.getString("perk")!!
            perkTitle = extras.getString("perkTitle")!!
        }

        viewPager.adapter = PerkPagerAdapter(supportFragmentManager, perk, perkTitle)

        //For first page only.
        if (viewPager.getCurrentItem() == 0) {
            // Records a viewLoaded event for the first page, tagged with the given identifiers.
            Instrumentation.track("1f3979dd-1b65-44e3-9cb3-f2f1731bff94", ViewIdentifierType.uuid, null, UserAction.viewLoaded, listOf("2b65e128-8d37-42c3-9f62-d505e3e4ac73"))
        }
    }

    companion object {
        const val DEFAULT_RESULT_CODE = 1031
    }
}
