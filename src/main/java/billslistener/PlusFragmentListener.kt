package billslistener

import app.map.FragmentFactory
import com.alsabex.api.model.account.BillFileModel

/** The bills screen's host: opens fragments and shows a bill's file. */
interface PlusFragmentListener : FragmentFactory {
    /** Shows [file]; returns the visibility the bills footer takes then, or null when nothing was shown. */
    fun showFile(file: BillFileModel): Int?
}
