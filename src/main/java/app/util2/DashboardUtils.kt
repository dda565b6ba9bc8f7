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
import com.alsabex.selfcare.v2.quiltV2.adapter.cadapters.DashboardCircleshopPrepaidBigDealAdapter
import com.alsabex.selfcare.v2.quiltV2.adapter.cadapters.GridMaxTwoExpandableCardAdapter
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
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.incremental.components.Position
import kotlin.reflect.jvm.internal.impl.incremental.components.ScopeKind
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.utils.FunctionsKt
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.internal.ThreadContextKt
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.scope.Scope
import app.adapter.DelegatingAdapter
import app.asset.QuiltDataSource
import app.boost.BoostCardData
import app.boost.BoostHistoryResponse
import app.boost.TelUsageBooster
import app.cards.DashboardBalanceCardAdapter
import app.cards.DashboardBannerAdapter
import app.cards.DashboardBenefitWalletPlansAdapter
import app.cards.DashboardBountyCardAdapter
import app.cards.DashboardBountyItemAdapter
import app.cards.DashboardBundleAdapter
import app.cards.DashboardConfigurableWidgetAdapter
import app.cards.DashboardCurrentTasksAdapter
import app.cards.DashboardDealOfTheDayAdapter
import app.cards.DashboardFeedInformationAdapter
import app.cards.DashboardGrabDiscountAdapter
import app.cards.DashboardMultiActionButtonAdapter
import app.cards.DashboardNonTelcoTransactionAdapter
import app.cards.DashboardPicksGridAdapter
import app.cards.DashboardPlansAdapter
import app.cards.DashboardPlatinumUpgradeAdapter
import app.cards.DashboardPostpaidPlusAdapter
import app.cards.DashboardProductRoadMapAdapter
import app.cards.DashboardProgramAdapter
import app.cards.DashboardQuestItemAdapter
import app.cards.DashboardQuestWidgetAdapter
import app.cards.DashboardShopTrendingAdapter
import app.cards.DashboardSimCardDetailAdapter
import app.cards.DashboardSimFeedCardAdapter
import app.cards.DashboardSinglePickAdapter
import app.cards.DashboardStampsAdapter
import app.cards.DashboardTopUpAdapter
import app.cards.DashboardTopUpCardAdapter
import app.cards.DashboardUpgradeAvailableAdapter
import app.cards.DashboardWelcomeDayAdapter
import app.instrumentation.InstrumentationData
import app.sectioncards.EmptyCardAdapterItemSource
import app.sectioncards.ProfileActionsAdapter
import app.sectioncards.ProfileDetailsAdapter
import app.sectioncards.ProfileHeaderAdapter
import app.threading.ThreadPolicy
import app.util3.AppUtils

public class DashboardUtils() : cu.a_2, com.google.android.gms.tasks.Continuation, zr.a2_2 {

    /**
     * Both values must be positive, otherwise IllegalArgumentException is thrown. Neither value is
     * stored.
     */
    constructor(i: Int, i2: Int) : this() {
        if (i <= 0) {
            throw IllegalArgumentException()
        }
        if (i2 <= 0) {
            throw IllegalArgumentException()
        }
    }

    @Throws(IOException::class)
    override fun f(task: com.google.android.gms.tasks.Task): Any? {
        if (task.isSuccessful()) {
            // A successful task's result is cast to Bundle, so a result of any other type throws
            // ClassCastException.
            return task.getResult() as Bundle?
        }
        if (Log.isLoggable("Rpc", 3)) {
            val length = task.getException().toString().length
            StringBuilder(length + 22)
        }
        // Every unsuccessful task becomes an IOException carrying task.j() as its cause.
        throw IOException("SERVICE_NOT_AVAILABLE", task.getException())
    }

    override fun b(s: String?, bundle: Bundle?) {
    }

    override fun zza(): Any? {
        val flagDefaults: zr.b2_2 = zr.c2_2.b
        return com.google.android.gms.internal.measurement.m_2.s.zza().zza()
    }

    /**
     * A null response or missing section yields empty lists and empty strings. tipType, info,
     * descriptions and toolTip stay null when absent.
     */
    fun mapBoostResponse(dashboardResponse: DashboardResponse?): BoostCardData {
        val bResponse = dashboardResponse?.boost
        val telUsageBoosterList = ArrayList<TelUsageBooster>()
        val boostHistoryList = ArrayList<BoostHistoryResponse>()
        val bResponseData = bResponse?.details?.label ?: ""
        val title = bResponse?.summary?.header?.title ?: ""
        val tipType = bResponse?.summary?.header?.meta?.tipType
        val info = bResponse?.summary?.header?.meta?.info

        val boosts = bResponse?.summary?.boosts ?: kotlin.collections.emptyList<BoostsItem>()
        val historyItems = bResponse?.details?.history ?: kotlin.collections.emptyList<BoostHistoryItem>()

        for (currentBoost in boosts) {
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
         * Both properties must be assigned before setCurrentScreen or logEvent runs. Reading
         * instrumentationData first would otherwise throw UninitializedPropertyAccessException.
         */
        lateinit var firebaseAnalytics: FirebaseAnalytics
        lateinit var instrumentationData: InstrumentationData

        /**
         * A TypedArray from these attribute arrays is read by position, so reordering or inserting
         * an entry shifts every index after it.
         */
        @JvmField val fragmentNameAttrs: IntArray = intArrayOf(android.R.attr.name)
        @JvmField val navigatorNameAttrs: IntArray = intArrayOf(android.R.attr.name)
        @JvmField val navHostAttrs: IntArray = intArrayOf(R.attr.defaultNavHost)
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
         * Default and Shared are two separate instances.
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

        @JvmStatic
        fun checkMainThread() {
            // ThreadPolicy.allowAnyThread disables this check entirely.
            check(ThreadPolicy.allowAnyThread || isOnMainThread()) { "This must run on the main thread; but is running on ${Thread.currentThread().name}" }
        }

        @JvmStatic
        fun isOnMainThread(): Boolean {
            return Looper.getMainLooper().thread == Thread.currentThread()
        }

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

        @JvmStatic
        fun setDashboardComponent(
            intentSetDashboardComponent: Intent,
            context: Context,
            selectedScreenJourney: Boolean
        ): Intent {
            intentSetDashboardComponent.setComponent(
                ComponentName(
                    context.packageName,
                    "com.alsabex.selfcare" + if (selectedScreenJourney) ".TelcoDashboard" else ".NonTelcoDashboard"
                )
            )
            return intentSetDashboardComponent
        }

        @JvmStatic
        fun isActivityFinished(activity: Activity?): Boolean {
            return activity == null || activity.isFinishing
        }

        @JvmStatic
        fun createViewModel(
            vmClass: kotlin.reflect.KClass,
            viewModelStore: ViewModelStore,
            key: String?,
            extras: CreationExtras,
            qualifier: org.koin.core.qualifier.Qualifier?,
            scope: Scope,
            parameters: kotlin.jvm.functions.Function0?,
            mask: Int
        ): ViewModel {
            var resolvedQualifier = qualifier
            if (mask and 0x10 != 0) {
                resolvedQualifier = null
            }
            val resolvedParameters = if (mask and 0x40 != 0) null else parameters
            @Suppress("UNCHECKED_CAST")
            val modelClass = vmClass.java as Class<ViewModel>
            // Bits 0x10 and 0x40 of mask drop the qualifier and the parameters respectively,
            // whatever values were passed in.
            val factory = KoinViewModelFactory(vmClass, scope, resolvedQualifier, resolvedParameters)
            val provider = ViewModelProvider(viewModelStore, factory, extras)
            // The qualifier's value doubles as the view model key
            return if (resolvedQualifier != null) provider.get(resolvedQualifier.value, modelClass) else provider.get(modelClass)
        }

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
            // Each instance is separate, even where a class repeats with a different second
            // argument, for example DashboardBannerAdapter with 0, 1 and 2.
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

        @JvmStatic
        fun createAdapterListDefault(
            bException: QuiltDataSource,
            mEmptyCardAdapterItemSource: EmptyCardAdapterItemSource?,
            mask: Int
        ): DelegatingAdapter {
            // The single-pick adapter always receives null here, whatever
            // mEmptyCardAdapterItemSource holds. The mask is not read.
            return createAdapterList(bException, null)
        }

        @JvmStatic
        fun getReceiverType(receiver: CallableMemberDescriptor): a20.z? {
            val extensionReceiver = receiver.k0()
            val dispatchReceiver = receiver.e0()
            if (extensionReceiver != null) {
                return extensionReceiver.type
            } else if (dispatchReceiver != null) {
                // Constructors use the dispatch receiver's type. Other members use r() of their
                // containing class, or null when the container is not n00.c_2.
                if (receiver is kotlin.reflect.jvm.internal.impl.descriptors.b_2) {
                    return dispatchReceiver.type
                } else {
                    val containingDeclaration = receiver.b()
                    return if (containingDeclaration is n00.c_2) containingDeclaration.r() else null
                }
            }
            return null
        }

        @JvmStatic
        fun mapToJvmType(type: a20.z): e10.e_2 {
            return mapType(type, e10.g_2.a, e10.p_2.k, e10.o_2.r, FunctionsKt.b) as e10.e_2
        }

        @JvmStatic
        fun mapType(
            type: a20.z,
            factory: e10.f_2,
            mode: e10.p_2,
            configuration: e10.n_2,
            writeGenericType: kotlin.jvm.functions.Function3
        ): Any? {
            // A replacement from the configuration takes precedence over every rule below, and the
            // replacement is itself mapped recursively.
            val replacement = configuration.c(type)
            if (replacement != null) {
                return mapType(replacement, factory, mode, configuration, writeGenericType)
            }
            // When b5.c_2.w holds, the type is rebuilt and mapped again. The rebuilt type has one
            // extra trailing parameter made from continuationConstructor and the type from
            // b5.c_2.s. It returns TypeUtilsKt.g(type).q() and keeps the original nullability
            // (P0).
            if (b5.c_2.w(type)) {
                val fakeContinuation = k00.d.a_6
                b5.c_2.w(type)
                val builtIns = TypeUtilsKt.g(type)
                val annotations = type.annotations
                val receiverType = b5.c_2.r(type)
                val contextReceiverTypes = b5.c_2.n(type)
                val parameterTypes = b5.c_2.t(type).map { it.type }
                val continuationConstructor = fakeContinuation.j()
                val allParameterTypes = parameterTypes + KotlinTypeFactory.g(
                    a20.p0_2.t,
                    continuationConstructor,
                    singleElementList(TypeUtilsKt.a(b5.c_2.s(type))),
                    false,
                    null,
                    16
                )
                val nullableAnyType = TypeUtilsKt.g(type).q()
                return mapType(
                    b5.c_2.l(builtIns, annotations, receiverType, contextReceiverTypes, allParameterTypes, null, nullableAnyType, false)
                        .V0_2(type.P0()),
                    factory, mode, configuration, writeGenericType
                )
            }
            val marker = a20.e_2.r.y(type)
            var jvmType: Any? = null
            if (b20.a_2.a_3.K(marker)) {
                val primitiveType = b20.a_2.a_3.v(marker)
                if (primitiveType != null) {
                    jvmType = factory.f(primitiveType)
                    // A nullable primitive, or one matching v00.s_2.p, is passed through factory.d
                    // instead of using the bare primitive.
                    val isNullable = b20.a_2.a_3.X(type) || b20.a_2.a_3.E(type, v00.s_2.p)
                    if (isNullable) {
                        jvmType = factory.d(jvmType)
                    }
                } else {
                    val arrayElementType = b20.a_2.a_3.u(marker)
                    if (arrayElementType != null) {
                        // A primitive array maps to "[" followed by the element's primitive
                        // descriptor.
                        jvmType = factory.b("[" + JvmPrimitiveType.l(arrayElementType).m())
                    } else if (b20.a_2.a_3.d0(marker)) {
                        val fqName = b20.a_2.a_3.r(marker)
                        val classId = m00.c_2.a_6.g(fqName)
                        if (classId != null) {
                            // A class with a mapped classId is used only when mode.g is set, or
                            // when that classId is not listed in m00.c_2.o. Otherwise mapping
                            // falls through to the constructor-based rules.
                            if (mode.g || !m00.c_2.o.any { it.a_6 == classId }) {
                                jvmType = factory.c(r10.c_2.b(classId).e())
                            }
                        }
                    }
                }
            }
            if (jvmType != null) {
                // mode.a routes every type resolved above through factory.d.
                if (mode.a) {
                    jvmType = factory.d(jvmType)
                }
                writeGenericType.e(type, jvmType, mode)
                return jvmType
            }
            val constructor = type.O0()
            // An intersection type maps as its alternative when one exists. Otherwise it maps as
            // the type configuration.a builds from its members.
            if (constructor is IntersectionTypeConstructor) {
                val alternative = constructor.a
                return mapType(
                    TypeUtilsKt.m(alternative ?: configuration.a(constructor.b)),
                    factory, mode, configuration, writeGenericType
                )
            }
            val descriptor = constructor.q()
                ?: throw UnsupportedOperationException("no descriptor for type constructor of $type")
            // An error class maps to "error/NonExistentClass", and configuration.b is told about
            // the type so that mapping does not throw.
            if (c20.h_2.f(descriptor)) {
                val errorType = factory.c("error/NonExistentClass")
                configuration.b(type, descriptor as n00.c_2)
                return errorType
            }
            val isClass = descriptor is n00.c_2
            if (isClass && kotlin.reflect.jvm.internal.impl.builtins.b_2.A(type)) {
                // Array types need exactly one type argument. Any other count throws
                // UnsupportedOperationException.
                if (type.M0().size != 1) {
                    throw UnsupportedOperationException("arrays must have one type argument")
                }
                val memberProjection = type.M0()[0]
                val memberType = memberProjection.type
                val elementType: Any?
                if (memberProjection.a() == Variance.IN_VARIANCE) {
                    elementType = factory.c("java/lang/Object")
                } else {
                    val variance = memberProjection.a()
                    val argumentMode: e10.p_2 = if (!mode.c) {
                        when (variance) {
                            Variance.IN_VARIANCE -> mode.h ?: mode
                            Variance.INVARIANT -> mode.i ?: mode
                            else -> mode.f ?: mode
                        }
                    } else {
                        mode
                    }
                    elementType = mapType(memberType, factory, argumentMode, configuration, writeGenericType)
                }
                return factory.b("[" + factory.a(elementType))
            }
            if (isClass) {
                // The inline class path is taken only when mode.b is false. The recursive call
                // builds a new mode with true as its second argument.
                if (m10.e_2.b(descriptor) && !mode.b) {
                    val expandedType = a6.b_2.c(a20.e_2.r, type, HashSet()) as a20.z?
                    if (expandedType != null) {
                        return mapType(
                            expandedType,
                            factory,
                            e10.p_2(mode.a, true, mode.c, mode.d, mode.e, mode.f, mode.g, mode.h, mode.i, false, 512),
                            configuration,
                            writeGenericType
                        )
                    }
                }
                val classType: Any?
                if (mode.c && kotlin.reflect.jvm.internal.impl.builtins.b_2.F(descriptor as n00.c_2)) {
                    classType = factory.e()
                } else {
                    var classDescriptor = descriptor as n00.c_2
                    var mapped = configuration.f(classDescriptor.a_7())
                    if (mapped == null) {
                        // An enum entry is named after its containing enum class, because
                        // configuration.f found no predefined mapping.
                        if (classDescriptor.f() == ClassKind.ENUM_ENTRY) {
                            classDescriptor = classDescriptor.b() as n00.c_2
                        }
                        mapped = factory.c(computeInternalName(classDescriptor.a_7(), configuration))
                    }
                    classType = mapped
                }
                writeGenericType.e(type, classType, mode)
                return classType
            }
            // A type parameter maps as its upper bound, made nullable again when the use site was
            // nullable. FunctionsKt.b replaces the caller's writeGenericType for that recursion.
            if (descriptor is n00.m0_2) {
                val upperBound = TypeUtilsKt.h(descriptor)
                return mapType(
                    if (type.P0()) TypeUtilsKt.k(upperBound) else upperBound,
                    factory, mode, configuration, FunctionsKt.b
                )
            }
            // Only n00.l0_2 descriptors with mode.j set are expanded. Any other descriptor
            // reaching here throws UnsupportedOperationException.
            if (descriptor !is n00.l0_2 || !mode.j) {
                throw UnsupportedOperationException("Unknown type $type")
            }
            return mapType(descriptor.V(), factory, mode, configuration, writeGenericType)
        }

        @JvmStatic
        fun appendJvmType(builder: StringBuilder, type: a20.z) {
            builder.append(mapToJvmType(type))
        }

        @JvmStatic
        fun computeInternalName(klass: n00.c_2, typeMappingConfiguration: e10.n_2): String {
            // A name supplied by the configuration wins over the computed one.
            val predefinedName = typeMappingConfiguration.d(klass)
            if (predefinedName != null) {
                return predefinedName
            }
            val container = klass.b()
            val name = klass.name
            // A missing or special name is replaced by j10.g_2.d before the name is built.
            var simpleName = (if (name == null || name.s) j10.g_2.d else name).k()
            if (container is n00.x_2) {
                val fqName = container.d()
                // A top-level class gets its package path with dots turned into slashes. For
                // example, package a.b and class C give "a/b/C", and the root package gives just
                // "C".
                if (!fqName.d()) {
                    simpleName = fqName.b().replace('.', '/') + "/" + simpleName
                }
                return simpleName
            }
            // A nested class is named outer plus "$" plus simple name, for example
            // "a/b/Outer$Inner". The recursion climbs one container per level, and a container
            // that is neither a package nor a class throws IllegalArgumentException.
            val containerClass = container as? n00.c_2
                ?: throw IllegalArgumentException("Unexpected container: $container for $klass")
            val containerInternalName = typeMappingConfiguration.e(containerClass)
            return (containerInternalName ?: computeInternalName(containerClass, typeMappingConfiguration)) + "$" + simpleName
        }

        @JvmStatic
        fun computeJvmDescriptor(
            descriptor: kotlin.reflect.jvm.internal.impl.descriptors.c_2,
            withReturnType: Boolean,
            withName: Boolean,
            mask: Int
        ): String {
            var includeReturnType = withReturnType
            // Bits 1 and 2 of mask force the return type and the name respectively, overriding the
            // two flags. The caller at 857 passes 3, so both are always included there.
            if (mask and 1 != 0) {
                includeReturnType = true
            }
            val includeName = if (mask and 2 != 0) true else withName
            val builder = StringBuilder()
            if (includeName) {
                builder.append(
                    if (descriptor is kotlin.reflect.jvm.internal.impl.descriptors.b_2) "<init>" else descriptor.name.h()
                )
            }
            builder.append("(")
            val extensionReceiver = descriptor.k0()
            // An extension receiver is written as the first parameter, ahead of the declared
            // parameters.
            if (extensionReceiver != null) {
                appendJvmType(builder, extensionReceiver.type)
            }
            for (parameter in descriptor.g()) {
                appendJvmType(builder, parameter.type)
            }
            builder.append(")")
            if (includeReturnType) {
                // A non-constructor ends in "V" only when Q holds for its return type, and neither
                // a1_2.g holds nor the descriptor is n00.e0_2.
                var returnsVoid = true
                if (descriptor !is kotlin.reflect.jvm.internal.impl.descriptors.b_2) {
                    if (kotlin.reflect.jvm.internal.impl.builtins.b_2.Q(descriptor.returnType!!)) {
                        if (a20.a1_2.g(descriptor.returnType!!) || descriptor is n00.e0_2) {
                            returnsVoid = false
                        }
                    } else {
                        returnsVoid = false
                    }
                }
                if (returnsVoid) {
                    builder.append("V")
                } else {
                    appendJvmType(builder, descriptor.returnType!!)
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun getJavaClassForType(type: a20.z): Class<*>? {
            val javaClass = getJavaClassOfDescriptor(type.O0().q()) ?: return null
            // A non-nullable receiver keeps its class. A nullable one keeps it only when its
            // underlying type is neither nullable nor matched by L, and otherwise null is
            // returned.
            if (!a20.a1_2.g(type)) return javaClass
            val underlyingType = m10.e_2.e(type) ?: return null
            if (!a20.a1_2.g(underlyingType) && !kotlin.reflect.jvm.internal.impl.builtins.b_2.L(underlyingType)) {
                return javaClass
            }
            return null
        }

        @JvmStatic
        fun invokeUnboxed(
            receiver: Any?,
            memberDescriptor: CallableMemberDescriptor
        ): Any? {
            // Members of n00.d0_2 for which m10.e_2.d holds return the receiver unchanged, without
            // unboxing.
            if (memberDescriptor is n00.d0_2 && m10.e_2.d(memberDescriptor)) {
                return receiver
            }
            var result = receiver
            val receiverType = getReceiverType(memberDescriptor)
            if (receiverType != null) {
                val javaClass = getJavaClassForType(receiverType)
                if (javaClass != null) {
                    // The receiver is unboxed through the reflected "unbox-impl" method only when
                    // its type resolves to a Java class. Otherwise it passes through as given.
                    result = getUnboxMethod(javaClass, memberDescriptor).invoke(result)
                }
            }
            return result
        }

        @JvmStatic
        fun getJavaClassOfDescriptor(containingDeclaration: n00.g_2?): Class<*>? {
            if (containingDeclaration is n00.c_2 && m10.e_2.b(containingDeclaration)) {
                // A class that satisfies m10.e_2.b but has no loadable Java class throws, rather
                // than returning null as other declarations do.
                return h00.i_2.j(containingDeclaration)
                    ?: throw KotlinReflectionInternalError(
                        "Class object for the class ${containingDeclaration.name} cannot be found (classId=${
                            DescriptorUtilsKt.f(containingDeclaration as n00.e_2)
                        })"
                    )
            }
            return null
        }

        @JvmStatic
        fun getUnboxMethod(
            javaClass: Class<*>,
            descriptor: CallableMemberDescriptor
        ): Method {
            try {
                // getDeclaredMethod looks only at methods declared on javaClass itself, not
                // inherited ones. A missing method becomes KotlinReflectionInternalError.
                return javaClass.getDeclaredMethod("unbox-impl")
            } catch (e: NoSuchMethodException) {
                throw KotlinReflectionInternalError("No unbox method found in inline class: $javaClass (calling $descriptor)")
            }
        }

        @JvmStatic
        fun wrapInlineClassCaller(
            caller: i00.b_2<*>,
            descriptor: CallableMemberDescriptor,
            isDefault: Boolean
        ): i00.b_2<*> {
            var needsWrapper = true
            // A wrapper is added when m10.e_2 flags the descriptor, any parameter, the return
            // type, or the receiver. Callers of type i00.a_2 skip the receiver check.
            if (!m10.e_2.a(descriptor)) {
                val hasInlineClassParameter = descriptor.g().any { m10.e_2.c(it.type) }
                if (!hasInlineClassParameter) {
                    val returnType = descriptor.returnType
                    if (!(returnType != null && m10.e_2.c(returnType))) {
                        if (caller !is i00.a_2<*>) {
                            val receiverType = getReceiverType(descriptor)
                            if (!(receiverType != null && m10.e_2.c(receiverType))) {
                                needsWrapper = false
                            }
                        } else {
                            needsWrapper = false
                        }
                    }
                }
            }
            return if (needsWrapper) i00.d(descriptor, caller, isDefault) else caller
        }

        @JvmStatic
        fun getJvmSignatureOrNull(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.a_2): String? {
            // Null is returned when m10.d.t holds, when the container is not a class, when the
            // container's name is special, or when a() does not give an e_2 function.
            if (m10.d.t(descriptor)) {
                return null
            }
            val classDescriptor = descriptor.b() as? n00.c_2 ?: return null
            if (classDescriptor.name.s) {
                return null
            }
            val function = descriptor.a() as? kotlin.reflect.jvm.internal.impl.descriptors.e_2 ?: return null
            val methodDescriptor = computeJvmDescriptor(function, false, false, 3)
            val classId = m00.c_2.a_6.g(DescriptorUtilsKt.g(classDescriptor).j())
            // The internal name comes from the classId mapping when one exists. Otherwise it comes
            // from computeInternalName with the e10.o_2.r configuration.
            val internalName = if (classId != null) {
                r10.c_2.b(classId).e()
            } else {
                computeInternalName(classDescriptor, e10.o_2.r)
            }
            return "$internalName.$methodDescriptor"
        }

        @JvmStatic
        fun createSubstitutor(from: n00.c_2, to: n00.c_2): a20.s0_2 {
            from.u().size
            to.u().size
            val fromConstructors = from.u().map { it.j() }
            val toTypes = to.u().map { TypeUtilsKt.a(it.r()) }
            // Type parameters are paired by position, and zip stops at the shorter list, so extra
            // parameters on either side get no substitution.
            val substitutions = fromConstructors.zip(toTypes).toMap()
            return a20.r0_2(substitutions, false)
        }

        @JvmStatic
        fun findAnnotation(annotations: Array<Annotation>, fqName: j10.c_2): t00.d? {
            for (annotation in annotations) {
                // The first annotation whose class name equals fqName is returned. Later
                // duplicates are ignored.
                if (ReflectClassUtilKt.a(annotation.annotationClass.java).b() == fqName) {
                    return t00.d(annotation)
                }
            }
            return null
        }

        @JvmStatic
        fun wrapAnnotations(annotations: Array<Annotation>): List<t00.d> {
            val result = ArrayList<t00.d>(annotations.size)
            for (annotation in annotations) {
                result.add(t00.d(annotation))
            }
            return result
        }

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

        @JvmStatic
        fun isActivityAndFragmentAlive(
            mActivity: Activity?,
            mFragment: Fragment
        ): Boolean {
            // This is false when the activity is null or finishing, or when the fragment is not
            // added.
            return ((mActivity != null) && (!mActivity.isFinishing && mFragment.isAdded))
        }

        @JvmStatic
        fun findToolbarTextView(mToolbar: Toolbar, mTextToFind: CharSequence?): TextView? {
            var targetTitleTextView: TextView? = null
            // Only direct children are searched, and the first TextView whose text equals
            // mTextToFind wins.
            for (i in 0 until mToolbar.childCount) {
                val nextToolbarElement = mToolbar.getChildAt(i)
                if (nextToolbarElement is TextView) {
                    if (TextUtils.equals(nextToolbarElement.text, mTextToFind)) {
                        targetTitleTextView = nextToolbarElement
                        break
                    }
                }
            }
            return targetTitleTextView
        }

        @JvmStatic
        fun hasPermission(context: Context, mPermission: String): Boolean {
            return androidx.core.content.ContextCompat.checkSelfPermission(context, mPermission) ==
                    PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun isSpecialMode(mode: Int): Boolean {
            return mode == 1 || mode == 2
        }

        @JvmStatic
        fun isPackageEmpty(provider: n00.y_2, fqName: j10.c_2): Boolean {
            // An n00.z provider answers directly. Other providers have their fragments collected,
            // and the package counts as empty when the result has none.
            return if (provider is n00.z) provider.a(fqName) else collectPackageFragments(provider, fqName).isEmpty()
        }

        @JvmStatic
        fun collectPackageFragments(provider: n00.y_2, fqName: j10.c_2): List<n00.x_2> {
            val result = ArrayList<n00.x_2>()
            collectPackageFragmentsInto(provider, fqName, result)
            return result
        }

        @JvmStatic
        fun collectPackageFragmentsInto(provider: n00.y_2, fqName: j10.c_2, destination: MutableCollection<n00.x_2>) {
            if (provider is n00.z) {
                provider.c(fqName, destination)
            } else {
                destination.addAll(provider.b(fqName))
            }
        }

        @JvmStatic
        fun isNothingType(type: a20.z): Boolean {
            val unwrapped = type.R0()
            return unwrapped is c20.f_2 || unwrapped is a20.v_2 && unwrapped.V0() is c20.f_2
        }

        @JvmStatic
        fun setSavedStateOwner(
            view: View,
            owner: SavedStateOwner?
        ) {
            // Passing null clears the owner tag on the view.
            view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
        }

        @JvmStatic
        fun resumeWithResult(
            task: l20.e0_2,
            delegate: tz.c_2,
            undispatched: Boolean
        ) {
            val state = task.g()
            val exception = task.d(state)
            // A failed task resumes the delegate with the exception wrapped by d0.e_2.f, and a
            // successful one resumes it with task.e(state). Either way the delegate is resumed
            // exactly once.
            val result: Any? = if (exception != null) Result.failure<Any?>(exception) else task.e(state)
            // In the undispatched path, the continuation's thread context is installed on the
            // current thread before resuming. It is restored in finally, so a throwing resume
            // still cleans up.
            if (undispatched) {
                val dispatched = delegate as q20.f_2
                val continuation = dispatched.v
                val countOrElement = dispatched.x
                val context = continuation.context
                val oldValue = ThreadContextKt.b(context, countOrElement)
                // ThreadContextKt.a is compared by identity to mean nothing was installed. In that
                // case no undispatched completion is looked up.
                val undispatchedCompletion = if (oldValue !== ThreadContextKt.a) {
                    CoroutineContextKt.d(continuation, context, oldValue)
                } else {
                    null
                }
                try {
                    dispatched.v.resumeWith(result)
                } finally {
                    // The old context is put back when there is no undispatched completion, or
                    // when z0() on it returns true. Otherwise the restore is left to that
                    // completion.
                    if (undispatchedCompletion == null || undispatchedCompletion.z0()) {
                        ThreadContextKt.a(context, oldValue)
                    }
                }
            } else {
                delegate.resumeWith(result)
            }
        }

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
                // The primitive void class maps to Void. Any class that is not primitive is
                // returned unchanged.
                Void.TYPE -> Void::class.java
                else -> specific
            }
        }

        @JvmStatic
        fun emptyList(): List<Nothing> {
            return kotlin.collections.emptyList()
        }

        @JvmStatic
        fun singleElementList(element: Any?): List<Any?> {
            return Collections.singletonList(element)
        }

        @JvmStatic
        fun listOfElements(vararg elements: Any?): List<Any?> {
            // asList wraps the vararg array without copying it.
            return if (elements.size > 0) elements.asList() else kotlin.collections.emptyList()
        }

        @JvmStatic
        fun listOfNotNullElement(element: Any?): List<Any?> {
            return if (element != null) singleElementList(element) else kotlin.collections.emptyList()
        }

        @JvmStatic
        fun listOfNotNullElements(vararg elements: Any?): List<Any> {
            return elements.filterNotNull()
        }

        @JvmStatic
        fun mutableListOfElements(vararg elements: Any?): MutableList<Any?> {
            // The result is a new ArrayList, so changes to it do not affect the arguments.
            return if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())
        }

        @JvmStatic
        fun optimizeReadOnlyList(list: List<Any?>): List<Any?> {
            // Sizes 0 and 1 are replaced with immutable lists. Larger lists are returned as the
            // same instance.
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
            for (url in arrayOf("market://details?id=", "https://play.google.com/store/apps/details?id=")) {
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

        @JvmStatic
        fun arrayListOf(vararg elements: Any?): ArrayList<Any?> {
            return if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())
        }

        @JvmStatic
        fun setCurrentScreen(activity: Activity?, screenName: String?) {
            // Nothing is sent while instrumentation is disabled. A null activity, a null screen
            // name or a finishing activity is also skipped.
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

        @JvmStatic
        fun logEvent(event: String, category: String?, action: String?, label: String?, value: Int?) {
            if (!instrumentationData.isEnabled()) {
                return
            }
            val bundle = Bundle()
            // Null fields are left out of the bundle, but they still appear as "null" in the
            // logged message.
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
            val message = """
            event = $event;
            cat = $category;
            act = $action;
            lbl = $label;
            val = $value;
            """.trimIndent()
            timber.log.Timber.i(message)
            firebaseAnalytics.a.c(null, event, bundle, false, true, null)
        }

        @JvmStatic
        fun equalsNullable(a: Any?, b: Any?): Boolean {
            // Two nulls compare equal, and a null a with a non-null b compares unequal.
            return a === b || a?.equals(b) ?: false
        }

        @JvmStatic
        fun setHashCode(set: Set<*>): Int {
            // This is the sum of element hash codes with null counting as 0, which matches the
            // java.util.Set contract. Overflow wraps silently.
            var sum = 0
            for (element in set) {
                sum += element?.hashCode() ?: 0
            }
            return sum
        }

        @JvmStatic
        fun recordClassLookup(tracker: u00.c_2, from: u00.b_2, scopeOwner: n00.c_2, name: j10.e_2) {
            // The u00.c_2.a_2.a tracker records nothing. When the tracker's a() is false,
            // Position.r is recorded instead of the real position.
            if (tracker === u00.c_2.a_2.a) return
            val location = from.c() ?: return
            val position = if (tracker.a()) location.b() else Position.r
            val filePath = location.a()
            val scopeFqName = m10.d.g(scopeOwner).b()
            val kind = ScopeKind.CLASSIFIER
            val nameString = name.h()
            tracker.b(filePath, position, scopeFqName, kind, nameString)
        }

        @JvmStatic
        fun recordPackageLookup(tracker: u00.c_2, from: u00.b_2, scopeOwner: n00.x_2, name: j10.e_2) {
            val packageFqName = scopeOwner.d().b()
            val nameString = name.h()
            // Nothing is recorded for the u00.c_2.a_2.a tracker, or when from has no location.
            if (tracker !== u00.c_2.a_2.a) {
                val location = from.c()
                if (location != null) {
                    val position = if (tracker.a()) location.b() else Position.r
                    tracker.b(location.a(), position, packageFqName, ScopeKind.PACKAGE, nameString)
                }
            }
        }

        // MurmurHash3 mixing step for a single 32-bit block
        @JvmStatic
        fun murmurHashMix(k: Int): Int {
            // These literals exceed Int.MAX_VALUE, so toInt() keeps their low 32 bits. Both
            // products wrap modulo 2^32.
            return Integer.rotateLeft(k * 0xcc9e2d51.toInt(), 15) * 0x1b873593.toInt()
        }

        @JvmStatic
        fun produced(requested: AtomicLong, n: Long): Long {
            var current: Long
            var update: Long
            // compareAndSet retries the whole read, subtract and clamp sequence if another thread
            // changed the counter in between. As a result, concurrent callers never lose an
            // update.
            do {
                current = requested.get()
                if (current == Long.MAX_VALUE) {
                    return Long.MAX_VALUE
                }
                update = current - n
                if (update < 0L) {
                    jz.a_2.b(IllegalStateException("More produced than requested: $update"))
                    update = 0L
                }
            } while (!requested.compareAndSet(current, update))
            return update
        }

        @JvmStatic
        fun addRequested(requested: AtomicLong, n: Long): Long {
            var current: Long
            do {
                current = requested.get()
                if (current == Long.MAX_VALUE) {
                    return Long.MAX_VALUE
                }
            } while (!requested.compareAndSet(current, addClampedLong(current, n)))
            return current
        }

        @JvmStatic
        fun addClampedLong(a: Long, b: Long): Long {
            val result = a + b
            return if (result < 0) java.lang.Long.MAX_VALUE else result
        }

        @JvmStatic
        fun roundFloat(value: Float): Int {
            // NaN is rejected because Math.round would silently return 0 for it. Halves round up,
            // so 2.5 gives 3 and -2.5 gives -2, and infinities clamp to the Int limits.
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        @JvmStatic
        fun throwCountOverflow() {
            throw ArithmeticException("Count overflow has happened.")
        }

        @JvmStatic
        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun forEachLine(file: File, charset: Charset?, action: kotlin.jvm.functions.Function1, mask: Int) {
            // Bit 1 of mask replaces the charset argument with j20.a_2.b.
            val resolvedCharset = if (mask and 1 != 0) Charsets.UTF_8 else charset
            // use closes the reader even if action throws. A missing file fails in FileInputStream
            // before any line is read.
            BufferedReader(InputStreamReader(FileInputStream(file), resolvedCharset)).use { reader ->
                for (line in reader.lineSequence()) {
                    action.invoke(line)
                }
            }
        }

        @JvmStatic
        fun filterArray(
            array: pr.f_2,
            scope: pr.z3_2,
            callback: pr.j_2,
            stopValue: Boolean?,
            keepValue: Boolean?
        ): pr.f_2 {
            val result = pr.f_2()
            val indices = array.v()
            while (indices.hasNext()) {
                val index = indices.next() as Int
                // Positions for which array.A is false are skipped, so the callback never sees
                // them.
                if (array.A(index)) {
                    val value = callback.a(scope, Arrays.asList<pr.p_2>(array.t(index), pr.i_2(index.toDouble()), array))
                    // A result equal to stopValue ends the walk at once. That element is not
                    // added, and only the elements kept so far are returned.
                    if (value.k() == stopValue) {
                        return result
                    }
                    if (keepValue != null && value.k() != keepValue) {
                        continue
                    }
                    // Kept values are stored at their original index rather than appended, so the
                    // gaps left by filtered-out positions remain in the result.
                    result.z(index, value)
                }
            }
            return result
        }

        @JvmStatic
        fun reduceArray(array: pr.f_2, scope: pr.z3_2, arguments: List<pr.p_2>, fromStart: Boolean): pr.p_2? {
            // The argument list is checked against the counts 1 and 2 before arguments[0] and
            // arguments[1] are read.
            pr.x4_2.i("reduce", 1, arguments)
            pr.x4_2.j("reduce", 2, arguments)
            val callbackValue = scope.b(arguments[0])
            if (callbackValue !is pr.j_2) {
                throw IllegalArgumentException("Callback should be a method")
            }
            var accumulator: pr.p_2?
            if (arguments.size == 2) {
                accumulator = scope.b(arguments[1])
                if (accumulator is pr.h_2) {
                    throw IllegalArgumentException("Failed to parse initial value")
                }
            } else {
                // An empty array is rejected only when no initial value was given. With an initial
                // value and an empty array, the loop runs zero times and the initial value is
                // returned unchanged.
                if (array.s() == 0) {
                    throw IllegalStateException("Empty array with no initial value error")
                }
                accumulator = null
            }
            val length = array.s()
            var index = if (fromStart) 0 else length - 1
            var step = -1
            val end = if (fromStart) length - 1 else 0
            if (fromStart) {
                step = 1
            }
            // Without an initial value, the first element in walk order seeds the accumulator and
            // is skipped by the loop. This seed is taken without the array.A hole check that the
            // loop applies.
            if (accumulator == null) {
                accumulator = array.t(index)
                index += step
            }
            // The loop runs while index has not passed end in the direction of step. Forward with
            // length 3 (index 0, end 2, step 1), it visits 0, 1 and 2. Backward (index 2, end 0,
            // step -1), it visits 2, 1 and 0, and stops at -1 because (0 - -1) * -1 = -1.
            while ((end - index) * step >= 0) {
                if (array.A(index)) {
                    accumulator = callbackValue.a(
                        scope,
                        Arrays.asList<pr.p_2>(accumulator, array.t(index), pr.i_2(index.toDouble()), array)
                    )
                    if (accumulator is pr.h_2) {
                        throw IllegalStateException("Reduce operation failed")
                    }
                }
                index += step
            }
            return accumulator
        }

        @JvmStatic
        fun lastIndex(list: List<*>): Int {
            // An empty list gives -1.
            return list.size - 1
        }

        // Converts a Gregorian year into the Republic of China (Minguo) year
        @JvmStatic
        fun toTaiwanCalendarDate(date: Date): Date {
            // Calendar.getInstance follows the default locale and time zone, so the year shift
            // applies to that calendar's year field. add also clamps a day of month that does not
            // exist in the target year.
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.YEAR, -1911)
            return calendar.time
        }
    }
}
