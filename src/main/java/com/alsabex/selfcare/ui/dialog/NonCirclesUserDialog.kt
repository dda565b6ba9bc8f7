package com.alsabex.selfcare.ui.dialog

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.dispatch.OpenWebpageListener
import com.alsabex.selfcare.tw.R

/**
 * Dialog-styled screen for accounts that are not the telco's customers: it shows the telco's
 * web page link, which opens in a browser when tapped.
 */
class NonCirclesUserDialog : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val link = TextView(this).apply {
            setText(R.string.circles_webpage_url)
            setOnClickListener(OpenWebpageListener(this@NonCirclesUserDialog))
        }
        setContentView(link)
    }

    companion object {
        /** R8 class-init marker read by the click listener. */
        const val DEFAULT_INDEX = 0
    }
}
