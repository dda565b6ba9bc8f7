/*
 * Shows an event article in a fragment: the argument bundle supplies the article id and flags, and
 * the article is fetched through the article repository and handed to a callback on the main
 * thread. newInstance stamps a running instance id into the arguments, and onCreateView inflates
 * the layout, binds every view field and ties the map view to the view lifecycle. onViewCreated
 * then adds the app bar listener and calls onDismiss, which reads the arguments and starts the
 * load; the tag list is created after that. Subscriptions for the load and for share actions go
 * into one composite, which onDestroy disposes. Sharing starts from a giveaway activity result:
 * the giveaway dialog is dismissed, the window is saved as an image, and shareEvent records the
 * action and opens a share or invite intent.
 */
package com.alsabex.selfcare.data.map

import rx.DisposableUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener as OffsetChangedListener
import com.alsabex.api.model.newsfeed.ArticleActionType
import com.alsabex.selfcare.noncircles.ui.container.MoreEventsAdapter
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.custom.ExpandableTextView
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.ecosystem.instrumentation.DiscoverInstrumentation
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import consumers.RepositoryConsumer
import ui.giveaway.GiveawayJoinedDialog
import event.GiveawayModel
import imaging.ViewImages
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.completable.CompletableError
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.schedulers.Schedulers
import app.dashboard5.ViewUtils as KeyboardUtils
import map.ArticleListener
import map.IMapView
import newsfeed.EventDetail
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.insurance.data.CredentialsPreferences
import app.rx.mappers.ArticleRepository
import retry.RxRetry
import share.ChuckerIntents
import app.events.ui.TagList
import app.callbacks.LikedArticlesViewModel

/**
 * Fragment for displaying Non Circles event article.
 *
 */
class NCLEventArticleFragment: BaseFragment(), BaseFragment.DismissCallback {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * get the same instance.
     */
    private val sharedViewModel: LikedArticlesViewModel by sharedViewModel()
    val instrumentation: DiscoverInstrumentation by inject()
    /**
     * Filled from the "feed_article_id" argument in onDismiss. trackArticleAction dereferences it
     * with !!, so tracking before it is set throws.
     */
    @JvmField var articleId: String? = null
    private var deeplinkPath: String? = null
    /**
     * Both flags are read from the arguments in onDismiss and default to false when the keys are
     * absent.
     */
    @JvmField var canCheckIn: Boolean = false
    @JvmField var hasCheckedIn: Boolean = false

    @JvmField var retryCount = 0
    /**
     * shareEvent branches on this: non-null builds a giveaway share message with the deeplink, and
     * null opens the plain invite intent.
     */
    @JvmField var shareConfig: GiveawayModel? = null

    private lateinit var appBarLayout: AppBarLayout
    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    lateinit var toolbar: Toolbar
    lateinit var likeButton: AppCompatCheckBox
    lateinit var inviteButton: View
    lateinit var detailsContainer: View
    lateinit var setReminderButton: View
    lateinit var rewardAvailableIndicator: ImageView
    private lateinit var toolbarRecyclerView: RecyclerView
    lateinit var likeContainer: View
    lateinit var likeCount: TextView
    lateinit var likeFriends: TextView
    lateinit var description: TextView
    private lateinit var details: ExpandableTextView
    private lateinit var seeAll: TextView
    lateinit var giveawayDetailsView: View
    lateinit var giveawayTitle: TextView
    lateinit var giveawaySubtitle: TextView
    lateinit var giveawayClaimBtn: Button
    lateinit var giveawayDescription: TextView
    lateinit var eventDateText: TextView
    lateinit var eventDayText: TextView
    lateinit var eventTimeText: TextView
    lateinit var eventPurchaseTitle: TextView
    lateinit var eventPurchaseButton: TextView
    lateinit var eventCard: ConstraintLayout
    lateinit var eventHeader: TextView
    lateinit var locationAddress: TextView
    lateinit var locationType: TextView
    lateinit var locationMap: IMapView
    lateinit var locationDirectionButton: TextView
    lateinit var gotoEventPageButton: View
    /** The list of similar events under the details. */
    lateinit var moreEventsListView: RecyclerView
    /** The event's expandable details text and its "read more" link. */
    val descriptionDetails: ExpandableTextView get() = details
    /**
     * Read-only access to the "see all" text view bound in onCreateView.
     */
    val descriptionFullLink: TextView get() = seeAll
    /**
     * Created at the end of onViewCreated, so it stays null until then; onActivityResult reads it
     * with a safe call, and the shared tag is then null.
     */
    @JvmField var recyclerHelper: TagList? = null

    /**
     * onActivityResult shares nothing while this is null, and trackArticleAction falls back to
     * empty strings for its title and address.
     */
    @JvmField var eventData: EventDetail? = null
    /**
     * Set in onAttach only when the host activity implements ArticleListener; otherwise it stays
     * null.
     */
    @JvmField var listener: ArticleListener? = null
    @JvmField var container: MoreEventsAdapter? = null

    private val mapHelper: CredentialsPreferences by inject()

    /**
     * Assigned by newInstance and read again from "x_iid" in onDismiss, so a fragment rebuilt from
     * its arguments gets the same screen tag back.
     */
    private var instanceId: Int = 0

    // Subscriptions, disposed in onDestroy
    @JvmField val disposables = CompositeDisposable()

    val articleRepository: ArticleRepository by inject()

    override fun onDismiss() {
        //retrieve article id from bundle
        arguments?.let {
            // Every call re-reads all five values. Missing string keys give null, and a missing
            // "x_iid" gives 0.
            articleId = it.getString("feed_article_id")
            deeplinkPath = it.getString("feed_deeplink_path")
            canCheckIn = it.getBoolean("feed_can_check_in", false)
            hasCheckedIn = it.getBoolean("feed_has_checked_in", false)
            instanceId = it.getInt("x_iid")
        }

        //checking if article id is null then do nothing.
        val aid = articleId ?: return

        val repository = articleRepository
        // The request runs on io, the first try and the retry alike, and ArticleCallbacks binds the
        // loaded article on the main thread; a load that still fails after the retry shows the
        // error dialog. The subscription joins disposables, which onDestroy
        // disposes.
        SingleMap(repository.articleService.getArticle(aid), RepositoryConsumer(repository, 0))
            .subscribeOn(Schedulers.io())
            .retryWhen(RxRetry.retryWithDelay(0L, 1))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe (
                app.article.ui.ArticleCallbacks(this, aid, 1), { showErrorDialog(0, null) } ).let{d-> DisposableUtils.add(disposables, d)}
    }

    override fun onHomeSelected() {
        // Only hides the soft keyboard for this fragment's root view; nothing else happens on
        // home.
        KeyboardUtils.hideKeyboard(view)

    }

    fun trackArticleAction(articleAction: ArticleActionType) {
        // Only purchase, share and reminder map to an instrumentation action. Any other type maps
        // to null and is not tracked.
        val action = when(articleAction) {
            ArticleActionType.purchase -> DiscoverInstrumentation.ArticleAction.Purchase
            ArticleActionType.share -> DiscoverInstrumentation.ArticleAction.Share
            ArticleActionType.reminder -> DiscoverInstrumentation.ArticleAction.Reminder
            else -> null
        }
        if (action != null) {
            // The last argument depends only on whether soltaviaCode is present. For example, with
            // eventData null it sends "", "" and "Non-Soltavia".
            instrumentation.trackArticleAction(
                action,
                articleId!!,
                eventData?.title ?: "",
                eventData?.location?.address ?: "",
                if (eventData?.soltaviaCode != null) "Soltavia" else "Non-Soltavia"
            )
        }
    }

    /** Get Fragment tag */
    override fun getScreenTag() = "NCLEventArticleFrag_" + instanceId

    override fun getInitialMessage() = "Non Circles - Article"

    fun setFooterVisible(visible: Boolean) {
        // The same computed value is applied to both footer views.
        val value = if(visible) View.GONE else View.VISIBLE
        this.detailsContainer.findViewById<TextView>(R.id.footerTV).visibility = value
        this.detailsContainer.findViewById<View>(R.id.footerButtonLayout).visibility = value
    }

    fun setLocationVisible(visible: Boolean) {
        val value = if(visible) View.GONE else View.VISIBLE
        // These two lookups use safe calls, so a missing view is skipped. The lateinit fields
        // below must already be bound by onCreateView, and the reminder button is switched
        // together with the location group.
        this.detailsContainer.findViewById<View>(R.id.locationHeader)?.visibility = value
        this.detailsContainer.findViewById<View>(R.id.locationIcon)?.visibility = value
        locationAddress.visibility = value
        locationType.visibility = value
        locationMap.setMapVisibility(value)
        locationDirectionButton.visibility = value
        setReminderButton.visibility = value
    }

    fun createArticleAction(eventId: String?, action: ArticleActionType): Completable {
        // A null or empty id gives a Completable that fails at once, so no request is sent.
        return if (eventId == null || eventId.isEmpty()) {
            CompletableError(Exception("Event id is null"))
        } else articleRepository.sendArticleAction(eventId, action)
    }

    fun shareEvent(eventTitle: String?, date: String?, description: String?, tag: String?, imageUri: Uri?) {
        // Fire and forget: errors are swallowed by the empty handler, and tracking runs only on
        // completion. The share or invite intent below opens whatever the action's outcome is.
        this.createArticleAction(this.articleId, ArticleActionType.share)
            .doOnComplete { this.trackArticleAction(ArticleActionType.share) }
            .subscribe({ }, { })
            .let { DisposableUtils.add(this.disposables, it) }

        val shareConfig = shareConfig

        if (shareConfig != null) {
            // The message is built as the giveaway line, then a blank line and the deeplink path
            // if there is one, then a new line with the description line if a description is
            // given.
            val msg = StringBuilder(getString(R.string.share_giveaway_msg, eventTitle))

            if (deeplinkPath != null) {
                msg.append("\n\n").append(deeplinkPath)
            }
            if (description != null) {
                msg.append("\n").append(activity?.getString(R.string.ncl_share_event_article_placeholder_body2, description))
            }

            val chooserHeader = getString(R.string.share_chooser_text)
            val text = msg.toString()
            val imageUrl = (eventTitle ?: "ABCD")
            ChuckerIntents.share(activity, chooserHeader, text, imageUrl, tag, imageUri)
        } else {
            // Without a share config, the invite text and the event fields are handed over as they
            // are, and the deeplink path is not included.
            ChuckerIntents.invite(activity, context?.getString(R.string.invite_text),
                eventTitle,
                date,
                description,
                tag,
                imageUri)
        }
    }

    /** The giveaway was joined: the joined dialog ("GiveawayDialogFragment") opens over the article. */
    fun showGiveawayJoined() {
        // The tag matches the one that onActivityResult looks up when it dismisses the dialog.
        GiveawayJoinedDialog().show(parentFragmentManager, "GiveawayDialogFragment")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only REQUEST_CODE_GIVEAWAY (100) together with RESULT_OK starts a share. Any other
        // result just goes to super.
        if (requestCode == REQUEST_CODE_GIVEAWAY && resultCode == Activity.RESULT_OK) {

            // Close the 'share to win' dialog fragment first, before opening the share dialog
            (fragmentManager?.findFragmentByTag("GiveawayDialogFragment") as DialogFragment?)
                ?.dismiss()

            // If no event has been loaded, the dialog is still dismissed but nothing is shared.
            val data = eventData ?: return
            val title = data.title
            val date = data.eventTime?.text
            val description = data.eventDescription?.text
            val tag = recyclerHelper?.getSelectedTag() // Use the tag selected by user
            val context = this.context
            // The saved image is the activity's whole window, not just this fragment's view.
            val view = requireActivity().window.decorView.rootView

            this.shareEvent(title, date, description, tag, ViewImages.saveViewAsImageUri(context, view))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host activity that implements ArticleListener is kept as the listener.
        if (context is ArticleListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached here; the fragment framework adds it to the container.
        val view = inflater.inflate(R.layout.ncl_fragment_discover_details, container, false)

        appBarLayout = view.findViewById(R.id.ncl_fragment_discover_details_appbar)
        collapsingToolbarLayout = view.findViewById(R.id.ncl_fragment_discover_details_collapsing_toolbar)
        toolbar = view.findViewById(R.id.ncl_fragment_discover_details_toolbar)
        likeButton = view.findViewById(R.id.ncl_fragment_discover_details_fab_like)
        inviteButton = view.findViewById(R.id.ncl_fragment_discover_details_fab_invite)
        detailsContainer = view.findViewById(R.id.ncl_fragment_discover_details_content_layout)
        setReminderButton = view.findViewById(R.id.ncl_fragment_discover_details_content_event_reminder)
        rewardAvailableIndicator = view.findViewById(R.id.ncl_fragment_discover_details_reward_available)
        toolbarRecyclerView = view.findViewById(R.id.ncl_fragment_discover_toolbar_recycler)
        moreEventsListView = view.findViewById(R.id.ncl_fragment_discover_details_content_moreevents_recyclerview)
        eventPurchaseButton = view.findViewById(R.id.btn_book_now)
        // From here on, views are looked up inside detailsContainer, so their ids must belong to
        // that subtree.
        likeContainer = detailsContainer.findViewById(R.id.ncl_fragment_discover_details_content_likes_container)
        likeCount = detailsContainer.findViewById(R.id.ncl_fragment_discover_details_content_likes_count)
        likeFriends = detailsContainer.findViewById(R.id.ncl_fragment_discover_details_content_likes_friends)
        description = detailsContainer.findViewById(R.id.ncl_fragment_discover_details_content_description)
        details = detailsContainer.findViewById(R.id.ncl_fragment_discover_details_content_details)
        seeAll = detailsContainer.findViewById(R.id.ncl_fragment_discover_details_content_see_all)
        giveawayDetailsView = detailsContainer.findViewById(R.id.ncl_fragment_discover_details_giveaway)
        giveawayTitle = detailsContainer.findViewById(R.id.tv_giveaway_title)
        giveawaySubtitle = detailsContainer.findViewById(R.id.tv_giveaway_subtitle)
        giveawayClaimBtn = detailsContainer.findViewById(R.id.btn_giveaway_claim)
        giveawayDescription = detailsContainer.findViewById(R.id.tv_giveaway_description)
        eventDateText = detailsContainer.findViewById(R.id.ncl_fragment_discover_details_content_event_card_daterange)
        eventDayText = detailsContainer.findViewById(R.id.ncl_fragment_discover_details_content_event_card_daysofweek)
        eventTimeText = detailsContainer.findViewById(R.id.ncl_fragment_discover_details_content_event_card_timerange)
        eventCard = detailsContainer.findViewById(R.id.ncl_fragment_discover_details_content_event_card)
        eventHeader = detailsContainer.findViewById(R.id.ncl_fragment_discover_details_content_event_header)
        eventPurchaseTitle = detailsContainer.findViewById(R.id.ncl_fragment_discover_details_content_event_card_action_description)
        locationAddress = detailsContainer.findViewById(R.id.ncl_fragment_discover_details_content_event_location)
        locationType = detailsContainer.findViewById(R.id.ncl_fragment_discover_details_content_event_location_ambience)
        // Looked up as MapViewImpl and then used only through the IMapView interface.
        locationMap = detailsContainer.findViewById<MapViewImpl>(R.id.ncl_fragment_discover_details_content_event_location_mapview) as IMapView
        locationDirectionButton = detailsContainer.findViewById(R.id.ncl_fragment_discover_details_content_event_location_external_link)
        gotoEventPageButton = detailsContainer.findViewById(R.id.ncl_fragment_discover_details_content_event_goto_link)
        // Uses the same id as moreEventsListView, but searches only inside detailsContainer.
        moreEventsRecyclerView = detailsContainer.findViewById(R.id.ncl_fragment_discover_details_content_moreevents_recyclerview)

        // Registered on the view lifecycle, not the fragment lifecycle, so the map follows the
        // view's creation and destruction; addObserver requires IMapView to be a lifecycle
        // observer.
        viewLifecycleOwner.lifecycle.addObserver(locationMap)
        // savedInstanceState is null on first creation. Markers are cleared so the map starts
        // empty before the article is bound.
        locationMap.setBundle(savedInstanceState)
        locationMap.clearMarkers()
        return view
    }

    private lateinit var moreEventsRecyclerView: RecyclerView

    override fun onDestroy() {
        super.onDestroy()
        // Runs in onDestroy rather than onDestroyView, so a load still in flight when the view
        // goes away keeps running until the fragment itself is destroyed.
        disposables.dispose()
    }

    override fun onDestroyView() {
        // Called before super, while the view and the map still exist.
        locationMap.initMap()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        locationMap.onStartMap()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // AppBarLayout reports 0 when the app bar is fully expanded and negative values as it
        // collapses; for example, an offset of -120 shows both buttons again.
        appBarLayout.addOnOffsetChangedListener(OffsetChangedListener { _, verticalOffset ->
            // Hide the action buttons while the app bar is fully expanded.
            if(verticalOffset ==0) {
                likeButton.visibility = View.GONE
                inviteButton.visibility = View.GONE
            } else {
                likeButton.visibility = View.VISIBLE
                inviteButton.visibility = View.VISIBLE
            }
        })
        // onDismiss doubles as the loader here. It runs after onCreateView has bound the view
        // fields, and its result arrives later on the main thread.
        onDismiss()

        // Created after the load has started, so it is still null until this line runs.
        recyclerHelper = TagList(context, toolbarRecyclerView)
    }

    companion object {

        /**
         * The request code that onActivityResult matches before sharing.
         */
        private const val REQUEST_CODE_GIVEAWAY = 100

        /** Index counter */
        @JvmField var instanceCounter: Int = 0

        @JvmStatic
        fun newInstance(args: Bundle?): NCLEventArticleFragment {
            // A bundle passed in by the caller is modified in place; only a null argument gets a
            // fresh Bundle.
            val fragment = NCLEventArticleFragment()
            val bundle = args ?: Bundle()
            // The first call gets id 0 and leaves the counter at 1, giving the screen tag
            // "NCLEventArticleFrag_0"; the next call gets id 1.
            fragment.instanceId = instanceCounter
            instanceCounter++
            bundle.putInt("x_iid", fragment.instanceId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * A builder function that sets the giveaway dialog's title to the ncl_event_article_share
     * string. getString needs the fragment to be attached when it is invoked.
     */
    private class ShowGiveawayRedemptionDialogAction(private val fragment: NCLEventArticleFragment) : (GiveawayJoinedDialog.Builder) -> Unit {
        override fun invoke(builder: GiveawayJoinedDialog.Builder) {
            with(builder) {
                title = fragment.getString(R.string.ncl_event_article_share)
            }
        }
    }
}
