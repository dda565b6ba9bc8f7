/*
 * Serves as a Glide encoder that writes the bytes behind a GIF drawable to a cache file, and maps
 * a PlusOptions response into the add-on screen's UI models. The companion holds helpers that keep
 * no state between calls: attribute-id arrays for reading styled view attributes, integer
 * progression and floor-mod math, null-tolerant equality checks, a lenient `%s` formatter, and
 * escaping of Kotlin names read through a NameResolver. It also wires RxJava streams so that work
 * subscribes on the io scheduler and results arrive on the Android main thread, handing retry
 * policy to separate transformer and function classes.
 */
package app.util3

import android.os.Bundle
import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import app.addons.AddonUiModel
import app.addons.AddonsUiModel
import app.dashboard5.PaddingItemDecoration
import app.dashboard5.ResumeRetryFunction
import app.dashboard5.RetryWhenTransformer
import app.dashboard5.SingleRetryTransformer
import app.map.FragmentFactory
import app.mapper.ObservableMappers
import app.dashboard5.RetryOnErrorFunction
import com.bumptech.glide.load.EncodeStrategy
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.PlusOptions
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dashboard.addons.data.PlusOptionType
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import zendesk.chat.R as ChatR
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.renderer.KeywordStringsGenerated
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Implements Glide's ResourceEncoder for GifDrawable, so Glide can call encode to persist a
 * decoded GIF; the class has no fields, so one object can be shared.
 */
class AppUtils() : com.bumptech.glide.load.ResourceEncoder<com.bumptech.glide.load.resource.gif.GifDrawable> {

    /**
     * Writes the drawable's raw GIF bytes to file and reports true only when the copy completes;
     * the options are not consulted.
     */
    override fun encode(data: com.bumptech.glide.load.engine.Resource<com.bumptech.glide.load.resource.gif.GifDrawable>, file: File, options: com.bumptech.glide.load.Options): Boolean {
        // The resource is widened to a star projection before get(), then cast back to
        // GifDrawable; a resource holding anything else fails here with a ClassCastException
        // rather than returning false.
        val drawable = (data as com.bumptech.glide.load.engine.Resource<*>).get() as com.bumptech.glide.load.resource.gif.GifDrawable
        var success: Boolean
        try {
            // A read-only duplicate shares the bytes but has its own position and limit, so
            // writing it out leaves the drawable's own buffer position untouched for playback.
            val buffer = drawable.buffer.asReadOnlyBuffer()
            // Any IOException from the file write lands in the catch below; other exception types
            // are not caught and reach Glide's caller.
            com.bumptech.glide.util.ByteBufferUtil.toFile(buffer, file)
            success = true
        } catch (e: IOException) {
            // The warning is logged only when the GifEncoder tag is enabled at WARN, yet the
            // method returns false either way.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            success = false
        }
        return success
    }

    /**
     * SOURCE tells Glide to cache the original undecoded data, which matches encode writing the
     * drawable's source buffer unchanged.
     */
    override fun getEncodeStrategy(options: com.bumptech.glide.load.Options): EncodeStrategy = EncodeStrategy.SOURCE

    /**
     * Builds one AddonUiModel per entry in options.summary.addons, in list order, filling every
     * missing field with a default so the UI models never see a null for those fields. A null
     * options, summary or addons list yields an empty addon list, and a missing header yields
     * empty header and subtext strings.
     */
    fun mapPlusOptions(options: PlusOptions?): AddonsUiModel {
        val addons = mutableListOf<AddonUiModel>()
        // Each constructor argument falls back independently: lists become empty, text becomes "",
        // mandatoryPurchase becomes false, and a missing categoryId becomes a fresh random Long as
        // text, so two id-less items still get different ids. The three accessory fields are the
        // only ones passed on as null.
        options?.summary?.addons?.forEach {
            addons.add(
                AddonUiModel(
                    it.benefitDetails ?: run { emptyList() },
                    it.categoryId ?: run { randomId().toString() },
                    it.title ?: run { "" },
                    it.categoryContent ?: run { "" },
                    it.buttonObject?.title ?: run { "" },
                    it.textObject?.text ?: run { "" },
                    it.textObject?.meta?.subText ?: run { "" },
                    it.mandatoryPurchase ?: run { false },
                    it.actionLink ?: run { "" },
                    toPlusOptionType(it.type),
                    it.groupId ?: run { "" },
                    it.serviceId ?: run { "" },
                    it.offeringId ?: run { "" },
                    it.productId ?: run { "" },
                    it.accessoryDetails?.title?.text,
                    it.accessoryDetails?.action,
                    it.accessoryDetails?.description,
                )
            )
        }
        // Header text and subtext are read from options.summary.header and its meta, each falling
        // back to "" on its own.
        return AddonsUiModel(
            options?.summary?.header?.text ?: run { "" },
            options?.summary?.header?.meta?.subText ?: run { "" },
            addons,
        )
    }

    /**
     * Maps the response's type string to PlusOptionType by exact, case-sensitive match: "Data"
     * gives DATA, while "data", "DATA" or any unlisted value gives UNKNOWN, and null also gives
     * UNKNOWN.
     */
    fun toPlusOptionType(type: String?): PlusOptionType {
        if (
            type == null
        )
            return PlusOptionType.UNKNOWN
        else
            return when (type) {
                "Data" -> PlusOptionType.DATA
                "Calls" -> PlusOptionType.CALLS
                "Combo" -> PlusOptionType.COMBO
                "Unlimited_data" -> PlusOptionType.UNLIMITED_DATA
                else -> PlusOptionType.UNKNOWN
            }
    }

    /**
     * Appends one straight segment from the path's current point to (length, 0); offset and
     * progress do not change the segment drawn.
     */
    fun drawEdge(length: Float, offset: Float, progress: Float, path: com.google.android.material.shape.ShapePath) {
        path.lineTo(length, 0.0f)
    }

    companion object {

        @JvmField
        var instance: AppUtils? = null

        /** A fresh random id, for items that arrive without one. */
        @JvmStatic
        fun generateId(): java.util.UUID = java.util.UUID.randomUUID()


        /** Subscribes to [single] with the given success and error callbacks. */
        @JvmStatic
        fun <T : Any> subscribeWithCallbacks(single: Single<T>, onSuccess: io.reactivex.functions.Consumer<in T>, onError: io.reactivex.functions.Consumer<in Throwable>): Disposable =
            single.subscribe(onSuccess, onError)

        /**
         * Each array lists attribute ids in a fixed order; when such an array is passed to
         * obtainStyledAttributes, an attribute's position here is its index in the returned
         * TypedArray, so inserting or reordering entries shifts the indices any reader uses.
         * Entries mix framework ids, app ids and ids from the chat library's R.
         */
        @JvmField
        val APP_BAR_LAYOUT_ATTRS = intArrayOf(
                android.R.attr.background,
                android.R.attr.touchscreenBlocksFocus,
                android.R.attr.keyboardNavigationCluster,
                ChatR.attr.elevation,
                R.attr.expanded,
                R.attr.liftOnScroll,
                R.attr.liftOnScrollTargetViewId,
                R.attr.statusBarForeground,
        )

        /**
         * Three attributes, read at TypedArray indices 0, 1 and 2 in the order listed.
         */
        @JvmField
        val APP_BAR_LAYOUT_PARAMS_ATTRS = intArrayOf(
                R.attr.layout_scrollEffect,
                R.attr.layout_scrollFlags,
                R.attr.layout_scrollInterpolator,
        )

        @JvmField
        val BADGE_ATTRS = intArrayOf(
                R.attr.backgroundColor,
                R.attr.badgeGravity,
                R.attr.badgeRadius,
                R.attr.badgeTextColor,
                R.attr.badgeWidePadding,
                R.attr.badgeWithTextRadius,
                R.attr.horizontalOffset,
                R.attr.horizontalOffsetWithText,
                R.attr.maxCharacterCount,
                R.attr.number,
                R.attr.verticalOffset,
                R.attr.verticalOffsetWithText,
        )

        @JvmField
        val BOTTOM_NAVIGATION_ITEM_ATTRS = intArrayOf(
                android.R.attr.minHeight,
                R.attr.itemHorizontalTranslationEnabled,
        )

        /**
         * Mixes framework size limits and elevation with app-level behavior_ and inset attributes;
         * readers index into it by position, so maxWidth is 0 and shapeAppearanceOverlay is 18.
         */
        @JvmField
        val BOTTOM_SHEET_ATTRS = intArrayOf(
                android.R.attr.maxWidth,
                android.R.attr.maxHeight,
                android.R.attr.elevation,
                ChatR.attr.backgroundTint,
                R.attr.behavior_draggable,
                R.attr.behavior_expandedOffset,
                R.attr.behavior_fitToContents,
                R.attr.behavior_halfExpandedRatio,
                R.attr.behavior_hideable,
                R.attr.behavior_peekHeight,
                R.attr.behavior_saveFlags,
                R.attr.behavior_skipCollapsed,
                R.attr.gestureInsetBottomIgnored,
                R.attr.paddingBottomSystemWindowInsets,
                R.attr.paddingLeftSystemWindowInsets,
                R.attr.paddingRightSystemWindowInsets,
                R.attr.paddingTopSystemWindowInsets,
                R.attr.shapeAppearance,
                R.attr.shapeAppearanceOverlay,
        )

        @JvmField
        val CARD_VIEW_ATTRS = intArrayOf(
                android.R.attr.minWidth,
                android.R.attr.minHeight,
                R.attr.cardBackgroundColor,
                R.attr.cardCornerRadius,
                R.attr.cardElevation,
                R.attr.cardMaxElevation,
                R.attr.cardPreventCornerOverlap,
                R.attr.cardUseCompatPadding,
                R.attr.contentPadding,
                R.attr.contentPaddingBottom,
                R.attr.contentPaddingLeft,
                R.attr.contentPaddingRight,
                R.attr.contentPaddingTop,
        )

        /**
         * The longest list of chip attributes; textAppearance sits at index 0 and showMotionSpec
         * near the end, so any lookup by position depends on this exact order.
         */
        @JvmField
        val CHIP_ATTRS = intArrayOf(
                android.R.attr.textAppearance,
                android.R.attr.textSize,
                android.R.attr.textColor,
                android.R.attr.ellipsize,
                android.R.attr.maxWidth,
                android.R.attr.text,
                android.R.attr.checkable,
                R.attr.checkedIcon,
                R.attr.checkedIconEnabled,
                R.attr.checkedIconTint,
                R.attr.checkedIconVisible,
                R.attr.chipBackgroundColor,
                R.attr.chipCornerRadius,
                R.attr.chipEndPadding,
                R.attr.chipIcon,
                R.attr.chipIconEnabled,
                R.attr.chipIconSize,
                R.attr.chipIconTint,
                R.attr.chipIconVisible,
                R.attr.chipMinHeight,
                R.attr.chipMinTouchTargetSize,
                R.attr.chipStartPadding,
                R.attr.chipStrokeColor,
                R.attr.chipStrokeWidth,
                R.attr.chipSurfaceColor,
                ChatR.attr.closeIcon,
                R.attr.closeIconEnabled,
                R.attr.closeIconEndPadding,
                R.attr.closeIconSize,
                R.attr.closeIconStartPadding,
                R.attr.closeIconTint,
                R.attr.closeIconVisible,
                R.attr.ensureMinTouchTargetSize,
                R.attr.hideMotionSpec,
                R.attr.iconEndPadding,
                R.attr.iconStartPadding,
                R.attr.rippleColor,
                R.attr.shapeAppearance,
                R.attr.shapeAppearanceOverlay,
                R.attr.showMotionSpec,
                R.attr.textEndPadding,
                R.attr.textStartPadding,
        )

        @JvmField
        val CHIP_GROUP_ATTRS = intArrayOf(
                R.attr.checkedChip,
                R.attr.chipSpacing,
                R.attr.chipSpacingHorizontal,
                R.attr.chipSpacingVertical,
                R.attr.selectionRequired,
                R.attr.singleLine,
                R.attr.singleSelection,
        )

        @JvmField
        val CLOCK_FACE_ATTRS = intArrayOf(
                R.attr.clockFaceBackgroundColor,
                R.attr.clockNumberTextColor,
        )

        @JvmField
        val CLOCK_HAND_ATTRS = intArrayOf(
                R.attr.clockHandColor,
                R.attr.materialCircleRadius,
                R.attr.selectorSize,
        )

        @JvmField
        val COLLAPSING_TOOLBAR_ATTRS = intArrayOf(
                R.attr.collapsedTitleGravity,
                R.attr.collapsedTitleTextAppearance,
                R.attr.collapsedTitleTextColor,
                R.attr.contentScrim,
                R.attr.expandedTitleGravity,
                R.attr.expandedTitleMargin,
                R.attr.expandedTitleMarginBottom,
                R.attr.expandedTitleMarginEnd,
                R.attr.expandedTitleMarginStart,
                R.attr.expandedTitleMarginTop,
                R.attr.expandedTitleTextAppearance,
                R.attr.expandedTitleTextColor,
                R.attr.extraMultilineHeightEnabled,
                R.attr.forceApplySystemWindowInsetTop,
                R.attr.maxLines,
                R.attr.scrimAnimationDuration,
                R.attr.scrimVisibleHeightTrigger,
                R.attr.statusBarScrim,
                ChatR.attr.title,
                R.attr.titleCollapseMode,
                R.attr.titleEnabled,
                R.attr.titlePositionInterpolator,
                R.attr.toolbarId,
        )

        @JvmField
        val COLLAPSING_TOOLBAR_PARAMS_ATTRS = intArrayOf(
                R.attr.layout_collapseMode,
                R.attr.layout_collapseParallaxMultiplier,
        )

        /**
         * Shares behavior_autoHide at index 0 with FAB_BEHAVIOR_ATTRS, then adds
         * behavior_autoShrink at index 1.
         */
        @JvmField
        val EXTENDED_FAB_BEHAVIOR_ATTRS = intArrayOf(
                R.attr.behavior_autoHide,
                R.attr.behavior_autoShrink,
        )

        @JvmField
        val FAB_ATTRS = intArrayOf(
                android.R.attr.enabled,
                ChatR.attr.backgroundTint,
                ChatR.attr.backgroundTintMode,
                R.attr.borderWidth,
                ChatR.attr.elevation,
                R.attr.ensureMinTouchTargetSize,
                R.attr.fabCustomSize,
                R.attr.fabSize,
                R.attr.hideMotionSpec,
                R.attr.hoveredFocusedTranslationZ,
                R.attr.maxImageSize,
                R.attr.pressedTranslationZ,
                R.attr.rippleColor,
                R.attr.shapeAppearance,
                R.attr.shapeAppearanceOverlay,
                R.attr.showMotionSpec,
                R.attr.useCompatPadding,
        )

        @JvmField
        val FAB_BEHAVIOR_ATTRS = intArrayOf(
                R.attr.behavior_autoHide,
        )

        @JvmField
        val FLOW_LAYOUT_ATTRS = intArrayOf(
                android.R.attr.gravity,
                R.attr.flChildSpacing,
                R.attr.flChildSpacingForLastRow,
                R.attr.flFlow,
                R.attr.flMaxRows,
                R.attr.flMinChildSpacing,
                R.attr.flRowSpacing,
                R.attr.flRowVerticalGravity,
                R.attr.flRtl,
                R.attr.itemSpacing,
                R.attr.lineSpacing,
        )

        @JvmField
        val FOREGROUND_ATTRS = intArrayOf(
                android.R.attr.foreground,
                android.R.attr.foregroundGravity,
                R.attr.foregroundInsidePadding,
        )

        @JvmField
        val INSET_ATTRS = intArrayOf(
                R.attr.backgroundInsetBottom,
                R.attr.backgroundInsetEnd,
                R.attr.backgroundInsetStart,
                R.attr.backgroundInsetTop,
        )

        @JvmField
        val INPUT_TYPE_ATTRS = intArrayOf(
                android.R.attr.inputType,
        )

        @JvmField
        val MATERIAL_BUTTON_ATTRS = intArrayOf(
                android.R.attr.background,
                android.R.attr.insetLeft,
                android.R.attr.insetRight,
                android.R.attr.insetTop,
                android.R.attr.insetBottom,
                android.R.attr.checkable,
                ChatR.attr.backgroundTint,
                ChatR.attr.backgroundTintMode,
                R.attr.cornerRadius,
                ChatR.attr.elevation,
                ChatR.attr.icon,
                R.attr.iconGravity,
                R.attr.iconPadding,
                R.attr.iconSize,
                ChatR.attr.iconTint,
                ChatR.attr.iconTintMode,
                R.attr.rippleColor,
                R.attr.shapeAppearance,
                R.attr.shapeAppearanceOverlay,
                R.attr.strokeColor,
                R.attr.strokeWidth,
        )

        @JvmField
        val TOGGLE_GROUP_ATTRS = intArrayOf(
                R.attr.checkedButton,
                R.attr.selectionRequired,
                R.attr.singleSelection,
        )

        @JvmField
        val CALENDAR_ATTRS = intArrayOf(
                android.R.attr.windowFullscreen,
                R.attr.dayInvalidStyle,
                R.attr.daySelectedStyle,
                R.attr.dayStyle,
                R.attr.dayTodayStyle,
                R.attr.nestedScrollable,
                R.attr.rangeFillColor,
                R.attr.yearSelectedStyle,
                R.attr.yearStyle,
                R.attr.yearTodayStyle,
        )

        @JvmField
        val MENU_ITEM_ATTRS = intArrayOf(
                android.R.attr.insetLeft,
                android.R.attr.insetRight,
                android.R.attr.insetTop,
                android.R.attr.insetBottom,
                R.attr.itemFillColor,
                R.attr.itemShapeAppearance,
                R.attr.itemShapeAppearanceOverlay,
                R.attr.itemStrokeColor,
                R.attr.itemStrokeWidth,
                R.attr.itemTextColor,
        )

        @JvmField
        val MATERIAL_CARD_ATTRS = intArrayOf(
                android.R.attr.checkable,
                R.attr.cardForegroundColor,
                R.attr.checkedIcon,
                R.attr.checkedIconMargin,
                R.attr.checkedIconSize,
                R.attr.checkedIconTint,
                R.attr.rippleColor,
                R.attr.shapeAppearance,
                R.attr.shapeAppearanceOverlay,
                R.attr.state_dragged,
                R.attr.strokeColor,
                R.attr.strokeWidth,
        )

        /**
         * Holds the same two ids in the same order as RADIO_BUTTON_ATTRS, so both widgets read
         * buttonTint at 0 and useMaterialThemeColors at 1.
         */
        @JvmField
        val CHECKBOX_ATTRS = intArrayOf(
                ChatR.attr.buttonTint,
                R.attr.useMaterialThemeColors,
        )

        @JvmField
        val RADIO_BUTTON_ATTRS = intArrayOf(
                ChatR.attr.buttonTint,
                R.attr.useMaterialThemeColors,
        )

        @JvmField
        val SHAPEABLE_IMAGE_ATTRS = intArrayOf(
                R.attr.shapeAppearance,
                R.attr.shapeAppearanceOverlay,
        )

        /**
         * Lists the framework lineHeight and the chat library's lineHeight as separate entries;
         * they are different resource ids, so each gets its own TypedArray slot.
         */
        @JvmField
        val LINE_HEIGHT_TEXT_ATTRS = intArrayOf(
                android.R.attr.letterSpacing,
                android.R.attr.lineHeight,
                ChatR.attr.lineHeight,
        )

        @JvmField
        val TEXT_APPEARANCE_LINE_HEIGHT_ATTRS = intArrayOf(
                android.R.attr.textAppearance,
                android.R.attr.lineHeight,
                ChatR.attr.lineHeight,
        )

        @JvmField
        val TOOLBAR_ATTRS = intArrayOf(
                R.attr.navigationIconTint,
                R.attr.subtitleCentered,
                R.attr.titleCentered,
        )

        @JvmField
        val DIVIDER_ATTRS = intArrayOf(
                android.R.attr.height,
                android.R.attr.width,
                android.R.attr.color,
                R.attr.marginHorizontal,
                R.attr.shapeAppearance,
        )

        @JvmField
        val NAVIGATION_BAR_ATTRS = intArrayOf(
                ChatR.attr.backgroundTint,
                ChatR.attr.elevation,
                R.attr.itemActiveIndicatorStyle,
                R.attr.itemBackground,
                R.attr.itemIconSize,
                R.attr.itemIconTint,
                R.attr.itemPaddingBottom,
                R.attr.itemPaddingTop,
                R.attr.itemRippleColor,
                R.attr.itemTextAppearanceActive,
                R.attr.itemTextAppearanceInactive,
                R.attr.itemTextColor,
                R.attr.labelVisibilityMode,
                R.attr.menu,
        )

        @JvmField
        val CIRCLE_RADIUS_ATTRS = intArrayOf(
                R.attr.materialCircleRadius,
        )

        @JvmField
        val OVERLAP_TOP_ATTRS = intArrayOf(
                R.attr.behavior_overlapTop,
        )

        @JvmField
        val SHAPE_APPEARANCE_ATTRS = intArrayOf(
                R.attr.cornerFamily,
                R.attr.cornerFamilyBottomLeft,
                R.attr.cornerFamilyBottomRight,
                R.attr.cornerFamilyTopLeft,
                R.attr.cornerFamilyTopRight,
                R.attr.cornerSize,
                R.attr.cornerSizeBottomLeft,
                R.attr.cornerSizeBottomRight,
                R.attr.cornerSizeTopLeft,
                R.attr.cornerSizeTopRight,
        )

        @JvmField
        val SNACKBAR_ATTRS = intArrayOf(
                android.R.attr.maxWidth,
                R.attr.actionTextColorAlpha,
                R.attr.animationMode,
                R.attr.backgroundOverlayColorAlpha,
                ChatR.attr.backgroundTint,
                ChatR.attr.backgroundTintMode,
                ChatR.attr.elevation,
                R.attr.maxActionInlineWidth,
        )

        @JvmField
        val NOTIFICATION_ATTRS = intArrayOf(
                android.R.attr.icon,
                android.R.attr.layout,
                android.R.attr.text,
        )

        @JvmField
        val TAB_LAYOUT_ATTRS = intArrayOf(
                R.attr.tabBackground,
                R.attr.tabContentStart,
                R.attr.tabGravity,
                R.attr.tabIconTint,
                R.attr.tabIconTintMode,
                R.attr.tabIndicator,
                R.attr.tabIndicatorAnimationDuration,
                R.attr.tabIndicatorAnimationMode,
                R.attr.tabIndicatorColor,
                R.attr.tabIndicatorFullWidth,
                R.attr.tabIndicatorGravity,
                R.attr.tabIndicatorHeight,
                R.attr.tabInlineLabel,
                R.attr.tabMaxWidth,
                R.attr.tabMinWidth,
                R.attr.tabMode,
                R.attr.tabPadding,
                R.attr.tabPaddingBottom,
                R.attr.tabPaddingEnd,
                R.attr.tabPaddingStart,
                R.attr.tabPaddingTop,
                R.attr.tabRippleColor,
                R.attr.tabSelectedTextColor,
                R.attr.tabTextAppearance,
                R.attr.tabTextColor,
                R.attr.tabUnboundedRipple,
        )

        @JvmField
        val TEXT_APPEARANCE_ATTRS = intArrayOf(
                android.R.attr.textSize,
                android.R.attr.typeface,
                android.R.attr.textStyle,
                android.R.attr.textColor,
                android.R.attr.textColorHint,
                android.R.attr.textColorLink,
                android.R.attr.shadowColor,
                android.R.attr.shadowDx,
                android.R.attr.shadowDy,
                android.R.attr.shadowRadius,
                android.R.attr.fontFamily,
                android.R.attr.textFontWeight,
                ChatR.attr.fontFamily,
                ChatR.attr.fontVariationSettings,
                ChatR.attr.textAllCaps,
                R.attr.textLocale,
        )

        @JvmField
        val TEXT_INPUT_FOCUSED_ATTRS = intArrayOf(
                R.attr.textInputLayoutFocusedRectEnabled,
        )

        /**
         * Framework attributes come first (enabled through hint at indices 0 to 4), followed by
         * the app's box, counter, icon, error, helper, hint, placeholder, prefix, shape and suffix
         * attributes.
         */
        @JvmField
        val TEXT_INPUT_LAYOUT_ATTRS = intArrayOf(
                android.R.attr.enabled,
                android.R.attr.textColorHint,
                android.R.attr.maxWidth,
                android.R.attr.minWidth,
                android.R.attr.hint,
                R.attr.boxBackgroundColor,
                R.attr.boxBackgroundMode,
                R.attr.boxCollapsedPaddingTop,
                R.attr.boxCornerRadiusBottomEnd,
                R.attr.boxCornerRadiusBottomStart,
                R.attr.boxCornerRadiusTopEnd,
                R.attr.boxCornerRadiusTopStart,
                R.attr.boxStrokeColor,
                R.attr.boxStrokeErrorColor,
                R.attr.boxStrokeWidth,
                R.attr.boxStrokeWidthFocused,
                R.attr.counterEnabled,
                R.attr.counterMaxLength,
                R.attr.counterOverflowTextAppearance,
                R.attr.counterOverflowTextColor,
                R.attr.counterTextAppearance,
                R.attr.counterTextColor,
                R.attr.endIconCheckable,
                R.attr.endIconContentDescription,
                R.attr.endIconDrawable,
                R.attr.endIconMode,
                R.attr.endIconTint,
                R.attr.endIconTintMode,
                R.attr.errorContentDescription,
                R.attr.errorEnabled,
                R.attr.errorIconDrawable,
                R.attr.errorIconTint,
                R.attr.errorIconTintMode,
                R.attr.errorTextAppearance,
                R.attr.errorTextColor,
                R.attr.expandedHintEnabled,
                R.attr.helperText,
                R.attr.helperTextEnabled,
                R.attr.helperTextTextAppearance,
                R.attr.helperTextTextColor,
                R.attr.hintAnimationEnabled,
                R.attr.hintEnabled,
                R.attr.hintTextAppearance,
                R.attr.hintTextColor,
                R.attr.passwordToggleContentDescription,
                R.attr.passwordToggleDrawable,
                R.attr.passwordToggleEnabled,
                R.attr.passwordToggleTint,
                R.attr.passwordToggleTintMode,
                R.attr.placeholderText,
                R.attr.placeholderTextAppearance,
                R.attr.placeholderTextColor,
                R.attr.prefixText,
                R.attr.prefixTextAppearance,
                R.attr.prefixTextColor,
                R.attr.shapeAppearance,
                R.attr.shapeAppearanceOverlay,
                R.attr.startIconCheckable,
                R.attr.startIconContentDescription,
                R.attr.startIconDrawable,
                R.attr.startIconTint,
                R.attr.startIconTintMode,
                R.attr.suffixText,
                R.attr.suffixTextAppearance,
                R.attr.suffixTextColor,
        )

        @JvmField
        val THEME_ENFORCEMENT_ATTRS = intArrayOf(
                android.R.attr.textAppearance,
                R.attr.enforceMaterialTheme,
                R.attr.enforceTextAppearance,
        )

        /**
         * A single shared encoder created when the companion loads; since AppUtils keeps no state,
         * callers may reuse it.
         */
        @JvmField
        val DEFAULT = AppUtils()

        /**
         * Reads the string stored at index in the resolver's table and turns it into a Name;
         * guessByFirstCharacter makes a special name when the string starts with '<' and an
         * ordinary identifier otherwise.
         */
        @JvmStatic
        fun nameAt(resolver: NameResolver, index: Int): Name = Name.guessByFirstCharacter(resolver.getString(index))

        /**
         * Returns the last value an integer progression from start toward end with the given step
         * actually reaches. For example, start 0, end 10, step 3 reaches 0, 3, 6, 9:
         * floorMod(10,3)=1, floorMod(0,3)=0, the difference 1 mod 3 is 1, and 10-1 gives 9.
         */
        @JvmStatic
        fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {
            // With a positive step and start at or past end, end itself is returned. Otherwise the
            // end is pulled back by how far it overshoots the step grid anchored at start: start
            // 1, end 10, step 3 gives residues 1 and 1, difference 0, so 10 is reached exactly.
            step > 0 -> if (start >= end) end else end - floorModInt(floorModInt(end, step) - floorModInt(start, step), step)
            // Mirrors the positive case with the step negated, so floorModInt always receives a
            // positive divisor. For example, start 10, end 2, step -3: floorMod(10,3)=1,
            // floorMod(2,3)=2, (1-2) floor-mod 3 is 2, and 2+2 gives 4, the last of 10, 7, 4.
            step < 0 -> if (start <= end) end else end + floorModInt(floorModInt(start, -step) - floorModInt(end, -step), -step)
            else -> throw IllegalArgumentException("Step is zero.")
        }

        /**
         * Treats two Litho Equivalence values as matching when they are the same reference, and
         * otherwise defers to a.isEquivalentTo(b). Two nulls match, while exactly one null never
         * does.
         */
        @JvmStatic
        fun isSameOrEqual(a: com.facebook.litho.Equivalence<Any?>?, b: com.facebook.litho.Equivalence<Any?>?): Boolean {
            return when {
                a === b -> true
                a == null || b == null -> false
                else -> a.isEquivalentTo(b)
            }
        }

        /**
         * Replaces each `%s` in [template] with the next argument; arguments left over are
         * appended in square brackets. Arguments whose toString() throws are rendered as a
         * placeholder describing the failure. Null arguments in [args] are replaced in place.
         */
        @JvmStatic
        fun formatMessage(template: String?, vararg args: Any?): String {
            // The vararg array itself is overwritten with each argument's string form, so a Java
            // caller that passes an existing Object[] will see its elements replaced.
            @Suppress("UNCHECKED_CAST")
            val safeArgs = args as Array<Any?>
            for (index in safeArgs.indices) {
                // Converts every argument to text before any formatting, so a failing toString is
                // caught once here and the second loop only appends strings.
                safeArgs[index] = when (val arg = safeArgs[index]) {
                    null -> "null"
                    else -> try {
                        arg.toString()
                    } catch (e: Exception) {
                        // Builds the identity form, class name plus '@' plus the identity hash in
                        // hex, without calling the argument's own toString, which just threw.
                        val objectToString = arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                        // Logs the failure at WARNING under a fixed logger name, then renders a
                        // placeholder of the form <Class@hash threw ExceptionClass> in place of
                        // the argument.
                        Logger.getLogger("com.google.common.base.Strings")
                                .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<$objectToString threw ${e.javaClass.name}>"
                    }
                }
            }
            // A null template becomes the literal text "null" through Kotlin's null-safe toString,
            // so formatting never fails on a missing template.
            val className = template.toString()
            // Preallocates the template length plus 16 characters per argument; the builder still
            // grows if the strings are longer.
            val builder = StringBuilder(className.length + 16 * safeArgs.size)
            var templateStart = 0
            var i = 0
            while (i < safeArgs.size) {
                // Searches for the next %s at or after templateStart; the loop stops at whichever
                // runs out first, the placeholders or the arguments.
                val placeholderStart = className.indexOf("%s", templateStart)
                if (placeholderStart == -1) break
                // Copies the literal text between the previous placeholder and this one, then the
                // argument, then skips the two characters of %s.
                builder.append(className, templateStart, placeholderStart)
                builder.append(safeArgs[i++])
                templateStart = placeholderStart + 2
            }
            // Appends whatever follows the last consumed placeholder; any unmatched %s in that
            // tail stays as literal text.
            builder.append(className, templateStart, className.length)
            // Arguments left over are appended in a bracket list. For example, "a %s b" with
            // arguments x, 5 and null yields "a x b [5, null]".
            if (i < safeArgs.size) {
                builder.append(" [").append(safeArgs[i++])
                while (i < safeArgs.size) {
                    builder.append(", ").append(safeArgs[i++])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * Returns x mod y with the sign of y when y is positive, e.g. -7 mod 3 gives a remainder
         * of -1, which is raised to 2. A y of 0 throws ArithmeticException from the % operator.
         */
        @JvmStatic
        fun floorModInt(x: Int, y: Int): Int {
            val r = x % y
            return if (r < 0) r + y else r
        }

        /**
         * Same rule as floorModInt on Long values: -7L mod 3L gives 2L, and a y of 0 throws
         * ArithmeticException.
         */
        @JvmStatic
        fun floorModLong(x: Long, y: Long): Long {
            val r = x % y
            return if (r < 0L) r + y else r
        }

        /**
         * Packs the department name and the optional instrumentation data into a Bundle and asks
         * the factory to create fragment 2001 with the flag false. The value createFragment
         * returns is discarded here.
         */
        @JvmStatic
        fun logDepartmentEvent(fragmentFactory: FragmentFactory, department: String = "General", instrumentationParents: ArrayList<String>? = null, instrumentationTags: HashMap<String, Any>? = null) {
            val bundle = Bundle().apply {
                // The department key is always present and defaults to "General"; the two
                // instrumentation keys are added only when their arguments are non-null, so
                // readers must treat them as optional.
                putString("department", department)
                instrumentationParents?.let {
                    putStringArrayList("instrumentation_parents", it)
                }
                instrumentationTags?.let {
                    putSerializable("instrumentation_tags", it)
                }
            }
            fragmentFactory.createFragment(2001, false, bundle)
        }

        /**
         * Returns the name's text wrapped in backticks when it is a Kotlin keyword or contains any
         * character other than letters, digits and '_'. For example, "class" becomes `class`,
         * "my-name" becomes `my-name`, and "foo_1" stays unchanged.
         */
        @JvmStatic
        fun escapeIdentifier(e: Name): String {
            val s = e.asString()

            fun isKeyword(s: String): Boolean {
                return KeywordStringsGenerated.KEYWORDS.contains(s)
            }
            // The keyword check runs first, and the character scan runs only when the name is not
            // a keyword. An empty name passes the scan, because all{} is true for an empty string,
            // so it is returned unescaped.
            var escapeIdentifier = isKeyword(s) || run {
                !s.all { it.isLetterOrDigit() || it == '_' }
            }
            var escaped = e.asString()

            if (escapeIdentifier) {
                escaped = "`$escaped`"
            }

            return escaped
        }

        /**
         * Joins the segments with '.' after escaping each one on its own, so [foo, in] becomes
         * foo.`in`; an empty list gives an empty string.
         */
        @JvmStatic
        fun joinPath(pathSegments: List<Name>): String {
            val builder = StringBuilder()
            pathSegments.forEach { segment ->
                    if (builder.isNotEmpty()) builder.append(".")
                    builder.append(escapeIdentifier(segment))
                }
            return builder.toString()
        }

        @JvmStatic
        fun flatMapValues(o: Observable<Any>): Observable<Any> {
            // Each upstream item is mapped through ObservableMappers.FLATTEN, and the Observables
            // it yields are merged into one stream.
            return o.flatMap(ObservableMappers.FLATTEN)
        }

        /**
         * Wraps SingleRetryTransformer with windowStart, 3 by default. The cast to the caller's T
         * is unchecked, so it relies on that transformer passing values through with their type
         * unchanged.
         */
        @JvmStatic
        fun <T> createSingleRetry(windowStart: Long = 3): SingleTransformer<T, T> {
            return SingleRetryTransformer(windowStart) as SingleTransformer<T, T>
        }

        @JvmStatic
        fun <T> subscribeOnMain(
            o: Observable<T>,
            onNext: (T) -> Unit,
            onError: (Throwable) -> Unit,
            windowStart: Long
        ): Disposable {
            // subscribeOn(io) moves the upstream subscription onto the io scheduler wherever it
            // sits in the chain, while observeOn(main) makes the retry transformer and both
            // callbacks run on the Android main thread.
            return o.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RetryWhenTransformer(windowStart) as io.reactivex.ObservableTransformer<T, T>)
                .subscribe(onNext, onError)
        }

        @JvmStatic
        fun <T> subscribeSingleWithRetry(
            single: Single<T>,
            onNext: (T) -> Unit,
            onError: (Throwable) -> Unit,
            windowStart: Long = 3
        ): Disposable {
            // Results are delivered on the main thread and the subscription runs on io. The
            // scheduled Single is handed to ResumeRetryFunction together with windowStart, which
            // defaults to 3, and retryWhen resubscribes according to the Publisher it returns.
            return single.observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeOn(
                Schedulers.io()
            ).let { scheduled ->
                scheduled.retryWhen(
                    ResumeRetryFunction(windowStart, scheduled) as io.reactivex.functions.Function<io.reactivex.Flowable<Throwable>, org.reactivestreams.Publisher<*>>
                )
            }.subscribe(
                onNext,
                onError,
            )
        }

        /**
         * Loads the named class through the given loader without running its static initializers
         * and returns null only when the class cannot be found; other errors from loading still
         * propagate.
         */
        @JvmStatic
        fun loadClassOrNull(loader: ClassLoader, fqName: String): Class<*>? {
            val clazz = try {
                Class.forName(/* name = */ fqName, /* initialize = */ false, /* loader = */ loader)
            } catch (e: ClassNotFoundException) {
                null
            }
            return clazz
        }

        /** Returns the code whose zero-based position equals [value], falling back to 1. */
        @JvmStatic
        fun findMatchingValue(value: Int): Int {
            // Looks for the code whose value minus one equals value, so 0, 1 and 2 map to 1, 2 and
            // 3; any other input, such as -1 or 5, falls through to 1.
            val values = intArrayOf(1, 2, 3)

            for (it in values) {
                if (it - 1 == value) return it
            }

            return 1
        }

        @JvmStatic
        fun delayCompletable(
            delay: Long,
            completable: Completable
        ): CompletableSource {

            // Runs the completable on io and completes on the main thread. retryWhen receives the
            // original unscheduled completable and the delay through RetryOnErrorFunction, which
            // decides whether and when to resubscribe.
            return completable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryOnErrorFunction(delay, completable) as io.reactivex.functions.Function<io.reactivex.Flowable<Throwable>, org.reactivestreams.Publisher<*>>)

        }

        @JvmStatic
        fun createDelayTransformer(delay: Long = 3): CompletableTransformer {
            // Adapts delayCompletable into a transformer for compose(); each upstream Completable
            // gets its own RetryOnErrorFunction with the same delay, 3 by default.
            return CompletableTransformer { observable -> delayCompletable(delay, observable) }
        }

        /** Subscribes on io and completes on the main thread. */
        @JvmStatic
        fun applyCompletableSchedulers(): CompletableTransformer =
            CompletableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

        /**
         * Adds a new PaddingItemDecoration with the given four values, each defaulting to 0f.
         * Every call adds one more decoration, and RecyclerView sums the offsets of all its
         * decorations, so repeated calls stack padding.
         */
        @JvmStatic
        fun addPaddingDecoration(
            view: RecyclerView,
            left: Float = 0f,
            top: Float = 0f,
            right: Float = 0f,
            bottom: Float = 0f,
        ) {
            view.addItemDecoration(PaddingItemDecoration(left, top, right, bottom))
        }

        /** Adds [disposable] to [disposables], so it is disposed with them; returns it. */
        @JvmStatic
        @JvmName("addToDisposables")
        fun addTo(disposable: Disposable, disposables: CompositeDisposable): Disposable {
            // The same disposable object is returned, so the call can be chained from a
            // subscribe(...) expression while the composite takes over disposing it.
            disposables.add(disposable)
            return disposable
        }

        /**
         * The extension form of the function above. It compiles to the same JVM signature,
         * addTo(Disposable, CompositeDisposable), which is why the other one is renamed
         * addToDisposables for Java.
         */
        @JvmStatic
        fun Disposable.addTo(disposable: CompositeDisposable): Disposable {
            disposable.add(this)
            return this
        }

        /**
         * Throws IllegalStateException naming the type when value is null and otherwise does
         * nothing. For a local or anonymous class, canonicalName is null, so the message begins
         * with "null".
         */
        @JvmStatic
        fun requireSet(value: Any?, type: Class<*>) {
            if (value == null) {
                throw IllegalStateException(type.canonicalName + " must be set")
            }
        }

        @JvmStatic
        fun removeAllItemDecorations(view: RecyclerView) {
            val decorations = view.itemDecorationCount
            if (decorations == 0) return
            // Removes from the last index down to 0, so each removal leaves the lower indices
            // still valid. Removing upward from 0 would shift the remaining decorations and skip
            // every other one.
            for (i in decorations - 1 downTo 0) {
                view.removeItemDecorationAt(i)
            }
        }

        /**
         * Checks only the upper bound, so toIndex equal to size passes as an exclusive end.
         * Negative values and a fromIndex are not checked here.
         */
        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }

        @JvmStatic
        fun isEqualOrNull(a: Any?, b: Any?): Boolean {
            // Two nulls are equal through the identity check, and a single null is never equal.
            // Otherwise a's equals decides, so the result can depend on argument order if the two
            // equals methods disagree.
            return a === b || (a != null && a == b)
        }

        /**
         * Gives the same results as isEqualOrNull: identity first, then false if either side is
         * null, then a's equals.
         */
        @JvmStatic
        fun areEqual(convention: Any?, other: Any?): Boolean {
            if (convention === other) return true
            if (convention == null || other == null) return false
            return convention == other
        }

        /**
         * Takes the upper 64 bits of a random version-4 UUID. The value can be negative, and
         * because the UUID fixes its version bits inside these bits, not all 64 are random.
         */
        @JvmStatic
        fun randomId(): Long = UUID.randomUUID().mostSignificantBits

        @JvmStatic
        fun classIdAt(c: NameResolver, index: Int): ClassId {
            // Builds a ClassId from the qualified class name stored at index, passing along
            // whether the resolver marks that class as local.
            return (ClassId.Companion as ClassId.Companion).fromString(c.getQualifiedClassName(index), c.isLocalClassName(index))
        }

        /**
         * Returns value2 only when value1 is strictly greater, so equal inputs give value1. With
         * NaN, minFloat(NaN, 1f) gives NaN but minFloat(1f, NaN) gives 1f, because every
         * comparison with NaN is false.
         */
        @JvmStatic
        fun minFloat(value1: Float, value2: Float): Float = if (value1 > value2) value2 else value1

        /**
         * Returns value2 only when value1 is strictly smaller, so equal inputs, including 0f and
         * -0f, give value1. As with minFloat, a NaN is returned only when it is the first
         * argument.
         */
        @JvmStatic
        fun maxFloat(value1: Float, value2: Float): Float = if (value1 < value2) value2 else value1

        /**
         * Returns true for two nulls and false when exactly one side is null, because Kotlin's ==
         * already checks for null before calling equals.
         */
        @JvmStatic
        fun equalsNullSafe(value1: Any?, value2: Any?) = value1 === value2 || value1 == value2

        // The offset keeps the truncating cast a ceiling for values above -16384.
        @JvmStatic
        fun ceilToInt(value: Float): Int = (value + 16384.999999999996).toInt() - 16384

        // The offset keeps the truncating cast a floor for values above -16384.
        @JvmStatic
        fun floorToInt(value: Float): Int = (value + 16384.0).toInt() - 16384
    }
}
