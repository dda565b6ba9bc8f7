/*
 * Reacts to a department being picked in a spinner by loading the FAQ articles for that
 * department's label and updating the chat screen around it. The request runs on the io scheduler
 * and delivers on the main thread. It reports start, finish, result and error back to the
 * fragment's view model and is added to that model's disposables. The category button is then
 * rebound to the chosen department, and a click event carrying the department id is tracked.
 */
package app.ui.listeners2

import android.view.View
import android.widget.AdapterView
import app.article.ui.DispatchingCallback
import app.callbacks3.DelegatingCallback
import app.instrumentation.Instrumentation
import app.instrumentation.InstrumentationIdentifier
import app.mapper.DataMapper
import app.util2.DashboardUtils
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.faq.FAQApiProvider
import help.center.Department
import com.alsabex.selfcare.help.ChatHelpFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.LinkedHashMap
import app.ui.listeners2.ActionRunnable as ViewModelAction
import app.ui.listeners2.ActionConsumer as ViewModelErrorConsumer

class DepartmentSelectListener(
    val departments: ArrayList<Department>,
    val fragment: ChatHelpFragment
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Positions at or beyond the list size do nothing.
        if (position < departments.size) {
            val department = adapterView.getItemAtPosition(position) as Department
            // Load the FAQ articles carrying the selected department's label
            val model = fragment.viewModel
            // The !! throws if the department has no label.
            val labelName = department.label!!
            val map: MutableMap<String, String> = LinkedHashMap()
            map["label_names"] = labelName
            model.disposables.add(
                FAQApiProvider.api.getArticles(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(DispatchingCallback(model, 2))
                    .doFinally(ViewModelAction(model, 0))
                    .map(DataMapper.CASE_3)
                    .subscribe(DelegatingCallback(model, 2), ViewModelErrorConsumer(model, 0))
            )
            fragment.binding.chatCategoryButton.setOnClickListener(ClickActionListener(department, fragment, 0))
            Instrumentation.track("da8a28c6-db57-446f-b3b6-3cd7c6aa6aa9", ViewIdentifierType.uuid, null,
                    UserAction.click, DashboardUtils.singletonListOf("5763069c-09ed-418b-8b2d-e0b38cb772d0"),
                    InstrumentationIdentifier(department.id, "liveChatCategory", null))
        }
    }

    /**
     * Clearing the selection keeps the last loaded articles and the current button listener.
     */
    override fun onNothingSelected(adapterView: AdapterView<*>) {}
}
