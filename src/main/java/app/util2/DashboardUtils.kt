/*
 * Gathers static helpers for a dashboard app and for several runtime layers. It maps a dashboard
 * response's boost section into card data and a card model, builds delegating adapters for the
 * dashboard and profile sections, points intents at screen classes, and reports screens and events
 * to Firebase Analytics. Other helpers wrap Kotlin reflection descriptors, keep reactive request
 * totals in an AtomicLong, and build small lists for Java callers. The companion's lateinit
 * firebaseAnalytics and instrumentationData must be assigned before setCurrentScreen, logEvent or
 * its two forwarders run, or the first access throws. toBoostModel calls mapBoostResponse and
 * reshapes its result, so the boost data passes through both in that order.
 */
package app.util2

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.BoostHistoryItem
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.BoostsItem
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.DashboardResponse
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.quiltV2.adapter.cadapters.QuiltCardDelegate as DashboardCircleshopPrepaidBigDealAdapter
import com.alsabex.selfcare.v2.quiltV2.adapter.cadapters.GaugeAdapter as GridMaxTwoExpandableCardAdapter
import com.alsabex.selfcare.v2.quiltV2.adapter.cadapters.SingleCardAddonsAdapter
import com.alsabex.selfcare.v2.quiltV2.adapter.wadapters.GridMaxTwoExpandableWidgetAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.concurrent.atomic.AtomicLong
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.incremental.components.Position
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmTypeFactory
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfiguration
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingMode
import kotlin.reflect.jvm.internal.impl.incremental.components.ScopeKind
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.utils.FunctionsKt
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.factory.DefaultViewModelFactory
import org.koin.core.scope.Scope
import app.adapter.DelegatingAdapter
import app.asset.QuiltDataSource
import app.boost.BoostCardData
import app.boost.BoostHistoryResponse
import app.boost.TelUsageBooster
import app.dashboard6.CreditCardTileDelegate as DashboardBalanceCardAdapter
import app.dashboard6.TextSectionDelegate as DashboardBannerAdapter
import app.dashboard6.QuiltImagePaddingDelegate as DashboardBenefitWalletPlansAdapter
import app.dashboard6.HeaderCenterDelegate as DashboardBountyCardAdapter
import app.dashboard6.TileRewardHost as DashboardBountyItemAdapter
import app.dashboard6.TileTextDelegate as DashboardBundleAdapter
import app.cards.DashboardConfigurableWidgetAdapter
import app.dashboard6.CardListProfileDelegate as DashboardCurrentTasksAdapter
import app.dashboard6.ButtonListDelegate as DashboardDealOfTheDayAdapter
import app.cards.DashboardFeedInformationAdapter
import app.dashboard6.DisclaimerDelegate as DashboardGrabDiscountAdapter
import app.dashboard6.SecondaryButtonDelegate as DashboardMultiActionButtonAdapter
import app.dashboard6.AddressRoamingDelegate as DashboardNonTelcoTransactionAdapter
import app.dashboard6.BannerDelegate as DashboardPicksGridAdapter
import app.dashboard6.QuiltNavTileDelegate as DashboardPlansAdapter
import app.dashboard6.ElevatedCardImageDelegate as DashboardPlatinumUpgradeAdapter
import app.dashboard6.DisclaimerTextDelegate as DashboardPostpaidPlusAdapter
import app.cards.DashboardProductRoadMapAdapter
import app.dashboard6.ImageActionUserGridDelegate as DashboardProgramAdapter
import app.cards.DashboardQuestItemAdapter
import app.dashboard6.NotificationTileDelegate as DashboardQuestWidgetAdapter
import app.dashboard6.ButtonCarouselDelegate as DashboardShopTrendingAdapter
import app.dashboard6.TelcoDetailDelegate as DashboardSimCardDetailAdapter
import app.dashboard6.QuiltTextOrToggleDelegate as DashboardSimFeedCardAdapter
import app.dashboard6.HeroSection as DashboardSinglePickAdapter
import app.dashboard6.QuiltImageToggleDelegate as DashboardStampsAdapter
import app.dashboard6.BannerTileDelegate as DashboardTopUpAdapter
import app.cards.DashboardTopUpCardAdapter
import app.cards.DashboardUpgradeAvailableAdapter
import app.dashboard6.CardListProfileDelegate as DashboardWelcomeDayAdapter
import instrumentation.InstrumentationData
import app.sectioncards.EmptyCardAdapterItemSource
import app.sectioncards.ProfileActionsAdapter
import app.sectioncards.ProfileDetailsAdapter
import app.sectioncards.ProfileHeaderAdapter
import com.facebook.litho.config.ComponentsConfiguration
import app.util3.AppUtils

/**
 * Used as a Play services task continuation, so a Task<Bundle> can be chained into then(). The
 * class also carries the boost-mapping instance methods and a companion of static helpers.
 */
public class DashboardUtils() : com.google.android.gms.tasks.Continuation<Bundle, Any> {

    /**
     * The two-int constructor only validates. It rejects a zero or negative value in either
     * argument with IllegalArgumentException, so (1, 1) passes and (0, 5) or (5, -1) throws.
     * Neither value is kept.
     */
    constructor(i: Int, i2: Int) : this() {
        if (i <= 0) {
            throw IllegalArgumentException()
        }
        if (i2 <= 0) {
            throw IllegalArgumentException()
        }
    }

    /**
     * Unwraps a finished task. A successful task hands back its Bundle result, which may be null.
     * A failed one becomes an IOException whose cause is the task's exception, so callers of the
     * chained task see one exception type.
     */
    @Throws(IOException::class)
    override fun then(task: com.google.android.gms.tasks.Task<Bundle>): Any? {
        if (task.isSuccessful()) {
            return task.getResult() as Bundle?
        }
        if (Log.isLoggable("Rpc", Log.DEBUG)) {
            val length = task.getException().toString().length
            StringBuilder(length + 22)
        }
        // Reached only when the task did not succeed. The message is fixed, whatever the
        // underlying exception was.
        throw IOException("SERVICE_NOT_AVAILABLE", task.getException())
    }

    /** The boost card model of a dashboard response: the boosts of [mapBoostResponse], all on offer. */
    fun toBoostModel(dashboardResponse: DashboardResponse?): app.boost.BoostCardModel {
        // All boost and history data comes from mapBoostResponse, so its defaults apply here too.
        // A null response gives empty lists and an empty title.
        val data = mapBoostResponse(dashboardResponse)
        return app.boost.BoostCardModel(
            data.boosts.map {
                // Each TelUsageBooster becomes one addon item. productId fills addonId and tag
                // fills type; validity, icon, recommendation and quantity are dropped.
                app.boost.BoostAddonItem(id = it.id, addonId = it.productId, type = it.tag, title = it.title,
                    subtitle = it.subtitle, description = it.description, price = it.price, available = true, action = it.action)
            }.toMutableList(),
            data.history.map { app.boost.BoostHistoryEntry(it.title, it.timestamp, it.amount) }.toMutableList(),
            data.title.ifEmpty { null },
        )
    }

    /**
     * Flattens the nullable boost section of a dashboard response into BoostCardData. Every
     * missing level in the chain short-circuits through the safe calls, so a null response, null
     * boost or null summary yields empty lists, empty strings and null descriptions, tip type,
     * info and tooltip rather than an exception.
     */
    fun mapBoostResponse(dashboardResponse: DashboardResponse?): BoostCardData {
        val bResponse = dashboardResponse?.boost
        val telUsageBoosterList = ArrayList<TelUsageBooster>()
        val boostHistoryList = ArrayList<BoostHistoryResponse>()
        // The details label defaults to an empty string, not null, so BoostCardData always
        // receives a non-null label.
        val bResponseData = bResponse?.details?.label ?: ""
        val title = bResponse?.summary?.header?.title ?: ""
        val tipType = bResponse?.summary?.header?.meta?.tipType
        val info = bResponse?.summary?.header?.meta?.info

        // Missing boost or history lists are treated as empty, which lets both loops below run
        // without null checks.
        val boosts = bResponse?.summary?.boosts ?: kotlin.collections.emptyList<BoostsItem>()
        val historyItems = bResponse?.details?.history ?: kotlin.collections.emptyList<BoostHistoryItem>()

        for (currentBoost in boosts) {
            // One booster per boost, in response order. Null text fields become empty strings, a
            // null recommendation becomes false and a null quantity 0; action stays as given and
            // may be null.
            telUsageBoosterList.add(
                TelUsageBooster(
                    currentBoost.id ?: "",
                    currentBoost.name ?: "",
                    currentBoost.validity ?: "",
                    currentBoost.price ?: "",
                    currentBoost.priceLabel ?: "",
                    currentBoost.description ?: "",
                    currentBoost.iconUrl ?: "",
                    currentBoost.productId ?: AppUtils.generateId().toString(),
                    currentBoost.title ?: "",
                    currentBoost.subtitle ?: "",
                    currentBoost.isRecommended ?: false,
                    currentBoost.tag ?: "",
                    currentBoost.quantity ?: 0,
                    currentBoost.action,
                )
            )
        }

        // One history entry per item, in response order. A missing timestamp becomes 0L and
        // missing text becomes an empty string.
        for (historyItem in historyItems) {
            boostHistoryList.add(
                BoostHistoryResponse(
                    historyItem.timestamp ?: 0L,
                    historyItem.amount ?: "",
                    historyItem.description ?: "",
                    historyItem.title ?: "",
                )
            )
        }

        // Argument order must match BoostCardData's constructor. Descriptions, tip type, info and
        // tooltip pass through as possibly-null values.
        return BoostCardData(
            telUsageBoosterList,
            boostHistoryList,
            bResponse?.summary?.header?.descriptions,
            bResponseData,
            title,
            tipType,
            info,
            bResponse?.summary?.toolTip
        )
    }

    companion object {
        /**
         * Both lateinit properties are read with no initialisation check by the analytics helpers
         * below. Reading either before assignment throws UninitializedPropertyAccessException.
         */
        lateinit var firebaseAnalytics: FirebaseAnalytics
        lateinit var instrumentationData: InstrumentationData

        /**
         * Attribute id arrays. A TypedArray obtained with one of these arrays indexes its values
         * by position in the array, so the order of entries is part of each array's contract.
         */
        @JvmField val fragmentNameAttrs: IntArray = intArrayOf(android.R.attr.name)
        @JvmField val navigatorNameAttrs: IntArray = intArrayOf(android.R.attr.name)
        @JvmField val navHostAttrs: IntArray = intArrayOf(R.attr.defaultNavHost)
        /**
         * Mixes platform view attributes with the app's flex layout attributes in one array;
         * reordering entries shifts every later index.
         */
        @JvmField val frameLayoutAttrs: IntArray = intArrayOf(
            android.R.attr.background,
            android.R.attr.padding,
            android.R.attr.paddingLeft,
            android.R.attr.paddingTop,
            android.R.attr.paddingRight,
            android.R.attr.paddingBottom,
            android.R.attr.duplicateParentState,
            android.R.attr.layout_width,
            android.R.attr.layout_height,
            android.R.attr.layout_margin,
            android.R.attr.layout_marginLeft,
            android.R.attr.layout_marginTop,
            android.R.attr.layout_marginRight,
            android.R.attr.layout_marginBottom,
            android.R.attr.foreground,
            android.R.attr.minWidth,
            android.R.attr.minHeight,
            android.R.attr.contentDescription,
            android.R.attr.importantForAccessibility,
            android.R.attr.paddingStart,
            android.R.attr.paddingEnd,
            android.R.attr.layout_marginStart,
            android.R.attr.layout_marginEnd,
            R.attr.flex,
            R.attr.flex_alignItems,
            R.attr.flex_alignSelf,
            R.attr.flex_bottom,
            R.attr.flex_direction,
            R.attr.flex_justifyContent,
            R.attr.flex_layoutDirection,
            R.attr.flex_left,
            R.attr.flex_positionType,
            R.attr.flex_right,
            R.attr.flex_top,
            R.attr.flex_wrap
        )
        @JvmField val imageViewAttrs: IntArray = intArrayOf(
            android.R.attr.src,
            android.R.attr.scaleType
        )
        @JvmField val textViewAttrs: IntArray = intArrayOf(
            android.R.attr.textSize,
            android.R.attr.textStyle,
            android.R.attr.textColor,
            android.R.attr.textColorHighlight,
            android.R.attr.textColorLink,
            android.R.attr.ellipsize,
            android.R.attr.gravity,
            android.R.attr.maxWidth,
            android.R.attr.minWidth,
            android.R.attr.text,
            android.R.attr.maxLines,
            android.R.attr.minLines,
            android.R.attr.maxEms,
            android.R.attr.minEms,
            android.R.attr.singleLine,
            android.R.attr.includeFontPadding,
            android.R.attr.shadowColor,
            android.R.attr.shadowDx,
            android.R.attr.shadowDy,
            android.R.attr.shadowRadius,
            android.R.attr.lineSpacingExtra,
            android.R.attr.lineSpacingMultiplier,
            android.R.attr.inputType,
            android.R.attr.imeOptions,
            android.R.attr.fontFamily,
            android.R.attr.textAlignment,
            android.R.attr.breakStrategy,
            android.R.attr.hyphenationFrequency,
            android.R.attr.justificationMode
        )
        @JvmField val textAppearanceAttrs: IntArray = intArrayOf(android.R.attr.textAppearance)
        /**
         * Default and Shared are two distinct instances made by the no-arg constructor, so they
         * are not identical references.
         */
        @JvmField val Default: DashboardUtils = DashboardUtils()
        @JvmField val dotsIndicatorAttrs: IntArray = intArrayOf(
            R.attr.dotsClickable,
            R.attr.dotsColor,
            R.attr.dotsCornerRadius,
            R.attr.dotsElevation,
            R.attr.dotsSize,
            R.attr.dotsSpacing,
            R.attr.dotsWidthFactor,
            R.attr.progressMode,
            R.attr.selectedDotColor
        )
        @JvmField val springDotsAttrs: IntArray = intArrayOf(
            R.attr.dampingRatio,
            R.attr.dotsClickable,
            R.attr.dotsColor,
            R.attr.dotsCornerRadius,
            R.attr.dotsSize,
            R.attr.dotsSpacing,
            R.attr.dotsStrokeColor,
            R.attr.dotsStrokeWidth,
            R.attr.stiffness
        )
        @JvmField val dotsAttrs: IntArray = intArrayOf(
            R.attr.dotsClickable,
            R.attr.dotsColor,
            R.attr.dotsCornerRadius,
            R.attr.dotsSize,
            R.attr.dotsSpacing,
            R.attr.dotsStrokeColor,
            R.attr.dotsStrokeWidth
        )
        @JvmField val Shared: DashboardUtils = DashboardUtils()

        /**
         * Throws IllegalStateException naming the current thread unless the call is on the main
         * thread. When ComponentsConfiguration.isEndToEndTestRun is set, it passes on any thread.
         */
        @JvmStatic
        fun checkMainThread() {
            check(ComponentsConfiguration.isEndToEndTestRun || isOnMainThread()) { "This must run on the main thread; but is running on ${Thread.currentThread().name}" }
        }

        /**
         * Compares the main looper's thread with the calling thread, so the result is true only on
         * the thread that owns the main looper.
         */
        @JvmStatic
        fun isOnMainThread(): Boolean {
            return Looper.getMainLooper().thread == Thread.currentThread()
        }

        /**
         * Mutates the given intent in place and returns the same instance. The target is a fixed
         * class name inside the calling context's own package.
         */
        @JvmStatic
        fun setRegistrationComponent(
            intentSetRegistrationComponent: Intent,
            context: Context
        ): Intent {
            intentSetRegistrationComponent.setComponent(
                ComponentName(
                    context.packageName,
                    "com.alsabex.selfcare.RegistrationScreen"
                )
            )
            return intentSetRegistrationComponent
        }

        /**
         * Same in-place pattern as setRegistrationComponent, choosing between two class names in
         * the context's package.
         */
        @JvmStatic
        fun setDashboardComponent(
            intentSetDashboardComponent: Intent,
            context: Context,
            selectedScreenJourney: Boolean
        ): Intent {
            // True selects the class name ending in .TelcoDashboard, and false the one ending in
            // .NonTelcoDashboard.
            intentSetDashboardComponent.setComponent(
                ComponentName(
                    context.packageName,
                    "com.alsabex.selfcare" + if (selectedScreenJourney) ".TelcoDashboard" else ".NonTelcoDashboard"
                )
            )
            return intentSetDashboardComponent
        }

        /**
         * A null activity counts as finished, so callers can use one check before touching the UI.
         */
        @JvmStatic
        fun isActivityFinished(activity: Activity?): Boolean {
            return activity == null || activity.isFinishing
        }

        /**
         * Resolves a view model through a Koin-backed factory inside the given ViewModelStore. The
         * mask turns off optional arguments: bit 0x10 drops the qualifier and bit 0x40 drops the
         * parameters. For example, mask 0x50 drops both, while mask 0 keeps both.
         */
        @JvmStatic
        fun createViewModel(
            vmClass: kotlin.reflect.KClass<ViewModel>,
            viewModelStore: ViewModelStore,
            key: String?,
            extras: CreationExtras,
            qualifier: org.koin.core.qualifier.Qualifier?,
            scope: Scope,
            parameters: kotlin.Function0<org.koin.core.parameter.DefinitionParameters>?,
            mask: Int
        ): ViewModel {
            var resolvedQualifier = qualifier
            // With bit 0x10 set, the qualifier is dropped here, which also stops it from serving
            // as the key further down.
            if (mask and 0x10 != 0) {
                resolvedQualifier = null
            }
            val resolvedParameters = if (mask and 0x40 != 0) null else parameters
            @Suppress("UNCHECKED_CAST")
            val modelClass = vmClass.java as Class<ViewModel>
            // The factory receives the already-resolved qualifier and parameters, so the mask bits
            // take effect for creation as well as for the key.
            val factory = DefaultViewModelFactory(scope, ViewModelParameter(vmClass, resolvedQualifier, resolvedParameters, null, viewModelStore, null))
            val provider = ViewModelProvider(viewModelStore, factory, extras)
            // The qualifier's value doubles as the view model key; without a qualifier, key is used
            val modelKey = resolvedQualifier?.value ?: key
            // With a key, the model is stored under that key; with none, the provider's default
            // key for the class is used, so one instance per class per store.
            return if (modelKey != null) provider.get(modelKey, modelClass) else provider.get(modelClass)
        }

        /**
         * Builds one delegating adapter from a fixed set of delegates that all read the same data
         * source. Several aliases name one class created with different int arguments:
         * DashboardBannerAdapter appears with 0, 1 and 2, and DashboardCurrentTasksAdapter and
         * DashboardWelcomeDayAdapter both alias CardListProfileDelegate. That makes giftCardView,
         * offerWallAdapter1 and sustainablePackagesAdapter the same class.
         */
        @JvmStatic
        fun createAdapterList(
            dataSource: QuiltDataSource,
            mEmptyCardAdapterItemSource: EmptyCardAdapterItemSource?
        ): DelegatingAdapter {
            val mPicksGridRecyclerView: DashboardPicksGridAdapter =
                DashboardPicksGridAdapter(dataSource)
            val mPicksSingleRecyclerView: DashboardSinglePickAdapter =
                DashboardSinglePickAdapter(dataSource, mEmptyCardAdapterItemSource)
            val mBonusDataRecyclerView: DashboardBalanceCardAdapter =
                DashboardBalanceCardAdapter(dataSource)
            val mSimCardRecyclerView: DashboardSimCardDetailAdapter =
                DashboardSimCardDetailAdapter(dataSource)
            val mGridMaxTwoOnSizeExpandableWidgetAdapter: GridMaxTwoExpandableCardAdapter =
                GridMaxTwoExpandableCardAdapter(dataSource)
            val mBundleRecyclerView: DashboardBundleAdapter =
                DashboardBundleAdapter(dataSource, 1)
            val mMainBoostsRecyclerView: SingleCardAddonsAdapter =
                SingleCardAddonsAdapter(dataSource)
            val mQuestAdapterView: DashboardPlatinumUpgradeAdapter =
                DashboardPlatinumUpgradeAdapter(dataSource)
            val mQuestListView: DashboardNonTelcoTransactionAdapter =
                DashboardNonTelcoTransactionAdapter(dataSource, 0)
            val mProgramBannerView: DashboardBannerAdapter =
                DashboardBannerAdapter(dataSource, 0)
            val mAccountStatementAdapter: DashboardBountyCardAdapter =
                DashboardBountyCardAdapter(dataSource)
            // The only delegate built without the data source.
            val mCampaignCardAdapter: DashboardGrabDiscountAdapter =
                DashboardGrabDiscountAdapter()
            val mGiftCardListView: DashboardProgramAdapter =
                DashboardProgramAdapter(dataSource, 0)
            val shopChargeView: DashboardDealOfTheDayAdapter =
                DashboardDealOfTheDayAdapter(dataSource, 0)
            val giftCardView: DashboardCurrentTasksAdapter =
                DashboardCurrentTasksAdapter(dataSource, 0)
            val dashboardCurrentProgressAdapter: DashboardPlansAdapter =
                DashboardPlansAdapter(dataSource)
            val dashboardDeviceAdapter: DashboardStampsAdapter =
                DashboardStampsAdapter(dataSource, 0)
            val freeSimCardAdapter: DashboardBenefitWalletPlansAdapter =
                DashboardBenefitWalletPlansAdapter(dataSource)
            val widgetListAdapter: DashboardSimFeedCardAdapter =
                DashboardSimFeedCardAdapter(dataSource, 1)
            val mEmptyCardAdapter: DashboardPostpaidPlusAdapter =
                DashboardPostpaidPlusAdapter(dataSource)
            val mMultiScrollAdapter: DashboardProgramAdapter =
                DashboardProgramAdapter(dataSource, 1)
            val mFreeSimPromoToggleAdapter: DashboardMultiActionButtonAdapter =
                DashboardMultiActionButtonAdapter(dataSource)
            val mRechargeBenefitAdapter: DashboardShopTrendingAdapter =
                DashboardShopTrendingAdapter(dataSource, 0)
            val mPixelSimEligibilityAdapter: DashboardFeedInformationAdapter =
                DashboardFeedInformationAdapter(dataSource)
            val offerWallAdapter1: DashboardWelcomeDayAdapter =
                DashboardWelcomeDayAdapter(dataSource, 1)
            val mOfferWallAdapter2: DashboardStampsAdapter =
                DashboardStampsAdapter(dataSource, 1)
            val mOfferWallAdapter3: DashboardBundleAdapter =
                DashboardBundleAdapter(dataSource, 0)
            val mQuestAdapter: DashboardConfigurableWidgetAdapter =
                DashboardConfigurableWidgetAdapter(dataSource, 1)
            val mBountyCardAdapter: DashboardQuestItemAdapter =
                DashboardQuestItemAdapter(dataSource)
            val secondaryQuestCardAdapter2: DashboardBountyItemAdapter =
                DashboardBountyItemAdapter(dataSource, 1)
            val mSecondaryQuestCardAdapter3: DashboardConfigurableWidgetAdapter =
                DashboardConfigurableWidgetAdapter(dataSource, 0)
            val mSecondaryQuestAdapterOne: DashboardBannerAdapter =
                DashboardBannerAdapter(dataSource, 1)
            val mSecondaryQuestListView: DashboardProductRoadMapAdapter =
                DashboardProductRoadMapAdapter(dataSource)
            val bountyCardOneAdapter: DashboardNonTelcoTransactionAdapter =
                DashboardNonTelcoTransactionAdapter(dataSource, 1)
            val mBountyCardRecyclerView: DashboardBountyItemAdapter =
                DashboardBountyItemAdapter(dataSource, 0)
            val mQuestCardAdapter2: DashboardBannerAdapter =
                DashboardBannerAdapter(dataSource, 2)
            val mQuestCardAdapter3: DashboardTopUpAdapter =
                DashboardTopUpAdapter(dataSource, 0)
            val mGiftCardTabletListView: DashboardTopUpCardAdapter =
                DashboardTopUpCardAdapter(dataSource)
            val mQuestCardAdapter4: DashboardCircleshopPrepaidBigDealAdapter =
                DashboardCircleshopPrepaidBigDealAdapter(dataSource)
            val postpaidMobilityAdapter: DashboardSimFeedCardAdapter =
                DashboardSimFeedCardAdapter(dataSource, 0)
            val mCircleSensorRowView: DashboardQuestWidgetAdapter =
                DashboardQuestWidgetAdapter(dataSource, 0)
            val myMarketingDataCardAdapter: DashboardUpgradeAvailableAdapter =
                DashboardUpgradeAvailableAdapter(dataSource)
            val sustainablePackagesAdapter: DashboardWelcomeDayAdapter =
                DashboardWelcomeDayAdapter(dataSource, 0)
            // The argument order here is the order in which DelegatingAdapter receives its
            // delegates; inserting or moving one changes that order.
            return DelegatingAdapter(
                mPicksGridRecyclerView,
                mPicksSingleRecyclerView,
                mBonusDataRecyclerView,
                mSimCardRecyclerView,
                mGridMaxTwoOnSizeExpandableWidgetAdapter,
                mBundleRecyclerView,
                mMainBoostsRecyclerView,
                mQuestAdapterView,
                mQuestListView,
                mProgramBannerView,
                mAccountStatementAdapter,
                mCampaignCardAdapter,
                mGiftCardListView,
                shopChargeView,
                giftCardView,
                dashboardCurrentProgressAdapter,
                dashboardDeviceAdapter,
                freeSimCardAdapter,
                widgetListAdapter,
                mEmptyCardAdapter,
                mMultiScrollAdapter,
                mFreeSimPromoToggleAdapter,
                mRechargeBenefitAdapter,
                mPixelSimEligibilityAdapter,
                offerWallAdapter1,
                mOfferWallAdapter2,
                mOfferWallAdapter3,
                mQuestAdapter,
                mBountyCardAdapter,
                secondaryQuestCardAdapter2,
                mSecondaryQuestCardAdapter3,
                mSecondaryQuestAdapterOne,
                mSecondaryQuestListView,
                bountyCardOneAdapter,
                mBountyCardRecyclerView,
                mQuestCardAdapter2,
                mQuestCardAdapter3,
                mGiftCardTabletListView,
                mQuestCardAdapter4,
                postpaidMobilityAdapter,
                mCircleSensorRowView,
                myMarketingDataCardAdapter,
                sustainablePackagesAdapter
            )
        }

        /**
         * Builds the same delegates as createAdapterList, always passing null as the empty-card
         * source.
         */
        @JvmStatic
        fun createAdapterListDefault(
            bException: QuiltDataSource,
            mEmptyCardAdapterItemSource: EmptyCardAdapterItemSource?,
            mask: Int
        ): DelegatingAdapter {
            return createAdapterList(bException, null)
        }

        /**
         * Maps each type parameter of from to the default type of the type parameter at the same
         * position in to. For example, from<A, B> and to<X, Y> give A to X and B to Y.
         */
        @JvmStatic
        fun createSubstitutor(from: ClassDescriptor, to: ClassDescriptor): kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution {
            from.declaredTypeParameters.size
            to.declaredTypeParameters.size
            // zip stops at the shorter list, so with three parameters in from and two in to, the
            // third from parameter has no entry in the map.
            val fromConstructors = from.declaredTypeParameters.map { it.typeConstructor }
            val toTypes = to.declaredTypeParameters.map { TypeUtilsKt.asTypeProjection(it.defaultType) }
            val substitutions = fromConstructors.zip(toTypes).toMap()
            return kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution.createByConstructorsMap(substitutions)
        }

        /**
         * Returns a wrapper for the first annotation whose class id, as a single fully qualified
         * name, equals fqName. It returns null when none matches or the array is empty.
         */
        @JvmStatic
        fun findAnnotation(annotations: Array<Annotation>, fqName: kotlin.reflect.jvm.internal.impl.name.FqName): kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation? {
            for (annotation in annotations) {
                if (ReflectClassUtilKt.getClassId(annotation.annotationClass.java).asSingleFqName() == fqName) {
                    return kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation(annotation)
                }
            }
            return null
        }

        /**
         * Wraps every annotation, keeping array order. The list is presized to the array length,
         * and an empty array gives an empty list.
         */
        @JvmStatic
        fun wrapAnnotations(annotations: Array<Annotation>): List<kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation> {
            val result = ArrayList<kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation>(annotations.size)
            for (annotation in annotations) {
                result.add(kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation(annotation))
            }
            return result
        }

        /**
         * Builds the profile section's delegating adapter. Several delegates here are the same
         * classes used by createAdapterList, created with argument 1, and all share the one data
         * source.
         */
        @JvmStatic
        fun createProfileSection(dataSource: QuiltDataSource): DelegatingAdapter {
            return DelegatingAdapter(
                ProfileHeaderAdapter(dataSource),
                GridMaxTwoExpandableWidgetAdapter(dataSource),
                ProfileDetailsAdapter(dataSource),
                DashboardCurrentTasksAdapter(dataSource, 1),
                DashboardShopTrendingAdapter(dataSource, 1),
                DashboardTopUpAdapter(dataSource, 1),
                DashboardQuestWidgetAdapter(dataSource, 1),
                ProfileActionsAdapter(dataSource),
                DashboardDealOfTheDayAdapter(dataSource, 1)
            )
        }

        /**
         * False for a null or finishing activity and for a fragment that is not added; only when
         * all three checks pass is it true.
         */
        @JvmStatic
        fun isActivityAndFragmentAlive(
            mActivity: Activity?,
            mFragment: Fragment
        ): Boolean {
            return ((mActivity != null) && (!mActivity.isFinishing && mFragment.isAdded))
        }

        /**
         * Searches only the toolbar's direct children, in child order, and returns the first
         * TextView whose text equals mTextToFind. It returns null when none matches.
         */
        @JvmStatic
        fun findToolbarTextView(mToolbar: Toolbar, mTextToFind: CharSequence?): TextView? {
            var targetTitleTextView: TextView? = null
            for (i in 0 until mToolbar.childCount) {
                val nextToolbarElement = mToolbar.getChildAt(i)
                if (nextToolbarElement is TextView) {
                    // TextUtils.equals compares content, not identity, and treats two nulls as
                    // equal, so a null search text matches a TextView whose text is null.
                    if (TextUtils.equals(nextToolbarElement.text, mTextToFind)) {
                        targetTitleTextView = nextToolbarElement
                        break
                    }
                }
            }
            return targetTitleTextView
        }

        /**
         * True only when the permission is granted to this context's process; a denied or unknown
         * permission gives false.
         */
        @JvmStatic
        fun hasPermission(context: Context, mPermission: String): Boolean {
            return androidx.core.content.ContextCompat.checkSelfPermission(context, mPermission) ==
                    PackageManager.PERMISSION_GRANTED
        }

        /**
         * Only the values 1 and 2 count as special; 0, 3 and negative values give false.
         */
        @JvmStatic
        fun isSpecialMode(mode: Int): Boolean {
            return mode == 1 || mode == 2
        }

        @JvmStatic
        fun isPackageEmpty(provider: kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider, fqName: kotlin.reflect.jvm.internal.impl.name.FqName): Boolean {
            // An kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized provider answers directly. Other providers have their fragments collected,
            // and the package counts as empty when the result has none.
            return if (provider is kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized) provider.isEmpty(fqName) else collectPackageFragments(provider, fqName).isEmpty()
        }

        /**
         * Returns a new list on each call, filled by collectPackageFragmentsInto.
         */
        @JvmStatic
        fun collectPackageFragments(provider: kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider, fqName: kotlin.reflect.jvm.internal.impl.name.FqName): List<PackageFragmentDescriptor> {
            val result = ArrayList<PackageFragmentDescriptor>()
            collectPackageFragmentsInto(provider, fqName, result)
            return result
        }

        /**
         * Appends to destination without clearing it, so fragments already there stay and repeated
         * calls can add duplicates.
         */
        @JvmStatic
        fun collectPackageFragmentsInto(provider: kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider, fqName: kotlin.reflect.jvm.internal.impl.name.FqName, destination: MutableCollection<PackageFragmentDescriptor>) {
            if (provider is kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized) {
                provider.collectPackageFragments(fqName, destination)
            } else {
                destination.addAll(provider.getPackageFragments(fqName))
            }
        }

        /**
         * True for an error type, or for a flexible type whose delegate is an error type, after
         * unwrapping. Any other type gives false.
         */
        @JvmStatic
        fun isNothingType(type: KotlinType): Boolean {
            val unwrapped = type.unwrap()
            return unwrapped is kotlin.reflect.jvm.internal.impl.types.error.ErrorType || unwrapped is kotlin.reflect.jvm.internal.impl.types.FlexibleType && unwrapped.delegate is kotlin.reflect.jvm.internal.impl.types.error.ErrorType
        }

        /**
         * Stores the owner in the view's tag under the saved-state owner id. Passing null clears
         * that tag.
         */
        @JvmStatic
        fun setSavedStateOwner(
            view: View,
            owner: androidx.savedstate.SavedStateRegistryOwner?
        ) {
            view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
        }

        /**
         * Maps each primitive class, void included, to its boxed class, so int becomes Integer.
         * Any other class, including one already boxed, is returned unchanged.
         */
        @JvmStatic
        fun wrapPrimitiveClass(specific: Class<*>): Class<*> {
            return when (specific) {
                Int::class.javaPrimitiveType -> Int::class.javaObjectType
                Float::class.javaPrimitiveType -> Float::class.javaObjectType
                Byte::class.javaPrimitiveType -> Byte::class.javaObjectType
                Double::class.javaPrimitiveType -> Double::class.javaObjectType
                Long::class.javaPrimitiveType -> Long::class.javaObjectType
                Char::class.javaPrimitiveType -> Char::class.javaObjectType
                Boolean::class.javaPrimitiveType -> Boolean::class.javaObjectType
                Short::class.javaPrimitiveType -> Short::class.javaObjectType
                Void.TYPE -> Void::class.java
                else -> specific
            }
        }

        /**
         * Returns Kotlin's shared empty list, typed for Java callers.
         */
        @JvmStatic
        fun emptyList(): List<Nothing> {
            return kotlin.collections.emptyList()
        }

        /**
         * Returns an immutable one-element list; a null element is allowed and kept.
         */
        @JvmStatic
        fun singleElementList(element: Any?): List<Any?> {
            return Collections.singletonList(element)
        }

        /**
         * A non-empty argument list becomes a fixed-size list view over the vararg array; no
         * arguments give the shared empty list.
         */
        @JvmStatic
        fun listOfElements(vararg elements: Any?): List<Any?> {
            return if (elements.size > 0) elements.asList() else kotlin.collections.emptyList()
        }

        /**
         * Null gives an empty list, and anything else a one-element list from singleElementList.
         */
        @JvmStatic
        fun listOfNotNullElement(element: Any?): List<Any?> {
            return if (element != null) singleElementList(element) else kotlin.collections.emptyList()
        }

        /**
         * Drops nulls and keeps order in a new list, so (a, null, b) gives [a, b].
         */
        @JvmStatic
        fun listOfNotNullElements(vararg elements: Any?): List<Any> {
            return elements.filterNotNull()
        }

        /**
         * Always returns a new ArrayList. Elements are copied, so changing the list never touches
         * the vararg array.
         */
        @JvmStatic
        fun mutableListOfElements(vararg elements: Any?): MutableList<Any?> {
            return if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())
        }

        /** A new mutable list of the elements of [array], in order. */
        @JvmStatic
        fun <T> toMutableList(array: Array<out T>): MutableList<T> = array.toMutableList()

        /** A new mutable list of [elements], in order, for Java callers of Kotlin's mutableListOf. */
        @JvmStatic
        fun <T> mutableListOf(vararg elements: T): MutableList<T> = elements.toMutableList()

        /**
         * Size 0 gives the shared empty list, and size 1 a new singleton holding list[0]. Larger
         * lists are returned as the same instance, not copied.
         */
        @JvmStatic
        fun optimizeReadOnlyList(list: List<Any?>): List<Any?> {
            return when (list.size) {
                0 -> kotlin.collections.emptyList()
                1 -> singleElementList(list[0])
                else -> list
            }
        }

        /**
         * Opens this app's store page: the store app through market:, else the web page. False
         * when neither can be opened.
         */
        @JvmStatic
        fun openGooglePlayUrlIfPossible(context: Context): Boolean {
            // Tries the store scheme first and the web page second, adding this app's package name
            // to each.
            for (url in arrayOf("market://details?id=", "https://play.google.com/store/apps/details?id=")) {
                // Only ActivityNotFoundException moves on to the next target; any other exception
                // from startActivity propagates to the caller.
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url + context.packageName)))
                    return true
                } catch (e: android.content.ActivityNotFoundException) {
                }
            }
            return false
        }

        /** An immutable list holding just [element]. */
        @JvmStatic
        fun <T> singletonListOf(element: T): List<T> = java.util.Collections.singletonList(element)

        /**
         * Always returns a new ArrayList, even when no elements are passed.
         */
        @JvmStatic
        fun <T> arrayListOf(vararg elements: T): ArrayList<T> {
            return if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())
        }

        /**
         * Does nothing while instrumentation is disabled. Otherwise it reports the screen only for
         * a non-null, non-finishing activity and a non-null name.
         */
        @JvmStatic
        fun setCurrentScreen(activity: Activity?, screenName: String?) {
            if (!instrumentationData.isEnabled()) {
                return
            }
            if (activity != null
                && screenName != null
                && !activity.isFinishing
            ) {
                firebaseAnalytics.setCurrentScreen(activity, screenName, null)
            }
        }

        /**
         * Does nothing while instrumentation is disabled. Otherwise each non-null argument goes
         * into the event bundle under its own key, and null arguments are left out.
         */
        @JvmStatic
        fun logEvent(event: String, category: String?, action: String?, label: String?, value: Int?) {
            if (!instrumentationData.isEnabled()) {
                return
            }
            val bundle = Bundle()
            if (category != null) {
                bundle.putString("category", category)
            }
            if (action != null) {
                bundle.putString("action", action)
            }
            if (label != null) {
                bundle.putString("label", label)
            }
            if (value != null) {
                bundle.putInt("value", value)
            }
            // The log text includes every argument, so null values show as null here even though
            // they were left out of the bundle.
            val message = """
            event = $event;
            cat = $category;
            act = $action;
            lbl = $label;
            val = $value;
            """.trimIndent()
            timber.log.Timber.i(message)
            // The event is logged locally before it is sent, so local logs show it even if
            // Firebase drops it.
            firebaseAnalytics.logEvent(event, bundle)
        }

        /** Tracks an analytics event the same way as [logEvent]. */
        @JvmStatic
        fun trackEvent(event: String, category: String?, action: String?, label: String?, value: Int?) =
            logEvent(event, category, action, label, value)

        /** A fixed-size list view of [array]. */
        @JvmStatic
        fun <T> arrayToList(array: Array<T>): List<T> = array.asList()

        /** Logs an instrumentation event the same way as [logEvent]. */
        @JvmStatic
        fun logInstrumentationEvent(event: String, category: String?, action: String?, label: String?, value: Int?) =
            logEvent(event, category, action, label, value)

        /**
         * Identical references, including two nulls, are equal. A null a with a non-null b gives
         * false; otherwise a.equals(b) decides.
         */
        @JvmStatic
        fun equalsNullable(a: Any?, b: Any?): Boolean {
            return a === b || a?.equals(b) ?: false
        }

        /**
         * Sums element hash codes with null counting as 0, so iteration order does not change the
         * result. The Int sum wraps on overflow.
         */
        @JvmStatic
        fun setHashCode(set: Set<*>): Int {
            var sum = 0
            for (element in set) {
                sum += element?.hashCode() ?: 0
            }
            return sum
        }

        @JvmStatic
        fun recordClassLookup(tracker: kotlin.reflect.jvm.internal.impl.incremental.components.LookupTracker, from: kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation, scopeOwner: ClassDescriptor, name: kotlin.reflect.jvm.internal.impl.name.Name) {
            // The kotlin.reflect.jvm.internal.impl.incremental.components.LookupTracker.DO_NOTHING.INSTANCE tracker records nothing. When the tracker's a() is false,
            // Position.r is recorded instead of the real position.
            if (tracker === kotlin.reflect.jvm.internal.impl.incremental.components.LookupTracker.DO_NOTHING.INSTANCE) return
            // A lookup location without a location record is skipped.
            val location = from.location ?: return
            val position = if (tracker.requiresPosition) location.position else (Position.Companion as Position.Companion).getNO_POSITION()
            val filePath = location.filePath
            // The scope recorded is the class's fully qualified name, with kind CLASSIFIER.
            // recordPackageLookup uses the package name with kind PACKAGE instead.
            val scopeFqName = kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.getFqName(scopeOwner).asString()
            val kind = ScopeKind.CLASSIFIER
            val nameString = name.asString()
            tracker.record(filePath, position, scopeFqName, kind, nameString)
        }

        @JvmStatic
        fun recordPackageLookup(tracker: kotlin.reflect.jvm.internal.impl.incremental.components.LookupTracker, from: kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation, scopeOwner: PackageFragmentDescriptor, name: kotlin.reflect.jvm.internal.impl.name.Name) {
            // Both strings are built before the tracker check, so they are computed even when
            // nothing is recorded.
            val packageFqName = scopeOwner.fqName.asString()
            val nameString = name.asString()
            // Nothing is recorded for the kotlin.reflect.jvm.internal.impl.incremental.components.LookupTracker.DO_NOTHING.INSTANCE tracker, or when from has no location.
            if (tracker !== kotlin.reflect.jvm.internal.impl.incremental.components.LookupTracker.DO_NOTHING.INSTANCE) {
                val location = from.location
                if (location != null) {
                    val position = if (tracker.requiresPosition) location.position else (Position.Companion as Position.Companion).getNO_POSITION()
                    tracker.record(location.filePath, position, packageFqName, ScopeKind.PACKAGE, nameString)
                }
            }
        }

        // MurmurHash3 mixing step for a single 32-bit block
        @JvmStatic
        fun murmurHashMix(k: Int): Int {
            // Both multiplications wrap on overflow as Kotlin Int arithmetic does, so every input
            // gives a defined 32-bit result. Input 0 gives 0.
            return Integer.rotateLeft(k * 0xcc9e2d51.toInt(), 15) * 0x1b873593.toInt()
        }

        /**
         * Subtracts n emitted items from the outstanding request count in a compare-and-set loop
         * and returns the new count. An unbounded request, Long.MAX_VALUE, stays unbounded. For
         * example, 5 requested and 3 produced leaves 2.
         */
        @JvmStatic
        fun produced(requested: AtomicLong, n: Long): Long {
            var current: Long
            var update: Long
            do {
                current = requested.get()
                if (current == Long.MAX_VALUE) {
                    return Long.MAX_VALUE
                }
                update = current - n
                // Producing more than requested, such as 7 against 5, reports an
                // IllegalStateException through RxJavaPlugins and stores 0 instead of a negative
                // count.
                if (update < 0L) {
                    io.reactivex.plugins.RxJavaPlugins.onError(IllegalStateException("More produced than requested: $update"))
                    update = 0L
                }
            } while (!requested.compareAndSet(current, update))
            return update
        }

        /**
         * Adds n to the outstanding request count with clamping, retrying until the
         * compare-and-set succeeds. Once the count is Long.MAX_VALUE it stays there and no add
         * happens.
         */
        @JvmStatic
        fun addRequested(requested: AtomicLong, n: Long): Long {
            var current: Long
            do {
                current = requested.get()
                if (current == Long.MAX_VALUE) {
                    return Long.MAX_VALUE
                }
            } while (!requested.compareAndSet(current, addClampedLong(current, n)))
            // Returns the count before the addition, not after, so a result of 0 tells the caller
            // that nothing was outstanding.
            return current
        }

        @JvmStatic
        fun addClampedLong(a: Long, b: Long): Long {
            val result = a + b
            // Any negative sum becomes Long.MAX_VALUE, so for non-negative inputs an overflow
            // saturates: Long.MAX_VALUE plus 1 gives Long.MAX_VALUE rather than a negative number.
            return if (result < 0) java.lang.Long.MAX_VALUE else result
        }

        /**
         * NaN is rejected with IllegalArgumentException. Other values use Math.round, which rounds
         * halves upward: 2.5 gives 3 and -2.5 gives -2.
         */
        @JvmStatic
        fun roundFloat(value: Float): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        /**
         * Never returns normally; every call throws ArithmeticException.
         */
        @JvmStatic
        fun throwCountOverflow() {
            throw ArithmeticException("Count overflow has happened.")
        }

        /**
         * Never returns normally; every call throws ArithmeticException.
         */
        @JvmStatic
        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

        /**
         * Calls action once per line of the file, in file order, with line terminators removed.
         * The reader is closed by use even if action throws.
         */
        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun forEachLine(file: File, charset: Charset?, action: Function1<String, Unit>, mask: Int) {
            // With bit 1 of the mask set, UTF-8 is used and the charset argument is ignored.
            val resolvedCharset = if (mask and 1 != 0) Charsets.UTF_8 else charset
            BufferedReader(InputStreamReader(FileInputStream(file), resolvedCharset)).use { reader ->
                for (line in reader.lineSequence()) {
                    action.invoke(line)
                }
            }
        }

        /**
         * An empty list gives -1, so callers looping from 0 to this value do nothing.
         */
        @JvmStatic
        fun lastIndex(list: List<*>): Int {
            return list.size - 1
        }

        // Converts a Gregorian year into the Republic of China (Minguo) year
        @JvmStatic
        fun toTaiwanCalendarDate(date: Date): Date {
            val calendar = Calendar.getInstance()
            calendar.time = date
            // Works on a Calendar in the default time zone and locale and shifts only the YEAR
            // field, so a YEAR of Y becomes Y - 1911 while month, day and time stay as they were.
            calendar.add(Calendar.YEAR, -1911)
            return calendar.time
        }
    }
}
