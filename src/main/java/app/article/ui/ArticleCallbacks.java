/*
 * Bundles four Rx callbacks into one object that picks its behaviour from kind, so a single class
 * can serve as a Consumer in some streams and as a Function in others. As a Consumer, kind 0 turns
 * an error into a state on a view model's error subject, and any other kind binds a loaded event
 * article onto a fragment's views; when the article model is missing it shows an error dialog
 * instead. As a Function, kind 0 turns a bills timeline response into a Single mapped together
 * with the received items, and any other kind blocks until an image is fetched as a Bitmap. What
 * target and arg hold depends on kind and on which interface method runs, so each caller must
 * supply the types that the matching branch casts to.
 */
package app.article.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.alsabex.api.model.account.DataScreenModel;
import com.alsabex.api.model.account.DataScreenPageModel;
import com.alsabex.api.model.account.PriceModel;
import com.alsabex.api.model.newsfeed.NewsFeedArticleMetadataModel;
import com.alsabex.selfcare.data.map.LikeCheckedListener;
import com.alsabex.selfcare.data.map.NCLEventArticleFragment;
import com.alsabex.selfcare.data.model.DataScreenDashBoardModel;
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;
import com.alsabex.selfcare.noncircles.ui.container.MoreEventsAdapter;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.ecosystem.instrumentation.DiscoverInstrumentation;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.events.ui.LikeCounter;
import app.events.ui.TagList;
import app.listeners3.ButtonClickListener;
import app.listeners3.CalendarReminderClickListener;
import app.listeners3.ClickHandler;
import app.listeners3.DescriptionLinkClickListener;
import app.listeners3.EventClickListener;
import app.listeners3.MapNavigationClickListener;
import app.listeners3.MultiClickListener;
import app.listeners3.ShareEventClickListener;
import app.listeners3.ViewClickListener;
import app.map.FragmentFactory;
import app.map.MapView;
import app.mapper.CodeBillMapper;
import app.mapper.ValidityResultMapper;
import app.rx.mappers.ArticleRepository;
import app.ui.promoters.PromotersAdapter;
import app.util2.DashboardUtils;
import app.shop.PurchaseViewModel;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.CompositeDisposable;
import analytics.AnalyticsLogger;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import app.image.ImageLoader;
import com.bumptech.glide.RequestManager;
import logging.AppLog;
import newsfeed.EventDescription;
import newsfeed.EventDetail;
import newsfeed.EventLocation;
import newsfeed.NewsFeed;
import newsfeed.TicketInfo;
import app.dashboard5.PriceFormatter;
import event.FooterModel;
import event.GiveawayModel;
import io.reactivex.Observable;
import io.reactivex.Single;
import schedule.EventTime;
import social.AppContextHolder;
import kotlin.text.StringsKt;
import transformers.PromoterComposer;
import kotlin.Unit;

import io.reactivex.subjects.PublishSubject;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Every branch casts target, arg and the incoming value to fixed types, so pairing a kind with the
 * wrong objects fails with a ClassCastException only when the callback fires, not when it is
 * built.
 */
public final class ArticleCallbacks implements Function, Consumer {
  /**
   * Value 0 picks the first case in both accept and apply, and every other value falls to default,
   * so kind 1 and kind 7 behave the same.
   */
  public final int kind;
  /**
   * Either the object a branch acts on or the value it captured when the callback was built; the
   * concrete types differ per branch.
   */
  public final Object target;
  public final Object arg;

  /**
   * The arguments come in the order target, arg, kind, unlike the field declarations, so a call
   * site must follow this parameter order.
   */
  public ArticleCallbacks(Object target, Object arg, int kind) {
    this.kind = kind;
    this.target = target;
    this.arg = arg;
  }

  @Override
  public void accept(Object obj) {
    // The kind chosen at construction decides whether obj is read as a Throwable (0) or as the
    // article request data (any other value).
    switch (this.kind) {
    case 0: {
      PurchaseViewModel viewModel = (PurchaseViewModel)this.target;
      Context context = (Context)this.arg;
      Throwable it = (Throwable)obj;
      // These checks throw at once if the captured view model or context is null, before anything
      // is emitted.
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      Intrinsics.checkNotNullParameter(context, "$context");
      PublishSubject<PurchaseViewModel.ArticleState> subject = viewModel.errorSubject;
      Intrinsics.checkNotNullExpressionValue(it, "it");
      // The error is not rethrown into the stream; it becomes a state built by createState from
      // the throwable and context, and that state goes to whoever observes errorSubject.
      subject.onNext(viewModel.createState(it, context));
      return;
    }
    default: {
      // Here target is the fragment to bind, arg is the article id used later for tracking, and
      // obj carries the loaded model together with optional side data.
      NCLEventArticleFragment fragment = (NCLEventArticleFragment)this.target;
      String articleId = (String)this.arg;
      ArticleRepository.EventArticleRequestData data = (ArticleRepository.EventArticleRequestData)obj;
      int counter = NCLEventArticleFragment.instanceCounter;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(articleId, "$it");
      // The code is read only on the failure path at the end, where it is passed to the error
      // dialog.
      int code = data.code;
      EventDetail nfm = data.model;
      DataScreenPageModel similarPageModel = data.similarPageModel;
      GiveawayModel giveawayModel = data.giveawayDetail;
      FooterModel footerModel = data.footerData;
      NewsFeed soltavia = data.soltavia;
      // Every view update below depends on a non-null model; without one, nothing on screen is
      // touched and only the error dialog may appear.
      if (nfm != null) {
        // Storing the giveaway and the event on the fragment lets its later handlers reach the
        // data from this bind.
        fragment.shareConfig = giveawayModel;
        fragment.eventData = nfm;
        // Tags replace the adapter's items wholesale; if the list helper, its adapter or the tag
        // list is null, the earlier items stay as they were.
        TagList tagList = fragment.recyclerHelper;
        if (tagList != null) {
          List<String> tags = nfm.tags;
          TagList.TagAdapter tagAdapter = tagList.adapter;
          if (tagAdapter != null && tags != null) {
            tagAdapter.items.clear();
            tagAdapter.items.addAll(tags);
            tagAdapter.notifyDataSetChanged();
          }
        }
        CollapsingToolbarLayout collapsingToolbarLayout = fragment.collapsingToolbarLayout;
        if (collapsingToolbarLayout == null) {
          // throwUninitializedPropertyAccessException always throws for an unset lateinit view;
          // the throw null after it only tells Java that the branch ends there, and the same
          // pattern repeats for each view below.
          Intrinsics.throwUninitializedPropertyAccessException("collapsingToolbarLayout");
          throw null;
        }
        String toolbarTitle = nfm.articleTitle;
        // The title is parsed as HTML before display, and a null title clears the collapsing
        // toolbar title rather than keeping an old one.
        collapsingToolbarLayout.setTitle(toolbarTitle != null ? AnalyticsLogger.fromHtml(toolbarTitle) : null);
        fragment.setHasOptionsMenu(true);
        FragmentActivity activity = fragment.getActivity();
        AppCompatActivity appCompatActivity;
        // Only an AppCompatActivity host gets the toolbar installed as its support action bar with
        // the up arrow; any other host skips this step without error.
        if (activity instanceof AppCompatActivity) {
          appCompatActivity = (AppCompatActivity)activity;
        } else {
          appCompatActivity = null;
        }
        if (appCompatActivity != null) {
          Toolbar toolbar = fragment.toolbar;
          if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_toolbar");
            throw null;
          }
          appCompatActivity.setSupportActionBar(toolbar);
          ActionBar supportActionBar = appCompatActivity.getSupportActionBar();
          if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
          }
        }
        Toolbar toolbar = fragment.toolbar;
        if (toolbar == null) {
          Intrinsics.throwUninitializedPropertyAccessException("_toolbar");
          throw null;
        }
        // The navigation click handler is attached whether or not the host is an
        // AppCompatActivity.
        toolbar.setNavigationOnClickListener(new ClickHandler(fragment, 0));
        String articleTitle = nfm.articleTitle;
        NewsFeedArticleMetadataModel metadata = nfm.metadata;
        int likes;
        // Missing metadata counts as zero likes; the same number goes into fragment.retryCount and
        // to LikeCounter.update.
        if (metadata != null) {
          likes = metadata.likes;
        } else {
          likes = 0;
        }
        fragment.retryCount = likes;
        LikeCounter likeCounter = LikeCounter.INSTANCE;
        View likeContainer = fragment.likeContainer;
        if (likeContainer == null) {
          Intrinsics.throwUninitializedPropertyAccessException("likeContainer");
          throw null;
        }
        TextView likeCount = fragment.likeCount;
        if (likeCount == null) {
          Intrinsics.throwUninitializedPropertyAccessException("likeCount");
          throw null;
        }
        likeCounter.update(likes, likeContainer, likeCount);
        // getContext may return null when the fragment is detached, and that value is passed on
        // unchanged.
        Context context = fragment.getContext();
        TextView likeFriends = fragment.likeFriends;
        if (likeFriends == null) {
          Intrinsics.throwUninitializedPropertyAccessException("likeFriends");
          throw null;
        }
        // Friend likes come from the same metadata, so they are passed as null whenever metadata
        // is missing.
        AppContextHolder.setFriendLikes(context, likeFriends, metadata != null ? metadata.friendLikes : null);
        EventTime eventTime = nfm.dateTime;
        EventDescription description = nfm.description;
        CheckBox checkBox = fragment.likeButton;
        if (checkBox == null) {
          Intrinsics.throwUninitializedPropertyAccessException("likeActionButton");
          throw null;
        }
        // Set before the LikeCheckedListener below is attached, so restoring the saved state does
        // not fire that new listener. On a repeat bind, the listener from the earlier bind is
        // detached first so it does not fire either.
        checkBox.setOnCheckedChangeListener(null);
        // Without metadata the box is unchecked, because the && test short-circuits to false.
        checkBox.setChecked(metadata != null && metadata.isLiked);
        CheckBox checkBox2 = fragment.likeButton;
        if (checkBox2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("likeActionButton");
          throw null;
        }
        // The new listener captures this bind's title, time and giveaway, so later checks act on
        // the article just shown.
        checkBox2.setOnCheckedChangeListener(new LikeCheckedListener(fragment, articleTitle, eventTime, giveawayModel));
        ImageView imageView = fragment.rewardAvailableIndicator;
        if (imageView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("rewardAvailableIndicator");
          throw null;
        }
        // The reward indicator shows only while
        // check-in is possible and has not happened yet.
        imageView.setVisibility(fragment.canCheckIn && !fragment.hasCheckedIn ? View.VISIBLE : View.GONE);
        View inviteButton = fragment.inviteButton;
        if (inviteButton == null) {
          Intrinsics.throwUninitializedPropertyAccessException("inviteActionButton");
          throw null;
        }
        // The share listener captures the title, time and description object as they were at this
        // bind.
        inviteButton.setOnClickListener(new ShareEventClickListener(fragment, articleTitle, eventTime, description));
        TextView descriptionView = fragment.description;
        if (descriptionView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("description");
          throw null;
        }
        String summary;
        Spanned summarySpanned;
        // Summary and details are each parsed as HTML; a null description or a null field sets
        // null text, which clears the text left from an earlier bind.
        if (description != null && (summary = description.summary) != null) {
          summarySpanned = AnalyticsLogger.fromHtml(summary);
        } else {
          summarySpanned = null;
        }
        descriptionView.setText(summarySpanned);
        TextView detailsView = fragment.getDescriptionDetails();
        if (detailsView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("descriptionDetails");
          throw null;
        }
        String details;
        Spanned detailsSpanned;
        if (description != null && (details = description.details) != null) {
          detailsSpanned = AnalyticsLogger.fromHtml(details);
        } else {
          detailsSpanned = null;
        }
        detailsView.setText(detailsSpanned);
        TextView detailsView2 = fragment.getDescriptionDetails();
        if (detailsView2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("descriptionDetails");
          throw null;
        }
        // TextUtils.isEmpty treats null and "" alike, so both the details view and the full-text
        // link hide together whenever details are missing or empty.
        detailsView2.setVisibility(TextUtils.isEmpty(description != null ? description.details : null) ? View.GONE : View.VISIBLE);
        TextView fullLink = fragment.getDescriptionFullLink();
        if (fullLink == null) {
          Intrinsics.throwUninitializedPropertyAccessException("descriptionFullLink");
          throw null;
        }
        fullLink.setVisibility(TextUtils.isEmpty(description != null ? description.details : null) ? View.GONE : View.VISIBLE);
        TextView fullLink2 = fragment.getDescriptionFullLink();
        if (fullLink2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("descriptionFullLink");
          throw null;
        }
        // The link's click listener is attached even when the link itself was just hidden.
        fullLink2.setOnClickListener(new DescriptionLinkClickListener(fragment, 0));
        if (giveawayModel != null) {
          // number of giveaway texts that have content
          int shownCount;
          // Each text with content adds one to shownCount; the title sets it to 0 or 1 to start
          // the count.
          String title = giveawayModel.getTitle();
          if (title == null || title.length() == 0) {
            TextView giveawayTitle = fragment.giveawayTitle;
            if (giveawayTitle == null) {
              Intrinsics.throwUninitializedPropertyAccessException("giveawayTitle");
              throw null;
            }
            // An empty title is hidden here. A later bind with text for it makes the view visible
            // again in the branch below.
            giveawayTitle.setVisibility(View.GONE);
            shownCount = 0;
          } else {
            TextView giveawayTitle = fragment.giveawayTitle;
            if (giveawayTitle == null) {
              Intrinsics.throwUninitializedPropertyAccessException("giveawayTitle");
              throw null;
            }
            giveawayTitle.setText(title);
            giveawayTitle.setVisibility(View.VISIBLE);
            shownCount = 1;
          }
          // The subtitle and description follow the same null-or-empty test as the title, and each
          // one that has text adds one to the count.
          String subtitle = giveawayModel.getSubtitle();
          if (subtitle == null || subtitle.length() == 0) {
            TextView giveawaySubtitle = fragment.giveawaySubtitle;
            if (giveawaySubtitle == null) {
              Intrinsics.throwUninitializedPropertyAccessException("giveawaySubtitle");
              throw null;
            }
            giveawaySubtitle.setVisibility(View.GONE);
          } else {
            TextView giveawaySubtitle = fragment.giveawaySubtitle;
            if (giveawaySubtitle == null) {
              Intrinsics.throwUninitializedPropertyAccessException("giveawaySubtitle");
              throw null;
            }
            giveawaySubtitle.setText(subtitle);
            shownCount++;
          }
          String giveawayText = giveawayModel.getDescription();
          if (giveawayText == null || giveawayText.length() == 0) {
            TextView giveawayDescription = fragment.giveawayDescription;
            if (giveawayDescription == null) {
              Intrinsics.throwUninitializedPropertyAccessException("giveawayDescription");
              throw null;
            }
            giveawayDescription.setVisibility(View.GONE);
          } else {
            TextView giveawayDescription = fragment.giveawayDescription;
            if (giveawayDescription == null) {
              Intrinsics.throwUninitializedPropertyAccessException("giveawayDescription");
              throw null;
            }
            giveawayDescription.setText(giveawayText);
            shownCount++;
          }
          Button button = fragment.giveawayClaimBtn;
          if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("giveawayClaimBtn");
            throw null;
          }
          String buttonText;
          // An article the user has already liked shows a disabled button with the saved label;
          // otherwise the button is enabled with the model's text, or with the default save label
          // when that text is null.
          if (metadata != null && metadata.isLiked) {
            button.setEnabled(false);
            buttonText = fragment.getString(R.string.btn_giveaway_saved);
          } else {
            button.setEnabled(true);
            buttonText = giveawayModel.getButtonText();
            if (buttonText == null) {
              buttonText = fragment.getString(R.string.btn_giveaway_save);
              Intrinsics.checkNotNullExpressionValue(buttonText, "getString(R.string.btn_giveaway_save)");
            }
          }
          button.setText(buttonText);
          // The block starts out visible and is hidden only by the zero-count check that follows.
          int giveawayVisibility = View.VISIBLE;
          button.setOnClickListener(new ViewClickListener(fragment, 0));
          View giveawayDetailsView = fragment.giveawayDetailsView;
          if (giveawayDetailsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("giveawayDetailsView");
            throw null;
          }
          // shownCount is 0 only when title, subtitle and description are all null or empty. For
          // example, title "", subtitle null and description "" give 0, which logs a line and
          // hides the block even though the giveaway model exists.
          if (shownCount <= 0) {
            Object[] array = new Object[0];
            AppLog.logger.log("\"giveaway_detail\" key is not null but {}!!!", array);
            giveawayVisibility = View.GONE;
          }
          giveawayDetailsView.setVisibility(giveawayVisibility);
        } else {
          View giveawayDetailsView = fragment.giveawayDetailsView;
          if (giveawayDetailsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("giveawayDetailsView");
            throw null;
          }
          giveawayDetailsView.setVisibility(View.GONE);
        }
        // The date row shows eventTime.text when a time object exists; the text itself is not
        // tested, so an empty text still leaves the row visible.
        if (eventTime != null) {
          TextView eventDateText = fragment.eventDateText;
          if (eventDateText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventDateText");
            throw null;
          }
          eventDateText.setVisibility(View.VISIBLE);
          TextView eventDateText2 = fragment.eventDateText;
          if (eventDateText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventDateText");
            throw null;
          }
          eventDateText2.setText(eventTime.text);
        } else {
          TextView eventDateText = fragment.eventDateText;
          if (eventDateText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventDateText");
            throw null;
          }
          eventDateText.setVisibility(View.GONE);
        }
        // isEmpty hides the day row only for null or "", so a whitespace-only value such as " "
        // still shows.
        if (!TextUtils.isEmpty(nfm.daysOfWeek)) {
          TextView eventDayText = fragment.eventDayText;
          if (eventDayText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventDayText");
            throw null;
          }
          eventDayText.setVisibility(View.VISIBLE);
          TextView eventDayText2 = fragment.eventDayText;
          if (eventDayText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventDayText");
            throw null;
          }
          eventDayText2.setText(nfm.daysOfWeek);
        } else {
          TextView eventDayText = fragment.eventDayText;
          if (eventDayText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventDayText");
            throw null;
          }
          eventDayText.setVisibility(View.GONE);
        }
        EventTime timeRange = nfm.timeRange;
        String timeText = timeRange != null ? timeRange.text : null;
        // Unlike the day row, this test uses isBlank, so a time text of "  " hides the time row.
        if (timeText != null && !StringsKt.isBlank(timeText)) {
          TextView eventTimeText = fragment.eventTimeText;
          if (eventTimeText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventTimeText");
            throw null;
          }
          eventTimeText.setVisibility(View.VISIBLE);
          TextView eventTimeText2 = fragment.eventTimeText;
          if (eventTimeText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventTimeText");
            throw null;
          }
          eventTimeText2.setText(timeRange.text);
        } else {
          TextView eventTimeText = fragment.eventTimeText;
          if (eventTimeText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventTimeText");
            throw null;
          }
          eventTimeText.setVisibility(View.GONE);
        }
        // The header and card hide only when all three sources are absent. The test looks at
        // timeRange itself, not at its text, so a timeRange with blank text keeps both visible.
        if (eventTime == null && timeRange == null && TextUtils.isEmpty(nfm.daysOfWeek)) {
          TextView eventHeader = fragment.eventHeader;
          if (eventHeader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventHeader");
            throw null;
          }
          eventHeader.setVisibility(View.GONE);
          ViewGroup eventCard = fragment.eventCard;
          if (eventCard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventCard");
            throw null;
          }
          eventCard.setVisibility(View.GONE);
        } else {
          TextView eventHeader = fragment.eventHeader;
          if (eventHeader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventHeader");
            throw null;
          }
          eventHeader.setVisibility(View.VISIBLE);
          ViewGroup eventCard = fragment.eventCard;
          if (eventCard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventCard");
            throw null;
          }
          eventCard.setVisibility(View.VISIBLE);
        }
        TicketInfo ticketInfo = nfm.ticketInfo;
        String ticketUrl = ticketInfo != null ? ticketInfo.url : null;
        // The purchase button hides only when there is no event id and no non-blank ticket URL;
        // either one alone is enough to show it.
        if (nfm.eventId == null && (ticketUrl == null || StringsKt.isBlank(ticketUrl))) {
          TextView purchaseButton = fragment.eventPurchaseButton;
          if (purchaseButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventPurchaseButton");
            throw null;
          }
          purchaseButton.setVisibility(View.GONE);
        } else {
          TextView purchaseButton = fragment.eventPurchaseButton;
          if (purchaseButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventPurchaseButton");
            throw null;
          }
          purchaseButton.setVisibility(View.VISIBLE);
          TextView purchaseButton2 = fragment.eventPurchaseButton;
          if (purchaseButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventPurchaseButton");
            throw null;
          }
          String purchaseText;
          // The button label falls back to the buy-now string when ticket info or its button text
          // is null.
          if (ticketInfo == null || (purchaseText = ticketInfo.buttonText) == null) {
            purchaseText = fragment.getString(R.string.event_ticket_buy_now);
          }
          purchaseButton2.setText(purchaseText);
          TextView purchaseButton3 = fragment.eventPurchaseButton;
          if (purchaseButton3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventPurchaseButton");
            throw null;
          }
          // The purchase click listener captures the model, the fragment and the ticket info,
          // which may be null when only an event id exists.
          purchaseButton3.setOnClickListener(new EventClickListener(nfm, fragment, ticketInfo, 0));
        }
        PriceModel price;
        double amount;
        // A missing ticket or price counts as 0.0, so only a strictly positive price reaches the
        // title branch, and there ticketInfo is known to be non-null.
        if (ticketInfo != null && (price = ticketInfo.price) != null) {
          amount = price.getValue();
        } else {
          amount = 0.0;
        }
        if (amount > 0.0) {
          TextView purchaseTitle = fragment.eventPurchaseTitle;
          if (purchaseTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventPurchaseTitle");
            throw null;
          }
          String ticketTitle = ticketInfo.title;
          // A null or blank ticket title gives only the formatted price; otherwise the title and
          // the formatted price are joined by one space.
          purchaseTitle.setText(ticketTitle == null || StringsKt.isBlank(ticketTitle) ? PriceFormatter.format(ticketInfo.price, true) : ticketInfo.title + " " + PriceFormatter.format(ticketInfo.price, true));
        } else {
          TextView purchaseTitle = fragment.eventPurchaseTitle;
          if (purchaseTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventPurchaseTitle");
            throw null;
          }
          purchaseTitle.setVisibility(View.GONE);
        }
        EventLocation location = nfm.location;
        Unit locationUnit;
        // When a location exists, setLocationVisible receives false; when it does not, it receives
        // true at the end of this section. The map layout inside detailsContainer follows
        // location.mapVisible.
        if (location != null) {
          fragment.setLocationVisible(false);
          View detailsContainer = fragment.detailsContainer;
          if (detailsContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailsContainer");
            throw null;
          }
          ((LinearLayout)detailsContainer.findViewById(R.id.location_layout)).setVisibility(location.mapVisible ? View.VISIBLE : View.GONE);
          StringBuilder eventAddress = new StringBuilder();
          String addressLine1 = location.addressLine1;
          if (addressLine1 != null && addressLine1.length() != 0) {
            String addressLine12 = location.addressLine1;
            Intrinsics.checkNotNullExpressionValue(addressLine12, "location.address_line_1");
            eventAddress.append(" " + kotlin.text.StringsKt.trim(addressLine12).toString());
          }
          String addressLine2 = location.addressLine2;
          if (addressLine2 != null && addressLine2.length() != 0) {
            String addressLine22 = location.addressLine2;
            Intrinsics.checkNotNullExpressionValue(addressLine22, "location.address_line_2");
            eventAddress.append(" " + kotlin.text.StringsKt.trim(addressLine22).toString());
          }
          String addressLine3 = location.addressLine3;
          if (addressLine3 != null && addressLine3.length() != 0) {
            String addressLine32 = location.addressLine3;
            Intrinsics.checkNotNullExpressionValue(addressLine32, "location.address_line_3");
            eventAddress.append(" " + kotlin.text.StringsKt.trim(addressLine32).toString());
          }
          String zipcode = location.zipcode;
          if (zipcode != null && zipcode.length() != 0) {
            String zipcode2 = location.zipcode;
            Intrinsics.checkNotNullExpressionValue(zipcode2, "location.zipcode");
            eventAddress.append(" " + kotlin.text.StringsKt.trim(zipcode2).toString());
          }
          TextView locationAddress = fragment.locationAddress;
          if (locationAddress == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationAddress");
            throw null;
          }
          locationAddress.setText(eventAddress.toString());
          TextView locationType = fragment.locationType;
          if (locationType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationType");
            throw null;
          }
          locationType.setText(location.type);
          double latitude = location.latitude;
          double longitude = location.longitude;
          MapView mapView = fragment.locationMap;
          if (mapView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationMap");
            throw null;
          }
          // The camera moves before the zero-coordinate test, so it moves even for coordinates
          // 0,0.
          mapView.moveCamera(latitude, longitude);
          TextView directionButton = fragment.locationDirectionButton;
          if (directionButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationDirectionButton");
            throw null;
          }
          // Both this listener and the reminder listener receive the StringBuilder object itself
          // rather than a String copy.
          directionButton.setOnClickListener(new MapNavigationClickListener(fragment, eventAddress, latitude, longitude));
          // Only an exact 0.0 for both coordinates counts as having no position, and that hides
          // the map and the directions button. A pair such as 0.0 and 12.5 still adds a marker
          // labelled with the address.
          if (latitude == 0.0 && longitude == 0.0) {
            MapView mapView2 = fragment.locationMap;
            if (mapView2 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("locationMap");
              throw null;
            }
            mapView2.setMapVisibility(View.GONE);
            TextView directionButton2 = fragment.locationDirectionButton;
            if (directionButton2 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("locationDirectionButton");
              throw null;
            }
            directionButton2.setVisibility(View.GONE);
          } else {
            MapView mapView2 = fragment.locationMap;
            if (mapView2 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("locationMap");
              throw null;
            }
            String addressText = eventAddress.toString();
            Intrinsics.checkNotNullExpressionValue(addressText, "eventAddress.toString()");
            mapView2.addMarker(addressText, latitude, longitude);
          }
          View reminderButton = fragment.setReminderButton;
          if (reminderButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("setReminderButton");
            throw null;
          }
          reminderButton.setOnClickListener(new CalendarReminderClickListener(fragment, articleTitle, eventAddress, eventTime));
          // Unit serves here only as a flag showing that the location branch ran; it stays null
          // only when the location is null.
          locationUnit = Unit.INSTANCE;
        } else {
          locationUnit = null;
        }
        if (locationUnit == null) {
          fragment.setLocationVisible(true);
        }
        // Only a null link hides the go-to button; an empty-string link still shows it and
        // attaches the listener.
        String link = description != null ? description.link : null;
        Unit linkUnit;
        if (link != null) {
          View gotoButton = fragment.gotoEventPageButton;
          if (gotoButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gotoEventPageButton");
            throw null;
          }
          gotoButton.setVisibility(View.VISIBLE);
          View gotoButton2 = fragment.gotoEventPageButton;
          if (gotoButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gotoEventPageButton");
            throw null;
          }
          gotoButton2.setOnClickListener(new MultiClickListener(fragment, link, articleTitle, 0));
          linkUnit = Unit.INSTANCE;
        } else {
          linkUnit = null;
        }
        if (linkUnit == null) {
          View gotoButton = fragment.gotoEventPageButton;
          if (gotoButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gotoEventPageButton");
            throw null;
          }
          gotoButton.setVisibility(View.GONE);
        }
        // A null similar-page model leaves the list untouched, while a model whose item list is
        // null or empty hides the list.
        if (similarPageModel != null) {
          List<DataScreenModel> mDataScreenModelList = similarPageModel.mDataScreenModelList;
          if (mDataScreenModelList != null && mDataScreenModelList.size() > 0) {
            RecyclerView recyclerView = fragment.moreEventsListView;
            if (recyclerView == null) {
              Intrinsics.throwUninitializedPropertyAccessException("moreEventsListView");
              throw null;
            }
            recyclerView.setNestedScrollingEnabled(false);
            DataScreenDashBoardModel model = new DataScreenDashBoardModel(similarPageModel, null, null);
            // The adapter is built only while fragment.container is null, so later binds keep the
            // existing adapter and the model built here reaches the list only the first time.
            if (fragment.container == null) {
              Context adapterContext = fragment.getContext();
              RecyclerView listView = fragment.moreEventsListView;
              if (listView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("moreEventsListView");
                throw null;
              }
              FragmentFactory listenerFactory = fragment.listener;
              CompositeDisposable disposable = fragment.disposables;
              ArticleRepository articleRepository = fragment.getArticleRepository();
              fragment.container = new MoreEventsAdapter(adapterContext, model, listView, listenerFactory, false, 0, R.color.black, R.color.black, null, null, disposable, null, articleRepository);
            }
            RecyclerView recyclerView2 = fragment.moreEventsListView;
            if (recyclerView2 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("moreEventsListView");
              throw null;
            }
            recyclerView2.setVisibility(View.VISIBLE);
          } else {
            RecyclerView recyclerView = fragment.moreEventsListView;
            if (recyclerView == null) {
              Intrinsics.throwUninitializedPropertyAccessException("moreEventsListView");
              throw null;
            }
            recyclerView.setVisibility(View.GONE);
          }
        }
        Unit footerUnit;
        // Like the location section, the footer calls setFooterVisible(false) when a footer model
        // exists and setFooterVisible(true) when it does not.
        if (footerModel != null) {
          fragment.setFooterVisible(false);
          View detailsContainer = fragment.detailsContainer;
          if (detailsContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailsContainer");
            throw null;
          }
          ((TextView)detailsContainer.findViewById(R.id.footerTV)).setText(footerModel.text);
          View detailsContainer2 = fragment.detailsContainer;
          if (detailsContainer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailsContainer");
            throw null;
          }
          TextView footerButtonText = (TextView)detailsContainer2.findViewById(R.id.footerButtonText);
          FooterModel.FooterIcon icon = footerModel.icon;
          footerButtonText.setText(icon != null ? icon.getLabel() : null);
          FooterModel.FooterIcon icon2 = footerModel.icon;
          // The icon loads only when the icon, its URL and the fragment context are all non-null;
          // otherwise the icon view keeps whatever it showed before.
          if (icon2 != null) {
            String iconUrl = icon2.getIconUrl();
            if (iconUrl != null) {
              Context iconContext = fragment.getContext();
              if (iconContext != null) {
                // Glide ties the request to this context and loads the URL as a drawable into the
                // footer icon view.
                RequestBuilder requestBuilder = (RequestBuilder)((RequestBuilder)((RequestManager)Glide.with(iconContext)).asDrawable()).load(iconUrl);
                View detailsContainer3 = fragment.detailsContainer;
                if (detailsContainer3 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("detailsContainer");
                  throw null;
                }
                requestBuilder.into((ImageView)detailsContainer3.findViewById(R.id.footerButtonIcon));
              }
            }
          }
          View detailsContainer4 = fragment.detailsContainer;
          if (detailsContainer4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailsContainer");
            throw null;
          }
          ((LinearLayout)detailsContainer4.findViewById(R.id.footerButtonLayout)).setOnClickListener(new ButtonClickListener(footerModel, fragment, 0));
          footerUnit = Unit.INSTANCE;
        } else {
          footerUnit = null;
        }
        if (footerUnit == null) {
          fragment.setFooterVisible(true);
        }
        // Promoters come from the optional soltavia feed. A null feed or an empty collection hides
        // the whole promoters section.
        Collection<String> promoters = soltavia != null ? soltavia.getPromoters() : null;
        // A new adapter and layout manager are set on each bind; the layout manager uses the
        // application context, while the adapter uses the fragment's context.
        if (promoters != null && !promoters.isEmpty()) {
          View detailsContainer = fragment.detailsContainer;
          if (detailsContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailsContainer");
            throw null;
          }
          RecyclerView promotersList = (RecyclerView)detailsContainer.findViewById(R.id.promoters_list);
          Context requireContext = fragment.requireContext();
          Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
          PromotersAdapter promotersAdapter = new PromotersAdapter(requireContext);
          promotersList.setLayoutManager(new LinearLayoutManager(fragment.requireContext().getApplicationContext(), LinearLayoutManager.VERTICAL, false));
          promotersList.setAdapter(promotersAdapter);
          // The promoter list is read a second time through the same getter, and checkNotNull
          // throws if this second read returns null.
          List<String> promoterNames = soltavia.getPromoters();
          Intrinsics.checkNotNull(promoterNames);
          // The names pass through PromoterComposer, which is given the adapter. subscribe() is
          // called with no handlers, so the work starts here and nothing observes its result.
          Observable.just(promoterNames).compose(new PromoterComposer(promotersAdapter)).subscribe();
        } else {
          View detailsContainer = fragment.detailsContainer;
          if (detailsContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailsContainer");
            throw null;
          }
          detailsContainer.findViewById(R.id.promoters_layout).setVisibility(View.GONE);
        }
        String duration = soltavia != null ? soltavia.getDuration() : null;
        // Newlines are removed before the HTML parse, so "a\nb" is shown as "ab".
        // LinkMovementMethod makes any links in the parsed text clickable.
        if (duration != null && duration.length() != 0) {
          View detailsContainer = fragment.detailsContainer;
          if (detailsContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailsContainer");
            throw null;
          }
          TextView durationInfo = (TextView)detailsContainer.findViewById(R.id.duration_info);
          String durationText = soltavia.getDuration();
          durationInfo.setText(durationText != null ? AnalyticsLogger.fromHtml(StringsKt.replace(durationText, "\n", "", false)) : null);
          durationInfo.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
          View detailsContainer = fragment.detailsContainer;
          if (detailsContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailsContainer");
            throw null;
          }
          detailsContainer.findViewById(R.id.duration_layout).setVisibility(View.GONE);
        }
        String admissionRules = soltavia != null ? soltavia.getAdmissionRules() : null;
        // Admission rules follow the same rules as duration: a null or empty value hides the
        // layout, and any other value is parsed as HTML with clickable links.
        if (admissionRules != null && admissionRules.length() != 0) {
          View detailsContainer = fragment.detailsContainer;
          if (detailsContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailsContainer");
            throw null;
          }
          TextView admissionInfo = (TextView)detailsContainer.findViewById(R.id.admission_info);
          String admissionText = soltavia.getAdmissionRules();
          admissionInfo.setText(admissionText != null ? AnalyticsLogger.fromHtml(StringsKt.replace(admissionText, "\n", "", false)) : null);
          admissionInfo.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
          View detailsContainer = fragment.detailsContainer;
          if (detailsContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailsContainer");
            throw null;
          }
          detailsContainer.findViewById(R.id.admission_layout).setVisibility(View.GONE);
        }
        // Tracking happens only after a successful bind. A null title or category throws at these
        // checks, after all the views above have already been updated.
        DiscoverInstrumentation instrumentation = fragment.getInstrumentation();
        String screenTitle = nfm.articleTitle;
        Intrinsics.checkNotNullExpressionValue(screenTitle, "nfm.articleTitle");
        String screenCategory = nfm.category;
        Intrinsics.checkNotNullExpressionValue(screenCategory, "nfm.category");
        instrumentation.trackScreen(screenTitle, screenCategory);
        DiscoverInstrumentation instrumentation2 = fragment.getInstrumentation();
        String viewTitle = nfm.articleTitle;
        Intrinsics.checkNotNullExpressionValue(viewTitle, "nfm.articleTitle");
        String viewCategory = nfm.category;
        Intrinsics.checkNotNullExpressionValue(viewCategory, "nfm.category");
        // This second event also carries the article id captured as arg.
        instrumentation2.trackTriple(articleId, viewTitle, viewCategory);
      } else if (!DashboardUtils.isActivityFinished(fragment.getActivity())) {
        fragment.showErrorDialog(code, null);
      }
      return;
    }
    }
  }

  @Override
  public Object apply(Object obj) throws InterruptedException, ExecutionException {
    // As in accept, kind 0 takes the first case and any other value takes default; here obj is a
    // list of items for kind 0 and a string otherwise.
    switch (this.kind) {
    case 0: {
      // For this branch, target is the bill repository, arg is the timeline response captured when
      // the callback was built, and obj is the list of transaction items.
      BillRepository billRepository = (BillRepository)this.target;
      BillsTimelineResponse billsTimelineResponse = (BillsTimelineResponse)this.arg;
      List billTransactionItems = (List)obj;
      Intrinsics.checkNotNullParameter(billRepository, "this$0");
      Intrinsics.checkNotNullParameter(billsTimelineResponse, "$billsTimelineResponse");
      Intrinsics.checkNotNullParameter(billTransactionItems, "it");
      // The one response passes the CURSOR_CHECK filter and then two mappers, and toList gathers
      // what is left. If the filter rejects the response, the Single emits an empty list instead
      // of failing.
      Single list = Observable.just(billsTimelineResponse).filter(CursorLongMapper.CURSOR_CHECK).map(ValidityResultMapper.CASE_2).map(CodeBillMapper.CASE_2).toList();
      Intrinsics.checkNotNullExpressionValue(list, "just(billsTimelineRespon\u2026  }\n            .toList()");
      // Wrapping the Single in SingleMap gives the same result as calling map on it: when
      // subscribed, each list it emits is passed to a DispatchingCallback holding the items.
      // Nothing runs until something subscribes.
      return new io.reactivex.internal.operators.single.SingleMap<>(list, new DispatchingCallback(billTransactionItems, 0));
    }
    default: {
      // The image loaded here is the string captured in arg; the incoming value obj is only
      // checked for null and is not used otherwise.
      Activity activity = (Activity)this.target;
      String str = (String)this.arg;
      String it = (String)obj;
      Intrinsics.checkNotNullParameter(it, "it");
      // submit().get() blocks the calling thread until the bitmap is ready, so this stream step
      // must run on a background scheduler. Caching on disk and in memory is switched off, so
      // every call fetches the image again. A failed load surfaces as ExecutionException and an
      // interrupted wait as InterruptedException.
      return (Bitmap)((RequestBuilder)ImageLoader.with(activity).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).load(str)).submit().get();
    }
    }
  }
}
