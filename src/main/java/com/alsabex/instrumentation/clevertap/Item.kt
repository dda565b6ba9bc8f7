package com.alsabex.instrumentation.clevertap

import android.content.Context
import androidx.annotation.StringRes
import com.alsabex.selfcare.tw.R

/**
 * Enum of tracked items, each tied to a string resource. The tracked value is the resolved text,
 * not the constant name: renaming a constant leaves the value unchanged, while editing or
 * translating the resource changes it. Entries without a description are known only by their name
 * and resource.
 */
enum class Item(@param:StringRes private val resValue: Int) {

    /**
     * First page of insurance details
     */
    InsRoot(R.string.ct_what_ins_root),

    /**
     * See how it works (when multi sims in dashboard)
     */
    InsLearnMore(R.string.ct_what_ins_learn_more),

    /**
     * Next (to view product details)
     */
    InsRootNext(R.string.ct_what_ins_root_next),

    /**
     * Fill in full name, onto page 2 (device information)
     */
    InsDevInfo(R.string.ct_what_ins_dev_info),

    /**
     * Next (to drilldown to phone detail selection)
     */
    InsDevInfoNext(R.string.ct_what_ins_dev_info_next),

    /**
     * Confirm pay (Soltavia webview)
     */
    SoltaviaConfirmPay(R.string.ct_what_soltavia_confirm_pay),

    /**
     * Drilldown to item charge details
     */
    BillsICExpand(R.string.ct_what_bills_ic_expand),

    /**
     * Click from Pay Bill button from dashboard
     */
    BillsClickFromDashboard(R.string.ct_what_bills_click_from_dashboard),

    /**
     * Change credit card (from manage auto bill payment)
     */
    BillsChangeCC(R.string.ct_what_bills_change_cc),

    /**
     * Cancel change credit card (from manage auto bill payment)
     */
    BillsChangeCCCancel(R.string.ct_what_bills_cancel_change_cc),

    /**
     * Change the email address for e-bill.
     */
    BillsChangeEmail(R.string.ct_what_bills_change_email),

    /**
     * Send the e-bill by email.
     */
    BillsSendEmail(R.string.ct_what_bills_send_email),

    /**
     * View invoice as PDF
     */
    BillsViewPdf(R.string.ct_what_bills_view_pdf),

    /**
     * Clicking on boost button edit text field
     */
    VasBoostClick(R.string.ct_what_vas_boost_click),

    /**
     * Clicking on boost button click button
     */
    VasBoostBuy(R.string.ct_what_vas_boost_buy),

    /**
     * Adding an addon on the add on catalogue screen
     */
    VasAddonSub(R.string.ct_what_vas_ao_sub),

    /**
     * Unsubscribing to addon (deleting it)
     */
    VasAddonUnsub(R.string.ct_what_vas_ao_unsub),

    /**
     * Closing the product details screen for an addon/boost
     */
    VasProductClose(R.string.ct_what_vas_product_close),

    /**
     * "View more details" button in add-on catalog (revamp)
     */
    VasRevampAddonSeeMore(R.string.ct_what_revamp_vas_addon_seemore),

    /**
     * When user manually switches autoboost to "Off"
     */
    SettingsAutoboostOff(R.string.ct_what_settings_autoboost_off),

    /**
     * When user manually switches autoboost to "On"
     */
    SettingsAutoboostOn(R.string.ct_what_settings_autoboost_on),

    /**
     * When user presses the "Go Digital" button to get redirected to the shop.
     */
    VoucherGotoWeb(R.string.ct_what_voucher_goto_web),

    /**
     * Shows the dialog to confirm if the voucher has been used.
     */
    VoucherMarkUsed(R.string.ct_what_voucher_mark_used),

    /**
     * Make selection on cancel termination dialog
     */
    CancelTermination(R.string.ct_what_cancel_termination),

    /**
     * Confirm cancellation from dashboard
     */
    CTermCancel(R.string.ct_what_cancel_term),

    /**
     * Selection of perk on dashboard
     */
    CTermPerk(R.string.ct_what_cancel_term_perk),

    /**
     * Paired with PChurnPerk below, each with its own resource.
     */
    PChurnCancel(R.string.ct_what_pchurn_cancel),

    PChurnPerk(R.string.ct_what_pchurn_perk),

    /**
     * Referral page
     */
    Referral(R.string.ct_what_referral),

    /**
     * Click on "Referral and Rewards" card
     */
    ReferralRewardsClick(R.string.ct_what_referral_rewards),

    /**
     * ReferralShareTwAu and ReferralShareSg are separate entries with separate resources, so their
     * values can differ.
     */
    ReferralShareTwAu(R.string.ct_what_referral_share_twau),

    ReferralShareSg(R.string.ct_what_referral_share_sg),

    /**
     * Shop offers
     */
    ObveNex(R.string.ct_what_shop_offers),

    /**
     * Shop Offer product navigation
     */
    ObveNexProduct(R.string.ct_what_shop_offers_product),

    ShopPurchasePopup(R.string.ct_what_shop_purchase_popup),

    ShopConfirmPurchase(R.string.ct_what_shop_confirm_purchase),

    ShopConfirmPurchasePopup(R.string.ct_what_shop_confirm_purchase_popup),

    ShopPayGClose(R.string.ct_what_shop_payg_close),

    ShopPayGSettings(R.string.ct_what_shop_payg_settings),

    ShopPhone(R.string.ct_what_shop_phone),

    ToolbarHelp(R.string.ct_what_toolbar_help),

    ToolbarNotifs(R.string.ct_what_toolbar_notifs),

    DiscoverDailyPack(R.string.ct_what_discover_daily_pack),

    DiscoverDailyPackUnlock(R.string.ct_what_discover_daily_pack_unlock),

    DiscoverDailyPackOpen(R.string.ct_what_discover_daily_pack_open),

    DiscoverDailyPackSeeAll(R.string.ct_what_discover_daily_pack_see_all),

    DiscoverDailyPackGiveaway(R.string.ct_what_discover_daily_pack_giveaway),

    DiscoverDailyPackClick(R.string.ct_what_discover_daily_pack_click),

    DiscoverTabMovies(R.string.ct_what_discover_tab_movies),

    DiscoverTabEvents(R.string.ct_what_discover_tab_events),

    DiscoverTabToday(R.string.ct_what_discover_tab_today),

    DiscoverMovieDetails(R.string.ct_what_discover_movie_details),

    DiscoverEvents(R.string.ct_what_discover_events),

    DiscoverEventsSaved(R.string.ct_what_discover_events_saved),

    HelpTelco(R.string.ct_what_help_telco),

    HelpDynamicFaq(R.string.ct_what_help_dynamic_faq),

    HelpArticleClick(R.string.ct_what_help_article_click),

    HelpCategoryClick(R.string.ct_what_help_category_click),

    HelpSectionClick(R.string.ct_what_help_section_click),

    HelpContactUs(R.string.ct_what_help_contact_us),

    HelpNeedMore(R.string.ct_what_help_need_more),

    HelpLiveChat(R.string.ct_what_help_livechat),

    HelpVoicemail(R.string.ct_what_help_voicemail),

    HelpEmail(R.string.ct_what_help_email),

    SearchClick(R.string.ct_what_search_click),

    SearchSubmit(R.string.ct_what_search_enter),

    SearchResult(R.string.ct_what_search_result),

    SearchCantFind(R.string.ct_what_help_cannot_find),

    /**
     * DashboardNonTelco
     */
    DashboardNonTelco(R.string.ct_what_dashboard_nontelco),

    /**
     * DashboardTelco
     */
    DashboardTelco(R.string.ct_what_dashboard_telco),

    /**
     * Api Revamp item
     */
    RevampDashboardTelco(R.string.ct_what_revamp_dashboard_telco),

    /**
     * DashboardMyPlanExpand
     */
    DashboardMyPlanExpand(R.string.ct_what_dashboard_my_plan_expand),

    /**
     * RevampPlanDetails
     */
    RevampPlanDetails(R.string.ct_what_revamp_plan_details),

    /**
     * DashboardBaseIButton
     */
    DashboardBaseIButton(R.string.ct_what_dashboard_base_i_button),

    /**
     * ProfileTelco
     */
    Profile(R.string.ct_what_profile_telco),

    /**
     * ProfileBuyDevice
     */
    ProfileBuyDevice(R.string.ct_what_profile_buy_device),

    /**
     * ProfileEditNickname
     */
    ProfileEditNickname(R.string.ct_what_profile_edit_nickname),

    /**
     * ProfileEditEmail
     */
    ProfileEditEmail(R.string.ct_what_profile_edit_email),

    /**
     * PollingGame
     */
    PollingGame(R.string.ct_what_polling_game),

    /**
     * PollingGameVote
     */
    PollingGameVote(R.string.ct_what_polling_game_vote),

    /**
     * PollingGameShareRes
     */
    PollingGameShareRes(R.string.ct_what_polling_game_share_res),

    /**
     * PollingGameShareQues
     */
     PollingGameShareQues(R.string.ct_what_polling_game_share_ques),

    /**
     * DiscoverArticleBlock
     */
    DiscoverArticle(R.string.ct_what_discover_article),

    /**
     * DiscoverArticleClick
     */
    DiscoverArticleClick(R.string.ct_what_discover_article_click),

    /**
     * DiscoverArticleLike
     */
    DiscoverArticleLike(R.string.ct_what_discover_article_like),

    /**
     * DiscoverArticleRemind
     */
    DiscoverArticleRemind(R.string.ct_what_discover_article_remind),

    /**
     * DiscoverArticleShare
     */
    DiscoverArticleShare(R.string.ct_what_discover_article_share),

    /**
     * DiscoverArticlePurchase
     */
    DiscoverArticlePurchase(R.string.ct_what_discover_article_purchase),

    /**
     * DiscoverSearchHome
     */
    DiscoverSearchHome(R.string.ct_what_discover_search_home),

    /**
     * Discover Facelift
     */
    DiscoverExplore(R.string.ct_what_discover_explore),

    /**
     * DiscoverCategoryMovies
     */
    DiscoverCategoryMovies(R.string.ct_what_discover_category_movies),

    /**
     * Discover Facelift
     */
    DiscoverCategoryDailyPack(R.string.ct_what_discover_category_dailypack),

    /**
     * Generic element representing a page banner.
     */
    Banner(R.string.ct_what_banner),

    /**
     * Generic element representing a tile.
     */
    Tile(R.string.ct_what_tile),

    /**
     * Generic element representing a button.
     */
    Button(R.string.ct_what_button),

    /**
     * Generic element representing a text field.
     */
    TextField(R.string.ct_what_text_field),

    /**
     * Generic element representing text.
     */
    Text(R.string.ct_what_text),

    /**
     * Generic element representing an icon.
     */
    Icon(R.string.ct_what_icon),

    /**
     * Generic element representing a close button.
     */
    Close(R.string.ct_what_close),

    /**
     * Generic element representing a primary button.
     */
    ButtonPrimary(R.string.ct_what_button_primary),

    /**
     * Generic element representing a secondary button.
     */
    ButtonSecondary(R.string.ct_what_button_secondary),

    /**
     * Generic element representing a tertiary button.
     */
    ButtonTertiary(R.string.ct_what_button_tertiary),

    /**
     * The Customize and RalneNor entries that follow have no descriptions; their values come
     * only from their resources.
     */
    Customize(R.string.ct_what_customize),

    RalneNor(R.string.ct_what_secondary_sim),

    RalneNorDelivery(R.string.ct_what_secondary_sim_delivery),

    RalneNorDeliveryZipCode(R.string.ct_what_secondary_sim_delivery_zip_code),

    RalneNorDeliveryTimeSlotSection(R.string.ct_what_secondary_sim_delivery_timeslot_section),

    RalneNorDeliveryTimeSlotSelected(R.string.ct_what_secondary_sim_delivery_timeslot_selected),

    RalneNorDeliveryOrderNow(R.string.ct_what_secondary_sim_delivery_order_now),

    RalneNorDeliveryConfirmPopup(R.string.ct_what_secondary_sim_delivery_confirm),

    RalneNorLabelDeviceName(R.string.ct_what_secondary_sim_label_name),

    RalneNorLabelDeviceType(R.string.ct_what_secondary_sim_label_type),

    /**
     * Primary button of a shop offer.
     */
    ShopOfferPrimaryBtn(R.string.ct_what_shop_offer_primary_btn),

    /**
     * Secondary button of a shop offer.
     */
    ShopOfferSecondaryBtn(R.string.ct_what_shop_offer_secondary_btn),

    /**
     * Tertiary button of a shop offer.
     */
    ShopOfferTertiaryBtn(R.string.ct_what_shop_offer_tertiary_btn),

    /**
     * Generic element representing the app rating dialog.
     */
    AppRating(R.string.ct_what_app_rating_dialog),


    /**
     * The AppRating entries below share the ct_what_app_rating_ resource prefix with AppRating
     * above.
     */
    AppRatingDismiss(R.string.ct_what_app_rating_dialog_dismiss),

    AppRatingSubmitRating(R.string.ct_what_app_rating_dialog_rating),

    AppRatingGiveFeedback(R.string.ct_what_app_rating_dialog_feedback),

    AppRatingPopup(R.string.ct_what_app_rating_pop_up),

    /**
     * Generic element representing a port-in screen.
     */
    PortInScreen(R.string.ct_what_port_in_screen),

    /**
     * Generic element representing an quest rewards button.
     */
    Quests(R.string.ct_what_quests),

    /**
     * Generic element representing a quest reward pop up.
     */
    QuestsDirectRewardPopup(R.string.ct_what_quests_rewards_direct_popup),

    /**
     * Generic element representing a quest non-direct reward pop up.
     */
    QuestsNonDirectRewardPopup(R.string.ct_what_quests_non_direct_rewards_popup),

    /**
     * Generic element representing a quest challenge description pop up.
     */
    QuestsChallengeDescPopup(R.string.ct_what_quests_challenge_desc_popup),

    /**
     * Generic element representing a family plan purchase.
     */
    FamilyPlanPurchase(R.string.ct_what_family_plan_purchase),

    /**
     * Generic element representing a family plan SIM info.
     */
    FamilyPlanDeliveryInfo(R.string.ct_what_family_plan_delivery_info),

    /**
     * Generic element representing a family plan summary.
     */
    FamilyPlanSummary(R.string.ct_what_family_plan_summary),

    /**
     * Generic element representing a family plan track my order.
     */
    FamilyPlanTrackMyOrder(R.string.ct_what_family_plan_track_my_order),

    /**
     * Generic element representing a family plan order confirmation pop-up.
     */
    FamilyPlanOrderConfirmationPopUp(R.string.ct_what_family_plan_order_confirmation_popup);

    /**
     * Resolves on every call through the given Context with nothing cached, so the result follows
     * that Context's locale.
     */
    fun getLocalizedString(context: Context) = context.getString(resValue)
}
