/*
 * Shows the help centre's list of FAQ categories and opens a SectionFragment for whichever
 * category is tapped. onCreateView inflates the binding and caches the toolbar, error and
 * support-card views. onViewCreated attaches a CategoryAdapter, sets up the toolbar, and adds a
 * support email footer for some users. Each onStart calls requestData to fill the adapter from
 * FaqRepository's cache or from a new load. onStop disposes that load so its callbacks stop
 * touching the views.
 */
package com.alsabex.selfcare.faq.category

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.faq.section.SectionFragment
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import app.dashboard5.FileShareUtils
import app.databinding.HelpBaseBinding
import dialog.DialogClickListener
import app.dispatch2.SwitchClickListener
import app.faq.FaqRepository
import app.listeners.CustomizeDataCombiner
import org.koin.android.ext.android.inject
import app.insurance.data.CredentialsPreferences
import io.reactivex.disposables.Disposable
import app.help.tracking.HelpTracker

class CategoryFragment : BaseFragment() {

    /**
     * Set in onCreateView; every later method reads views through it, so none of them may run
     * before inflation.
     */
    lateinit var binding: HelpBaseBinding

    private lateinit var errorRefreshLayout: RelativeLayout
    private lateinit var layoutToolbar: Toolbar
    private lateinit var toolbarTitle: TextView
    private lateinit var toolbarSubtitle: TextView
    private lateinit var supportCardView: CardView
    private lateinit var supportQuestionFooter: TextView
    private val credentialsPreferences: CredentialsPreferences by inject()
    private val tracker: HelpTracker by inject()
    /**
     * Holds the pending category load started by requestData so onStop can dispose it.
     */
    private var disposable: Disposable? = null




    companion object {
        const val defaultValue: Int = 0
    }

    /**
     * Returns the class's canonical name, which the !! requires to be non-null.
     */
    override fun getInitialMessage(): String {
        return CategoryFragment::class.java.canonicalName!!
    }

    override fun getScreenTag(): String {
        return CategoryFragment::class.java.simpleName
    }

    /**
     * Looks up the nested views once here, because onViewCreated and requestData reach them
     * through the lateinit fields.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HelpBaseBinding.inflate(inflater, container, false)
        errorRefreshLayout = binding.networkErrorLayout.findViewById(R.id.fragment_base_layout_refresh_container)
        layoutToolbar = binding.toolbar as Toolbar
        toolbarTitle = layoutToolbar.findViewById(R.id.toolbar_title)
        toolbarSubtitle = layoutToolbar.findViewById(R.id.toolbar_subtitle)
        supportCardView = binding.nclSupportEmailQuestions.findViewById(R.id.ncl_support_email_questions_cardview)
        supportQuestionFooter = binding.nclSupportEmailQuestions.findViewById(R.id.ncl_support_email_questions_footer)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            // The toolbar's up arrow closes the whole hosting activity instead of popping a
            // fragment.
            android.R.id.home -> {
                    activity?.finish()
                    return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Reloads on every start because onStop disposes any unfinished load.
     */
    override fun onStart() {
        super.onStart()
        requestData()
    }

    override fun onStop() {
        super.onStop()
        disposable?.dispose()

    }

    /**
     * Runs before onStart, so the CategoryAdapter set here is in place when requestData casts the
     * adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView: RecyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)

        recyclerView.addItemDecoration(DividerItemDecoration(activity, LinearLayoutManager.VERTICAL))

        // The click lambda receives the tapped category and passes its id and a user label to
        // SectionFragment as arguments.
        recyclerView.adapter = CategoryAdapter {
            // A lowercased userType is sent only when isNonCircles is false; otherwise the label
            // is blank.
            val labelname = if(!credentialsPreferences.isNonCircles){
                credentialsPreferences.userType.toLowerCase()
            }else{""}
            val categoryId = it.id.toString()
            tracker.trackCategoryClick(it.id,it.name,false)
            val bundle = Bundle()
            bundle.putLong("category_id", it.id)
            bundle.putString("labelName", labelname)
            // Replaces the fragment in help_root_container and adds the change to the back stack,
            // so Back returns to this list.
            activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.help_root_container, SectionFragment().apply {
                arguments = bundle
            }, SectionFragment::class.java.simpleName)?.addToBackStack(SectionFragment::class.java.simpleName)?.commit()
        }

        errorRefreshLayout.setOnClickListener(SwitchClickListener(this,5))


        layoutToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbarTitle.text = getString(R.string.support_help_center_title)
        toolbarSubtitle.visibility =View.GONE

        tracker.trackCategoryViewed(false)


        // Non-circles and guest users get a shorter list and an email support card below it.
        if(credentialsPreferences.isNonCircles||credentialsPreferences.isGuest){

            // Wrapping the list's height and clearing activity_help_list's bottom constraint lets
            // the card sit right under the list instead of being pushed off the bottom.
            val lp = binding.recyclerView.layoutParams
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.recyclerView.layoutParams = lp

            val lpLoadingView = binding.loadingView.layoutParams
            lpLoadingView.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.loadingView.layoutParams = lpLoadingView

            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.rootLayout)
            constraintSet.clear(R.id.activity_help_list, ConstraintSet.BOTTOM)
            constraintSet.applyTo(binding.rootLayout)

            binding.nclSupportEmailQuestions.visibility = View.VISIBLE

            supportCardView.setOnClickListener(DialogClickListener(this,2))
            val footer = getString(R.string.support_email_questions_footer)
            val link = getString(R.string.support_email_questions_footer_text_link)
            val footerSpan = SpannableString(footer)
            // The link text must appear inside the footer, or indexOf returns -1 and setSpan
            // rejects the negative start. For footer "Questions? Email us" and link "Email us",
            // the span covers 11 to 19.
            val linkStart = footer.indexOf(link)
            val linkEnd = linkStart + link.length

            footerSpan.setSpan(StyleSpan(Typeface.BOLD), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            footerSpan.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    FileShareUtils.openEmailClient(context, getString(R.string.support_email_questions_link))
                }
            }, linkStart, linkEnd, 0)

            supportQuestionFooter.text = footerSpan
            // LinkMovementMethod is needed for the ClickableSpan to receive taps.
            supportQuestionFooter.movementMethod = LinkMovementMethod.getInstance()
        }else{
            binding.nclSupportEmailQuestions.visibility = View.GONE
        }



    }

    /**
     * Reuses FaqRepository's cached articles when any exist. Only an empty cache starts a network
     * load.
     */
    fun requestData() {
        val cacheManager = FaqRepository
        if (cacheManager.cachedArticles.isEmpty()) {
            // On success the list becomes visible and feeds the adapter. On failure the error
            // layout is shown instead. Both paths pass the loading view to animateAlpha.
            disposable = cacheManager.loadCategoriesAndArticles(
                    { list ->
                        CustomizeDataCombiner.animateAlpha(binding.loadingView, 0f, 400L)
                        binding.networkErrorLayout.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                        val adapter = binding.recyclerView.adapter as CategoryAdapter
                        adapter.list = list }
                    ,{
                        t-> t.printStackTrace()
                        CustomizeDataCombiner.animateAlpha(binding.loadingView, 0f, 400L)
                        binding.networkErrorLayout.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                    })
        } else {
            // The cached branch shows the same views as a successful load, just without waiting.
            CustomizeDataCombiner.animateAlpha(binding.loadingView, 0f, 400L)
            binding.networkErrorLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            val adapter = binding.recyclerView.adapter as CategoryAdapter
            adapter.list = cacheManager.cachedArticles
        }
    }

}
