/*
 * Turns Android layout resource ids into the binding objects that wrap those layouts' inflated
 * root views, under the androidx data binding DataBinderMapper contract. A static table gives each
 * R.layout id a local id from 1 to 173. getDataBinder looks the id up and requires the root view
 * to carry a tag. It then sends the local id, by group of 50, to one of four createBindings
 * methods, which check the tag against one exact "layout/<name>_0" text and construct the binding.
 * getLayoutId goes the other way, from such a tag to an R.layout id, by reflection.
 */
package com.alsabex.selfcare;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import util.ObjectToStringHelper;

import com.alsabex.selfcare.tw.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ArticleBinding;
import databinding.BillHistoryListBinding;
import databinding.BillsUsageLogsItemBinding;
import databinding.BottomSheetTelcoShopBinding;
import app.databinding.BroadcastBinding;
import databinding.CcOfflineRoamingHelpPlatformListItemBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.DetailsRowBinding;
import databinding.DialogNpsBinding;
import databinding.DialogTwoButtonsImageBinding;
import databinding.EmailSetBinding;
import databinding.FaqContactUsItemBinding;
import app.databinding.FaqListBinding;
import app.databinding.FeatureDetailBinding;
import databinding.FragmentBaseMvvmBinding;
import databinding.FragmentCategoriesBinding;
import databinding.FragmentConsentWebviewBinding;
import databinding.FragmentContactUsBinding;
import databinding.FragmentDiscountAddonDialogBinding;
import databinding.FragmentInsuranceOrderDetailsBinding;
import databinding.FragmentLayoutVoucherListBinding;
import databinding.FragmentLeaderboardBinding;
import databinding.FragmentLeadersListBinding;
import databinding.FragmentManageSubscriptionsBinding;
import databinding.FragmentOtpEmailBinding;
import databinding.FragmentShopSubscriptionsBinding;
import databinding.FragmentSpeedTestBinding;
import databinding.FragmentSphereAccountBlockedBinding;
import databinding.FragmentSphereActivatePhysicalCardBinding;
import databinding.FragmentSphereActiveBiometricBinding;
import databinding.FragmentSphereBaseSuccessBinding;
import databinding.FragmentSphereCardConfirmationBinding;
import databinding.FragmentSphereCardOrderV2Binding;
import databinding.FragmentSphereCountriesBinding;
import databinding.FragmentSphereDeleteAccountConfirmBinding;
import databinding.FragmentSphereEmailVerificationBinding;
import databinding.FragmentSphereMainBinding;
import databinding.FragmentSphereManageAccountBinding;
import databinding.FragmentSphereOrderConfirmationBinding;
import databinding.FragmentSpherePinResetLinkSentBinding;
import databinding.FragmentSpherePinResetLockBinding;
import databinding.FragmentSphereSuccessActivationBinding;
import databinding.FragmentSphereTempAccountBlockedBinding;
import databinding.FragmentSphereTopupBinding;
import databinding.FragmentSphereUnlockCardSuccessBinding;
import databinding.FragmentSubscribeInfiniteDialogBinding;
import databinding.FragmentUsageLogsBinding;
import databinding.FragmentVoucherDetailBinding;
import databinding.FragmentWebViewBinding;
import app.databinding.HelpBinding;
import databinding.HelpSettingsItemBinding;
import app.databinding.HelpTopicBinding;
import databinding.InsuranceUnknownHomeBinding;
import databinding.IntlBillHistoryItemBinding;
import databinding.IntlBillsAuServiceItemBinding;
import databinding.IntlBillsEmailItemBinding;
import databinding.IntlBillsHeaderItemBinding;
import databinding.IntlCurrentBillsItemDetailBinding;
import databinding.IntlCurrentBillsItemHeaderBinding;
import databinding.IntlDebugSettingsCardBinding;
import databinding.IntlHelpFeaturedItemBinding;
import databinding.IntlHelpPortinStatusItemBinding;
import databinding.IntlHelpTicketsBinding;
import databinding.IntlLayoutBillFragmentBinding;
import databinding.IntlLayoutProfileBinding;
import databinding.IntlListHeaderViewBinding;
import databinding.IntlMenuListEmptyBinding;
import databinding.IntlSettingsAnalyticsCardBinding;
import databinding.IntlSettingsBoostCardBinding;
import databinding.IntlSettingsMarketingCardBinding;
import databinding.IntlSettingsParentalControlCardBinding;
import databinding.IntlSettingsRoamingCardBinding;
import databinding.IntlSettingsRoamingInfoToggleCardBinding;
import databinding.IntlSettingsRoamingRatesCardBinding;
import databinding.IntlSettingsSecurityCardBinding;
import app.databinding.IntroBinding;
import databinding.ItemLeaderListBinding;
import databinding.ItemSphereCountryBinding;
import databinding.ItemSphereNetworkStateBinding;
import databinding.ItemSphereTransactionBinding;
import databinding.LayoutAccountSuspensionBinding;
import databinding.LayoutAddOnListItemBinding;
import databinding.LayoutAddOnRenewalBinding;
import databinding.LayoutAvailPromoItemBinding;
import databinding.LayoutBillHistoryBinding;
import databinding.LayoutBillInstantChargesBinding;
import databinding.LayoutBillsViewMoreBinding;
import databinding.LayoutBonusFragmentBinding;
import databinding.LayoutBonusGameBinding;
import databinding.LayoutBonusHeaderBinding;
import databinding.LayoutCampaignEventBinding;
import databinding.LayoutChatHelpBinding;
import databinding.LayoutChatHelpFaqItemBinding;
import databinding.LayoutDeliveryReasonBinding;
import databinding.LayoutDeliveryTimeSlotBinding;
import databinding.LayoutDynamicFaqItemBinding;
import databinding.LayoutDynamicFaqsBinding;
import databinding.LayoutEmailSignInBinding;
import databinding.LayoutEmailVerificationBinding;
import databinding.LayoutFirstBillInfoBinding;
import databinding.LayoutHeaderBinding;
import databinding.LayoutHeaderPlanBinding;
import databinding.LayoutHelpSearchItemBinding;
import databinding.LayoutInstantChargesItemBinding;
import databinding.LayoutInsurancePartnerBinding;
import databinding.LayoutInsurancePolicyBinding;
import databinding.LayoutLoginSignUpV2Binding;
import databinding.LayoutManualDiagnosisBinding;
import databinding.LayoutNclPromotersItemBinding;
import databinding.LayoutNetworkDiagnosisBinding;
import databinding.LayoutNetworkDiagnosisCompletionStepBinding;
import databinding.LayoutNetworkDiagnosisDataBalanceStepBinding;
import databinding.LayoutNetworkDiagnosisInternetConnectivityStepBinding;
import databinding.LayoutNetworkDiagnosisPlanSubscriptionStepBinding;
import databinding.LayoutNetworkDiagnosisSpeedTestStepBinding;
import databinding.LayoutNetworkDiagnosisStartBinding;
import databinding.LayoutPlanAppliedPromoBinding;
import databinding.LayoutPlanInfoItemBinding;
import databinding.LayoutPlanOrderBinding;
import databinding.LayoutPlanPaymentSummaryBinding;
import databinding.LayoutPlanRenewalFragmentBinding;
import databinding.LayoutPlanSummaryBannerBinding;
import databinding.LayoutProfileBillingItemBinding;
import databinding.LayoutProfileDirectoryItemBinding;
import databinding.LayoutProfileInsuranceBinding;
import databinding.LayoutProfilePaymentItemBinding;
import databinding.LayoutProfileSettingsBinding;
import databinding.LayoutPromoCodesListBinding;
import databinding.LayoutPromoListBinding;
import databinding.LayoutPurchaseDeviceBinding;
import databinding.LayoutRenewalPlanBinding;
import databinding.LayoutRoamingActivationBinding;
import databinding.LayoutRoamingFooterBinding;
import databinding.LayoutRomaingItemBinding;
import databinding.LayoutSettingsHeaderBinding;
import databinding.LayoutSphereKycTimingsListBinding;
import databinding.LayoutTileHorizontalButtonFooterBinding;
import databinding.LayoutTileHorizontalTitleBinding;
import databinding.LayoutTileOneLinerBinding;
import databinding.LayoutUpComingBillAmountBinding;
import databinding.LayoutUpComingBillsBinding;
import databinding.LayoutUsedPromoItemBinding;
import databinding.ListButtonFooterViewBinding;
import app.databinding.ListFrameBinding;
import databinding.ListItemCountryHeaderBinding;
import app.databinding.LoadingBinding;
import databinding.NetworkErrorMvvmLayoutBinding;
import databinding.NetworkErrorMvvmLayoutv2Binding;
import app.databinding.OrderConfirmBinding;
import app.databinding.PasscodeVerificationBinding;
import app.databinding.PayNowBinding2;
import app.databinding.PayNowCardBinding;
import app.databinding.PaymentMessageBinding;
import app.databinding.PaymentTypeCardBinding;
import databinding.PendingCardBillsLayoutBinding;
import app.databinding.PinEntryBinding;
import app.databinding.ProfileBinding;
import app.databinding.PromoCodeBinding;
import app.databinding.ReportFormBinding;
import app.databinding.RetryPaymentBinding;
import databinding.RowCategoriesListLayoutBinding;
import databinding.RowContactUsListLayoutBinding;
import databinding.RowNestedArticlesLayoutBinding;
import databinding.RowSectionsFooterListLayoutBinding;
import databinding.RowSectionsListLayoutBinding;
import app.databinding.SectionHeaderBinding;
import app.databinding.SectionRowBinding;
import app.databinding.SphereCardBinding;
import databinding.SubscriptionBillFragmentBinding;
import databinding.SubscriptionFeedbackBinding;
import app.databinding.SwitchRowBinding;
import app.databinding.TransactionsBinding2;
import app.databinding.VoucherItemBinding;

/**
 * Every method reads only its arguments and the static layoutIds table, and there are no instance
 * fields, so all instances behave alike. The pairing of a layout with a binding class lives in two
 * places that must agree: the local id given to the layout in the static block, and the case with
 * that id in the createBindings method whose group of 50 contains it. A layout with an id but no
 * case gets null from getDataBinder, and a case whose id is not in the table is never reached.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Key is an R.layout id from com.alsabex.selfcare.tw.R, and value is the local id. Local ids
   * start at 1 and run to 173 with no gaps or repeats. Zero is never stored, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as "not mapped
   * here". The field is public and the array itself can be changed, so a put made elsewhere after
   * class init would also change dispatch.
   */
  public static final SparseIntArray layoutIds;

  static {
    // The initial capacity equals the 173 puts below, so the backing arrays are sized once and
    // need not grow while the table is filled; a different number changes only allocation, not
    // lookups.
    SparseIntArray sparseIntArray = new SparseIntArray(173);
    // The final static field is bound to this same array before it is filled, so every put below
    // lands in layoutIds itself. A final static field can be assigned only once, and only here in
    // the static block.
    layoutIds = sparseIntArray;
    // Entries follow the order of the layout names and are numbered upward from 1 in that order.
    // Local id 1 is bound as HelpBinding in createBindingsPartOne, a class not named after
    // activity_faq_list, so the binding class for an entry cannot be read off its layout name. It
    // must be looked up in the matching case.
    sparseIntArray.put(R.layout.activity_faq_list, 1);
    sparseIntArray.put(R.layout.bills_usage_logs_item, 2);
    sparseIntArray.put(R.layout.bottom_sheet_telco_shop, 3);
    sparseIntArray.put(R.layout.cc_offline_roaming_help_platform_list_item, 4);
    sparseIntArray.put(R.layout.dialog_nps, 5);
    sparseIntArray.put(R.layout.dialog_two_buttons_image, 6);
    sparseIntArray.put(R.layout.faq_contact_us_item, 7);
    sparseIntArray.put(R.layout.fragment_article, 8);
    sparseIntArray.put(R.layout.fragment_base_mvvm, 9);
    sparseIntArray.put(R.layout.fragment_categories, 10);
    sparseIntArray.put(R.layout.fragment_consent_webview, 11);
    sparseIntArray.put(R.layout.fragment_contact_us, 12);
    sparseIntArray.put(R.layout.fragment_discount_addon_dialog, 13);
    sparseIntArray.put(R.layout.fragment_email_set, 14);
    sparseIntArray.put(R.layout.fragment_insurance_order_confirmation, 15);
    sparseIntArray.put(R.layout.fragment_insurance_order_details, 16);
    sparseIntArray.put(R.layout.fragment_layout_voucher_list, 17);
    sparseIntArray.put(R.layout.fragment_leaderboard, 18);
    sparseIntArray.put(R.layout.fragment_leaders_list, 19);
    sparseIntArray.put(R.layout.fragment_manage_subscriptions, 20);
    sparseIntArray.put(R.layout.fragment_order_history, 21);
    sparseIntArray.put(R.layout.fragment_otp_email, 22);
    sparseIntArray.put(R.layout.fragment_referral_contact_broadcast, 23);
    sparseIntArray.put(R.layout.fragment_sections, 24);
    sparseIntArray.put(R.layout.fragment_shop_subscriptions, 25);
    sparseIntArray.put(R.layout.fragment_speed_test, 26);
    sparseIntArray.put(R.layout.fragment_sphere_account_blocked, 27);
    sparseIntArray.put(R.layout.fragment_sphere_activate_physical_card, 28);
    sparseIntArray.put(R.layout.fragment_sphere_active_biometric, 29);
    sparseIntArray.put(R.layout.fragment_sphere_base_loading, 30);
    sparseIntArray.put(R.layout.fragment_sphere_base_success, 31);
    sparseIntArray.put(R.layout.fragment_sphere_card_confirmation, 32);
    sparseIntArray.put(R.layout.fragment_sphere_card_order_v2, 33);
    sparseIntArray.put(R.layout.fragment_sphere_countries, 34);
    sparseIntArray.put(R.layout.fragment_sphere_dashboard, 35);
    sparseIntArray.put(R.layout.fragment_sphere_dashboard_intro, 36);
    sparseIntArray.put(R.layout.fragment_sphere_delete_account_confirm, 37);
    sparseIntArray.put(R.layout.fragment_sphere_email_confirmation, 38);
    sparseIntArray.put(R.layout.fragment_sphere_email_verification, 39);
    sparseIntArray.put(R.layout.fragment_sphere_main, 40);
    sparseIntArray.put(R.layout.fragment_sphere_manage_account, 41);
    sparseIntArray.put(R.layout.fragment_sphere_order_confirmation, 42);
    sparseIntArray.put(R.layout.fragment_sphere_pin_base, 43);
    sparseIntArray.put(R.layout.fragment_sphere_pin_reset_confirm, 44);
    sparseIntArray.put(R.layout.fragment_sphere_pin_reset_link_sent, 45);
    sparseIntArray.put(R.layout.fragment_sphere_pin_reset_lock, 46);
    sparseIntArray.put(R.layout.fragment_sphere_success_activation, 47);
    sparseIntArray.put(R.layout.fragment_sphere_temp_account_blocked, 48);
    sparseIntArray.put(R.layout.fragment_sphere_topup, 49);
    // Local id 50 is the last one in the first group: (50 - 1) / 50 is 0, so createBindingsPartOne
    // handles it.
    sparseIntArray.put(R.layout.fragment_sphere_topup_status, 50);
    // Local id 51 opens the second group: (51 - 1) / 50 is 1, so ids 51 to 100 go to
    // createBindingsPartTwo.
    sparseIntArray.put(R.layout.fragment_sphere_transactions, 51);
    sparseIntArray.put(R.layout.fragment_sphere_unlock_card_success, 52);
    sparseIntArray.put(R.layout.fragment_subscribe_infinite_dialog, 53);
    sparseIntArray.put(R.layout.fragment_usage_logs, 54);
    sparseIntArray.put(R.layout.fragment_voucher_detail, 55);
    sparseIntArray.put(R.layout.fragment_web_view, 56);
    sparseIntArray.put(R.layout.insurance_unknown_home, 57);
    sparseIntArray.put(R.layout.intl_bill_banner_item, 58);
    sparseIntArray.put(R.layout.intl_bill_history_item, 59);
    sparseIntArray.put(R.layout.intl_bills_au_service_item, 60);
    sparseIntArray.put(R.layout.intl_bills_email_item, 61);
    sparseIntArray.put(R.layout.intl_bills_header_item, 62);
    sparseIntArray.put(R.layout.intl_bills_pay_now_item, 63);
    sparseIntArray.put(R.layout.intl_current_bills_item_detail, 64);
    sparseIntArray.put(R.layout.intl_current_bills_item_footer, 65);
    sparseIntArray.put(R.layout.intl_current_bills_item_header, 66);
    sparseIntArray.put(R.layout.intl_debug_settings_card, 67);
    sparseIntArray.put(R.layout.intl_help_featured_item, 68);
    sparseIntArray.put(R.layout.intl_help_portin_status_item, 69);
    sparseIntArray.put(R.layout.intl_help_settings_item, 70);
    sparseIntArray.put(R.layout.intl_help_show_topics, 71);
    sparseIntArray.put(R.layout.intl_help_tickets, 72);
    sparseIntArray.put(R.layout.intl_layout_bill_fragment, 73);
    sparseIntArray.put(R.layout.intl_layout_profile, 74);
    sparseIntArray.put(R.layout.intl_list_header_view, 75);
    sparseIntArray.put(R.layout.intl_menu_list_empty, 76);
    sparseIntArray.put(R.layout.intl_payment_card_item, 77);
    sparseIntArray.put(R.layout.intl_reset_settings_card, 78);
    sparseIntArray.put(R.layout.intl_settings_about_card, 79);
    sparseIntArray.put(R.layout.intl_settings_analytics_card, 80);
    sparseIntArray.put(R.layout.intl_settings_boost_card, 81);
    sparseIntArray.put(R.layout.intl_settings_marketing_card, 82);
    sparseIntArray.put(R.layout.intl_settings_parental_control_card, 83);
    sparseIntArray.put(R.layout.intl_settings_roaming_card, 84);
    sparseIntArray.put(R.layout.intl_settings_roaming_info_toggle_card, 85);
    sparseIntArray.put(R.layout.intl_settings_roaming_rates_card, 86);
    sparseIntArray.put(R.layout.intl_settings_security_card, 87);
    sparseIntArray.put(R.layout.item_leader_list, 88);
    sparseIntArray.put(R.layout.item_sphere_country, 89);
    sparseIntArray.put(R.layout.item_sphere_intro_feature, 90);
    sparseIntArray.put(R.layout.item_sphere_mngacct_simple, 91);
    sparseIntArray.put(R.layout.item_sphere_mngacct_switched, 92);
    sparseIntArray.put(R.layout.item_sphere_network_state, 93);
    sparseIntArray.put(R.layout.item_sphere_transaction, 94);
    sparseIntArray.put(R.layout.layout_account_suspension, 95);
    sparseIntArray.put(R.layout.layout_add_on_list_item, 96);
    sparseIntArray.put(R.layout.layout_add_on_renewal, 97);
    sparseIntArray.put(R.layout.layout_avail_promo_item, 98);
    sparseIntArray.put(R.layout.layout_bill_history, 99);
    // Local id 100 still falls in the second group because the dispatch subtracts 1 before
    // dividing: (100 - 1) / 50 is 1 by integer division.
    sparseIntArray.put(R.layout.layout_bill_history_list, 100);
    // Local id 101 gives (101 - 1) / 50 = 2, and group 2 is routed to createBindingsPartFour,
    // which holds cases 101 to 150 in spite of its name.
    sparseIntArray.put(R.layout.layout_bill_instant_charges, 101);
    sparseIntArray.put(R.layout.layout_bills_view_more, 102);
    sparseIntArray.put(R.layout.layout_bonus_fragment, 103);
    sparseIntArray.put(R.layout.layout_bonus_game, 104);
    sparseIntArray.put(R.layout.layout_bonus_header, 105);
    sparseIntArray.put(R.layout.layout_campaign_event, 106);
    sparseIntArray.put(R.layout.layout_chat_help, 107);
    sparseIntArray.put(R.layout.layout_chat_help_faq_item, 108);
    sparseIntArray.put(R.layout.layout_delivery_reason, 109);
    sparseIntArray.put(R.layout.layout_delivery_time_slot, 110);
    sparseIntArray.put(R.layout.layout_dynamic_faq_item, 111);
    sparseIntArray.put(R.layout.layout_dynamic_faqs, 112);
    sparseIntArray.put(R.layout.layout_email_sign_in, 113);
    sparseIntArray.put(R.layout.layout_email_verification, 114);
    sparseIntArray.put(R.layout.layout_first_bill_info, 115);
    sparseIntArray.put(R.layout.layout_header, 116);
    sparseIntArray.put(R.layout.layout_header_plan, 117);
    sparseIntArray.put(R.layout.layout_help_search_item, 118);
    sparseIntArray.put(R.layout.layout_instant_charges_item, 119);
    sparseIntArray.put(R.layout.layout_insurance_partner, 120);
    sparseIntArray.put(R.layout.layout_insurance_policy, 121);
    sparseIntArray.put(R.layout.layout_login_sign_up_v2, 122);
    sparseIntArray.put(R.layout.layout_manual_diagnosis, 123);
    sparseIntArray.put(R.layout.layout_ncl_promoters_item, 124);
    sparseIntArray.put(R.layout.layout_network_diagnosis, 125);
    sparseIntArray.put(R.layout.layout_network_diagnosis_completion_step, 126);
    sparseIntArray.put(R.layout.layout_network_diagnosis_data_balance_step, 127);
    sparseIntArray.put(R.layout.layout_network_diagnosis_internet_connectivity_step, 128);
    sparseIntArray.put(R.layout.layout_network_diagnosis_plan_subscription_step, 129);
    sparseIntArray.put(R.layout.layout_network_diagnosis_speed_test_step, 130);
    sparseIntArray.put(R.layout.layout_network_diagnosis_start, 131);
    sparseIntArray.put(R.layout.layout_plan_applied_promo, 132);
    sparseIntArray.put(R.layout.layout_plan_info_item, 133);
    sparseIntArray.put(R.layout.layout_plan_order, 134);
    sparseIntArray.put(R.layout.layout_plan_payment_summary, 135);
    sparseIntArray.put(R.layout.layout_plan_promo, 136);
    sparseIntArray.put(R.layout.layout_plan_renewal_fragment, 137);
    sparseIntArray.put(R.layout.layout_plan_summary_banner, 138);
    sparseIntArray.put(R.layout.layout_profile_billing_item, 139);
    sparseIntArray.put(R.layout.layout_profile_directory_item, 140);
    sparseIntArray.put(R.layout.layout_profile_insurance, 141);
    sparseIntArray.put(R.layout.layout_profile_item, 142);
    sparseIntArray.put(R.layout.layout_profile_payment_item, 143);
    sparseIntArray.put(R.layout.layout_profile_settings, 144);
    sparseIntArray.put(R.layout.layout_promo_codes_list, 145);
    sparseIntArray.put(R.layout.layout_promo_list, 146);
    sparseIntArray.put(R.layout.layout_purchase_device, 147);
    sparseIntArray.put(R.layout.layout_renewal_plan, 148);
    sparseIntArray.put(R.layout.layout_report_diagnosis, 149);
    // Local id 150 closes group 2: (150 - 1) / 50 is 2, so createBindingsPartFour builds it.
    sparseIntArray.put(R.layout.layout_roaming_activation, 150);
    // From 151 on, (id - 1) / 50 is 3 and the call goes to createBindingsPartThree, which holds
    // cases 151 to 173. An id of 201 or more would give group 4, which has no branch, so
    // getDataBinder would return null for it.
    sparseIntArray.put(R.layout.layout_roaming_footer, 151);
    // The layout name is spelled layout_romaing_item, and the tag literal in case 152 repeats that
    // spelling. The two must match character for character, or equals fails and the case throws.
    sparseIntArray.put(R.layout.layout_romaing_item, 152);
    sparseIntArray.put(R.layout.layout_settings_header, 153);
    sparseIntArray.put(R.layout.layout_sphere_kyc_timings_list, 154);
    sparseIntArray.put(R.layout.layout_subscription_feedback, 155);
    sparseIntArray.put(R.layout.layout_tile_horizontal_button_footer, 156);
    sparseIntArray.put(R.layout.layout_tile_horizontal_title, 157);
    sparseIntArray.put(R.layout.layout_tile_one_liner, 158);
    sparseIntArray.put(R.layout.layout_up_coming_bill_amount, 159);
    sparseIntArray.put(R.layout.layout_up_coming_bills, 160);
    sparseIntArray.put(R.layout.layout_used_promo_item, 161);
    sparseIntArray.put(R.layout.layout_voucher_list_item, 162);
    sparseIntArray.put(R.layout.list_button_footer_view, 163);
    sparseIntArray.put(R.layout.list_item_country_header, 164);
    sparseIntArray.put(R.layout.network_error_mvvm_layout, 165);
    sparseIntArray.put(R.layout.network_error_mvvm_layoutv2, 166);
    sparseIntArray.put(R.layout.pending_card_bills_layout, 167);
    sparseIntArray.put(R.layout.row_categories_list_layout, 168);
    sparseIntArray.put(R.layout.row_contact_us_list_layout, 169);
    sparseIntArray.put(R.layout.row_nested_articles_layout, 170);
    sparseIntArray.put(R.layout.row_sections_footer_list_layout, 171);
    sparseIntArray.put(R.layout.row_sections_list_layout, 172);
    // Local id 173 is the highest; 173 entries match the capacity given above. A new layout
    // numbered 174 would still fall in group 3, since every id up to 200 gives (id - 1) / 50 = 3.
    sparseIntArray.put(R.layout.subscription_bill_fragment, 173);
  }

  /** The layout id for a root tag "layout/<name>_0", or 0 when the tag names no layout of this app. */
  @Override
  public int getLayoutId(String tag) {
    // A tag that passes both checks is at least 9 characters, since "layout/" ends with a slash
    // and "_0" starts with an underscore, so the two cannot overlap. That keeps the substring
    // bounds below in order. A null, "layout/x_1" or "menu/x_0" tag returns 0 here without any
    // reflection.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      // 0 is the not-found value, the same one SparseIntArray.get gives for a key it does not
      // hold.
      return 0;
    }
    try {
      // Strips the 7-character "layout/" prefix and the 2-character "_0" suffix, then reads the
      // static int field of that name from R.layout. For "layout/dialog_nps_0", 19 characters, the
      // substring runs from 7 to 17, "dialog_nps", giving R.layout.dialog_nps, which the table
      // maps to local id 5. Any public R.layout field is found this way, not only the ones listed
      // in layoutIds.
      return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
    } catch (ReflectiveOperationException e) {
      // A name with no public field, such as the empty name cut from "layout/_0", raises
      // NoSuchFieldException, a ReflectiveOperationException. The caller then gets 0, the same
      // value as for a malformed tag.
      return 0;
    }
  }

  /** The app's layouts bind no variables, so no BR id has a name. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Declares the mappers this one depends on; here that is only the base adapters mapper from
   * androidx.databinding.library.baseAdapters. Each call builds a fresh list and a fresh mapper
   * instance, and nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name as this one,
    // so it cannot be imported alongside it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns a binding only when layoutId is in layoutIds and the view's tag is the matching
   * "layout/<name>_0" string. An unmapped id gives null. A mapped id with an untagged view throws
   * RuntimeException, and a mapped id whose tag names another layout throws
   * IllegalArgumentException from a createBindings method. For example, R.layout.dialog_nps maps
   * to 5, (5 - 1) / 50 is 0, and createBindingsPartOne returns a DialogNpsBinding when the tag is
   * "layout/dialog_nps_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put. Because the table stores no 0,
    // this tells an unknown layout id apart from a mapped one.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Zero, or any negative value, skips the whole branch, so an unknown id reaches the final
    // return null without reading the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, so the chosen createBindings method compares
      // this same object and does not call getTag again.
      final Object tag = view.getTag();
      // A mapped layout whose root view has no tag fails here, before any group is chosen. An
      // unmapped layout returns null instead, so the two cases behave differently toward the
      // caller.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are created in groups of 50 local layout ids.
      switch((localizedLayoutId - 1) / 50) {
        // Group 0 covers local ids 1 to 50; id 1 gives (1 - 1) / 50 = 0.
        case 0: {
          return createBindingsPartOne(component, view, localizedLayoutId, tag);
        }
        // Group 1 covers local ids 51 to 100; id 100 gives 99 / 50 = 1 by integer division.
        case 1: {
          return createBindingsPartTwo(component, view, localizedLayoutId, tag);
        }
        // Group 2 covers ids 101 to 150 and is sent to createBindingsPartFour. The method names do
        // not follow the group order, so the ranges inside each method, not their names, decide
        // where a new case belongs.
        case 2: {
          return createBindingsPartFour(component, view, localizedLayoutId, tag);
        }
        // Group 3 covers ids 151 to 173 in createBindingsPartThree. A group with no branch, which
        // only a table entry above 200 could produce, drops out of the switch to the return null
        // below.
        case 3: {
          return createBindingsPartThree(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unmapped ids and for groups with no branch. When a createBindings method has no
    // case for an id, it returns its own null, and the switch above passes that straight back.
    return null;
  }

  /**
   * Multi-view form: every path returns null or throws, so no layout in this table is ever bound
   * from an array of root views. It still applies the same tag check as the single-view form, but
   * only to the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form; 0 means the layout is not in the table.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of any further views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // A mapped layout whose first view is tagged still gets null here, the same result an unmapped
    // layout gets.
    return null;
  }

  /**
   * Builds bindings for local ids 1 to 50. Each case accepts exactly one tag text and otherwise
   * throws. The layout is already fixed by the id when the case is chosen, so the tag can only
   * confirm it and never redirects to another case. An id outside 1 to 50 matches no case and
   * returns null.
   */
  private ViewDataBinding createBindingsPartOne(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch is over the local id, not the R.layout id; the layoutIds table has already done
    // that translation.
    switch(localizedLayoutId) {
      case 1: {
        // The string literal is the receiver of equals, so a tag that is not a String, or a String
        // with other text, compares false rather than throwing, and falls through to the
        // exception. The class here is HelpBinding from app.databinding, not one named after
        // activity_faq_list.
        if ("layout/activity_faq_list_0".equals(tag)) {
          return new HelpBinding(component, view);
        }
        // The message is built by ObjectToStringHelper.concat from fixed text naming the layout
        // and from the received tag object. The tag cannot be null at this point, because
        // getDataBinder throws earlier for a null tag.
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for activity_faq_list is invalid. Received: ", tag));
      }
      case 2: {
        // BillsUsageLogsItemBinding, named after its layout, is imported from the databinding
        // package, while HelpBinding above comes from app.databinding. The imports alone decide
        // which class each simple name means.
        if ("layout/bills_usage_logs_item_0".equals(tag)) {
          return new BillsUsageLogsItemBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for bills_usage_logs_item is invalid. Received: ", tag));
      }
      case 3: {
        if ("layout/bottom_sheet_telco_shop_0".equals(tag)) {
          return new BottomSheetTelcoShopBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for bottom_sheet_telco_shop is invalid. Received: ", tag));
      }
      case 4: {
        // The long layout name is matched in full. A tag must carry the whole name between
        // "layout/" and "_0", unshortened, for this case to return a binding.
        if ("layout/cc_offline_roaming_help_platform_list_item_0".equals(tag)) {
          return new CcOfflineRoamingHelpPlatformListItemBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for cc_offline_roaming_help_platform_list_item is invalid. Received: ", tag));
      }
      case 5: {
        // Traced end to end: R.layout.dialog_nps maps to 5, (5 - 1) / 50 is 0, and this method is
        // called. A root view tagged "layout/dialog_nps_0" then yields a new DialogNpsBinding
        // built from the component and that view. Each call constructs a new binding object;
        // nothing here caches one.
        if ("layout/dialog_nps_0".equals(tag)) {
          return new DialogNpsBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for dialog_nps is invalid. Received: ", tag));
      }
      case 6: {
        if ("layout/dialog_two_buttons_image_0".equals(tag)) {
          return new DialogTwoButtonsImageBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for dialog_two_buttons_image is invalid. Received: ", tag));
      }
      case 7: {
        if ("layout/faq_contact_us_item_0".equals(tag)) {
          return new FaqContactUsItemBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for faq_contact_us_item is invalid. Received: ", tag));
      }
      case 8: {
        // fragment_article is bound by ArticleBinding from app.databinding. Renaming either side
        // means changing the put for local id 8, this literal, the message text below and the
        // import together.
        if ("layout/fragment_article_0".equals(tag)) {
          return new ArticleBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_article is invalid. Received: ", tag));
      }
      case 9: {
        if ("layout/fragment_base_mvvm_0".equals(tag)) {
          return new FragmentBaseMvvmBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_base_mvvm is invalid. Received: ", tag));
      }
      case 10: {
        if ("layout/fragment_categories_0".equals(tag)) {
          return new FragmentCategoriesBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_categories is invalid. Received: ", tag));
      }
      case 11: {
        if ("layout/fragment_consent_webview_0".equals(tag)) {
          return new FragmentConsentWebviewBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_consent_webview is invalid. Received: ", tag));
      }
      case 12: {
        if ("layout/fragment_contact_us_0".equals(tag)) {
          return new FragmentContactUsBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_contact_us is invalid. Received: ", tag));
      }
      case 13: {
        if ("layout/fragment_discount_addon_dialog_0".equals(tag)) {
          return new FragmentDiscountAddonDialogBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_discount_addon_dialog is invalid. Received: ", tag));
      }
      case 14: {
        // fragment_email_set is bound by EmailSetBinding, a class whose name drops the layout's
        // first word, so searching for a FragmentEmailSetBinding finds nothing.
        if ("layout/fragment_email_set_0".equals(tag)) {
          return new EmailSetBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_email_set is invalid. Received: ", tag));
      }
      case 15: {
        // Local id 15, fragment_insurance_order_confirmation, is bound by OrderConfirmBinding
        // rather than a class named after the layout, while fragment_insurance_order_details in
        // the next case has its own name.
        if ("layout/fragment_insurance_order_confirmation_0".equals(tag)) {
          return new OrderConfirmBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_insurance_order_confirmation is invalid. Received: ", tag));
      }
      case 16: {
        if ("layout/fragment_insurance_order_details_0".equals(tag)) {
          return new FragmentInsuranceOrderDetailsBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_insurance_order_details is invalid. Received: ", tag));
      }
      case 17: {
        if ("layout/fragment_layout_voucher_list_0".equals(tag)) {
          return new FragmentLayoutVoucherListBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_layout_voucher_list is invalid. Received: ", tag));
      }
      case 18: {
        if ("layout/fragment_leaderboard_0".equals(tag)) {
          return new FragmentLeaderboardBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_leaderboard is invalid. Received: ", tag));
      }
      case 19: {
        if ("layout/fragment_leaders_list_0".equals(tag)) {
          return new FragmentLeadersListBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_leaders_list is invalid. Received: ", tag));
      }
      case 20: {
        if ("layout/fragment_manage_subscriptions_0".equals(tag)) {
          return new FragmentManageSubscriptionsBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_manage_subscriptions is invalid. Received: ", tag));
      }
      case 21: {
        // fragment_order_history is bound by ListFrameBinding; only this case fixes that pairing,
        // not any naming rule.
        if ("layout/fragment_order_history_0".equals(tag)) {
          return new ListFrameBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_order_history is invalid. Received: ", tag));
      }
      case 22: {
        if ("layout/fragment_otp_email_0".equals(tag)) {
          return new FragmentOtpEmailBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_otp_email is invalid. Received: ", tag));
      }
      case 23: {
        // fragment_referral_contact_broadcast is bound by BroadcastBinding from app.databinding.
        if ("layout/fragment_referral_contact_broadcast_0".equals(tag)) {
          return new BroadcastBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_referral_contact_broadcast is invalid. Received: ", tag));
      }
      case 24: {
        // fragment_sections is bound by FaqListBinding, while activity_faq_list in case 1 is bound
        // by HelpBinding. The names cross over, so each pairing must be read from its own case.
        if ("layout/fragment_sections_0".equals(tag)) {
          return new FaqListBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_sections is invalid. Received: ", tag));
      }
      case 25: {
        if ("layout/fragment_shop_subscriptions_0".equals(tag)) {
          return new FragmentShopSubscriptionsBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_shop_subscriptions is invalid. Received: ", tag));
      }
      case 26: {
        // A tag for another layout, for example "layout/fragment_web_view_0" arriving with the id
        // of fragment_speed_test, does not switch cases. The case was already fixed by the id, so
        // the tag fails this comparison and the method throws.
        if ("layout/fragment_speed_test_0".equals(tag)) {
          return new FragmentSpeedTestBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_speed_test is invalid. Received: ", tag));
      }
      case 27: {
        if ("layout/fragment_sphere_account_blocked_0".equals(tag)) {
          return new FragmentSphereAccountBlockedBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_sphere_account_blocked is invalid. Received: ", tag));
      }
      case 28: {
        if ("layout/fragment_sphere_activate_physical_card_0".equals(tag)) {
          return new FragmentSphereActivatePhysicalCardBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_sphere_activate_physical_card is invalid. Received: ", tag));
      }
      case 29: {
        if ("layout/fragment_sphere_active_biometric_0".equals(tag)) {
          return new FragmentSphereActiveBiometricBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_sphere_active_biometric is invalid. Received: ", tag));
      }
      case 30: {
        // fragment_sphere_base_loading is bound by LoadingBinding, and
        // fragment_sphere_base_success in the next case by a class named after its layout.
        if ("layout/fragment_sphere_base_loading_0".equals(tag)) {
          return new LoadingBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_sphere_base_loading is invalid. Received: ", tag));
      }
      case 31: {
        if ("layout/fragment_sphere_base_success_0".equals(tag)) {
          return new FragmentSphereBaseSuccessBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_sphere_base_success is invalid. Received: ", tag));
      }
      case 32: {
        if ("layout/fragment_sphere_card_confirmation_0".equals(tag)) {
          return new FragmentSphereCardConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_sphere_card_confirmation is invalid. Received: ", tag));
      }
      case 33: {
        if ("layout/fragment_sphere_card_order_v2_0".equals(tag)) {
          return new FragmentSphereCardOrderV2Binding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_sphere_card_order_v2 is invalid. Received: ", tag));
      }
      case 34: {
        if ("layout/fragment_sphere_countries_0".equals(tag)) {
          return new FragmentSphereCountriesBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_sphere_countries is invalid. Received: ", tag));
      }
      case 35: {
        // fragment_sphere_dashboard is bound by SphereCardBinding, and
        // fragment_sphere_dashboard_intro in the next case by IntroBinding. The tags differ only
        // by the _intro part, and equals needs the whole text to match, so neither tag satisfies
        // the other case.
        if ("layout/fragment_sphere_dashboard_0".equals(tag)) {
          return new SphereCardBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_sphere_dashboard is invalid. Received: ", tag));
      }
      case 36: {
        if ("layout/fragment_sphere_dashboard_intro_0".equals(tag)) {
          return new IntroBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_sphere_dashboard_intro is invalid. Received: ", tag));
      }
      case 37: {
        if ("layout/fragment_sphere_delete_account_confirm_0".equals(tag)) {
          return new FragmentSphereDeleteAccountConfirmBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_sphere_delete_account_confirm is invalid. Received: ", tag));
      }
      case 38: {
        // fragment_sphere_email_confirmation is bound by PasscodeVerificationBinding, while
        // fragment_sphere_email_verification in the next case has a binding named after its
        // layout.
        if ("layout/fragment_sphere_email_confirmation_0".equals(tag)) {
          return new PasscodeVerificationBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_sphere_email_confirmation is invalid. Received: ", tag));
      }
      case 39: {
        if ("layout/fragment_sphere_email_verification_0".equals(tag)) {
          return new FragmentSphereEmailVerificationBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_sphere_email_verification is invalid. Received: ", tag));
      }
      case 40: {
        if ("layout/fragment_sphere_main_0".equals(tag)) {
          return new FragmentSphereMainBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_sphere_main is invalid. Received: ", tag));
      }
      case 41: {
        if ("layout/fragment_sphere_manage_account_0".equals(tag)) {
          return new FragmentSphereManageAccountBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_sphere_manage_account is invalid. Received: ", tag));
      }
      case 42: {
        if ("layout/fragment_sphere_order_confirmation_0".equals(tag)) {
          return new FragmentSphereOrderConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_sphere_order_confirmation is invalid. Received: ", tag));
      }
      case 43: {
        // fragment_sphere_pin_base is bound by PinEntryBinding. In case 44,
        // fragment_sphere_pin_reset_confirm is bound by ConfirmDialogBinding; both classes come
        // from app.databinding.
        if ("layout/fragment_sphere_pin_base_0".equals(tag)) {
          return new PinEntryBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_sphere_pin_base is invalid. Received: ", tag));
      }
      case 44: {
        if ("layout/fragment_sphere_pin_reset_confirm_0".equals(tag)) {
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_sphere_pin_reset_confirm is invalid. Received: ", tag));
      }
      case 45: {
        if ("layout/fragment_sphere_pin_reset_link_sent_0".equals(tag)) {
          return new FragmentSpherePinResetLinkSentBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_sphere_pin_reset_link_sent is invalid. Received: ", tag));
      }
      case 46: {
        if ("layout/fragment_sphere_pin_reset_lock_0".equals(tag)) {
          return new FragmentSpherePinResetLockBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_sphere_pin_reset_lock is invalid. Received: ", tag));
      }
      case 47: {
        if ("layout/fragment_sphere_success_activation_0".equals(tag)) {
          return new FragmentSphereSuccessActivationBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_sphere_success_activation is invalid. Received: ", tag));
      }
      case 48: {
        if ("layout/fragment_sphere_temp_account_blocked_0".equals(tag)) {
          return new FragmentSphereTempAccountBlockedBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_sphere_temp_account_blocked is invalid. Received: ", tag));
      }
      case 49: {
        // fragment_sphere_topup and fragment_sphere_topup_status share a prefix, but equals
        // compares whole strings, so "layout/fragment_sphere_topup_status_0" cannot satisfy this
        // case.
        if ("layout/fragment_sphere_topup_0".equals(tag)) {
          return new FragmentSphereTopupBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_sphere_topup is invalid. Received: ", tag));
      }
      case 50: {
        // Local id 50 is the last id this method handles; fragment_sphere_topup_status is bound by
        // PaymentMessageBinding. Id 51 is handled in createBindingsPartTwo, not here.
        if ("layout/fragment_sphere_topup_status_0".equals(tag)) {
          return new PaymentMessageBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_sphere_topup_status is invalid. Received: ", tag));
      }
    }
    // Reached only when the id is outside 1 to 50. Every case above either returns or throws, so
    // none falls through to here.
    return null;
  }

  /**
   * Builds bindings for local ids 151 to 173, the last group, even though its name sorts before
   * createBindingsPartFour. It is public and final, so code outside this class can call it
   * directly. An id outside 151 to 173 then gets null without any tag comparison, and a matched id
   * still needs the exact tag text.
   */
  public final ViewDataBinding createBindingsPartThree(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 151: {
        if ("layout/layout_roaming_footer_0".equals(tag)) {
          return new LayoutRoamingFooterBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_roaming_footer is invalid. Received: ", tag));
      }
      case 152: {
        // The literal keeps the layout's own spelling, romaing; a tag made from any other spelling
        // fails equals and throws below.
        if ("layout/layout_romaing_item_0".equals(tag)) {
          return new LayoutRomaingItemBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_romaing_item is invalid. Received: ", tag));
      }
      case 153: {
        if ("layout/layout_settings_header_0".equals(tag)) {
          return new LayoutSettingsHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_settings_header is invalid. Received: ", tag));
      }
      case 154: {
        if ("layout/layout_sphere_kyc_timings_list_0".equals(tag)) {
          return new LayoutSphereKycTimingsListBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_sphere_kyc_timings_list is invalid. Received: ", tag));
      }
      case 155: {
        // layout_subscription_feedback is bound by SubscriptionFeedbackBinding, which drops the
        // layout_ prefix that most bindings in this group keep.
        if ("layout/layout_subscription_feedback_0".equals(tag)) {
          return new SubscriptionFeedbackBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_subscription_feedback is invalid. Received: ", tag));
      }
      case 156: {
        if ("layout/layout_tile_horizontal_button_footer_0".equals(tag)) {
          return new LayoutTileHorizontalButtonFooterBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_tile_horizontal_button_footer is invalid. Received: ", tag));
      }
      case 157: {
        if ("layout/layout_tile_horizontal_title_0".equals(tag)) {
          return new LayoutTileHorizontalTitleBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_tile_horizontal_title is invalid. Received: ", tag));
      }
      case 158: {
        if ("layout/layout_tile_one_liner_0".equals(tag)) {
          return new LayoutTileOneLinerBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_tile_one_liner is invalid. Received: ", tag));
      }
      case 159: {
        if ("layout/layout_up_coming_bill_amount_0".equals(tag)) {
          return new LayoutUpComingBillAmountBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_up_coming_bill_amount is invalid. Received: ", tag));
      }
      case 160: {
        if ("layout/layout_up_coming_bills_0".equals(tag)) {
          return new LayoutUpComingBillsBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_up_coming_bills is invalid. Received: ", tag));
      }
      case 161: {
        if ("layout/layout_used_promo_item_0".equals(tag)) {
          return new LayoutUsedPromoItemBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_used_promo_item is invalid. Received: ", tag));
      }
      case 162: {
        // layout_voucher_list_item is bound by VoucherItemBinding from app.databinding, while
        // fragment_layout_voucher_list, at id 17, has a binding named after its layout.
        if ("layout/layout_voucher_list_item_0".equals(tag)) {
          return new VoucherItemBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_voucher_list_item is invalid. Received: ", tag));
      }
      case 163: {
        if ("layout/list_button_footer_view_0".equals(tag)) {
          return new ListButtonFooterViewBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for list_button_footer_view is invalid. Received: ", tag));
      }
      case 164: {
        if ("layout/list_item_country_header_0".equals(tag)) {
          return new ListItemCountryHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for list_item_country_header is invalid. Received: ", tag));
      }
      case 165: {
        if ("layout/network_error_mvvm_layout_0".equals(tag)) {
          return new NetworkErrorMvvmLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for network_error_mvvm_layout is invalid. Received: ", tag));
      }
      case 166: {
        // network_error_mvvm_layout and network_error_mvvm_layoutv2 are separate ids, 165 and 166,
        // with separate bindings. Each literal puts _0 after the full name, so
        // "layout/network_error_mvvm_layout_0" never matches this case.
        if ("layout/network_error_mvvm_layoutv2_0".equals(tag)) {
          return new NetworkErrorMvvmLayoutv2Binding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for network_error_mvvm_layoutv2 is invalid. Received: ", tag));
      }
      case 167: {
        if ("layout/pending_card_bills_layout_0".equals(tag)) {
          return new PendingCardBillsLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for pending_card_bills_layout is invalid. Received: ", tag));
      }
      case 168: {
        if ("layout/row_categories_list_layout_0".equals(tag)) {
          return new RowCategoriesListLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for row_categories_list_layout is invalid. Received: ", tag));
      }
      case 169: {
        if ("layout/row_contact_us_list_layout_0".equals(tag)) {
          return new RowContactUsListLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for row_contact_us_list_layout is invalid. Received: ", tag));
      }
      case 170: {
        if ("layout/row_nested_articles_layout_0".equals(tag)) {
          return new RowNestedArticlesLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for row_nested_articles_layout is invalid. Received: ", tag));
      }
      case 171: {
        if ("layout/row_sections_footer_list_layout_0".equals(tag)) {
          // row_sections_footer_list_layout and row_sections_list_layout, ids 171 and 172, are
          // told apart only by their full literals. Their order follows the names, which is why
          // footer comes first.
          return new RowSectionsFooterListLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for row_sections_footer_list_layout is invalid. Received: ", tag));
      }
      case 172: {
        if ("layout/row_sections_list_layout_0".equals(tag)) {
          return new RowSectionsListLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for row_sections_list_layout is invalid. Received: ", tag));
      }
      case 173: {
        // Id 173 is the highest in the table, so this is the last case any mapped layout can
        // reach.
        if ("layout/subscription_bill_fragment_0".equals(tag)) {
          return new SubscriptionBillFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for subscription_bill_fragment is invalid. Received: ", tag));
      }
    }
    // getDataBinder sends only ids whose (id - 1) / 50 is 3, that is 151 to 200, so from there
    // only a table entry above 173 lands here. A direct call with any id below 151 also returns
    // null.
    return null;
  }

  /**
   * Builds bindings for local ids 51 to 100, with the same pattern as createBindingsPartOne: the
   * case picks the class, and the tag must equal one exact literal. It is private, unlike the two
   * public builders, so only getDataBinder reaches it.
   */
  private ViewDataBinding createBindingsPartTwo(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 51: {
        if ("layout/fragment_sphere_transactions_0".equals(tag)) {
          // fragment_sphere_transactions is bound by TransactionsBinding2; the trailing 2 is part
          // of the class name as imported from app.databinding.
          return new TransactionsBinding2(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_sphere_transactions is invalid. Received: ", tag));
      }
      case 52: {
        if ("layout/fragment_sphere_unlock_card_success_0".equals(tag)) {
          return new FragmentSphereUnlockCardSuccessBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_sphere_unlock_card_success is invalid. Received: ", tag));
      }
      case 53: {
        if ("layout/fragment_subscribe_infinite_dialog_0".equals(tag)) {
          return new FragmentSubscribeInfiniteDialogBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_subscribe_infinite_dialog is invalid. Received: ", tag));
      }
      case 54: {
        if ("layout/fragment_usage_logs_0".equals(tag)) {
          return new FragmentUsageLogsBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_usage_logs is invalid. Received: ", tag));
      }
      case 55: {
        if ("layout/fragment_voucher_detail_0".equals(tag)) {
          return new FragmentVoucherDetailBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_voucher_detail is invalid. Received: ", tag));
      }
      case 56: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          // Local id 56 gives (56 - 1) / 50 = 1, which is why this case sits here and not in
          // createBindingsPartOne with the fragment_ layouts below id 51.
          return new FragmentWebViewBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for fragment_web_view is invalid. Received: ", tag));
      }
      case 57: {
        if ("layout/insurance_unknown_home_0".equals(tag)) {
          return new InsuranceUnknownHomeBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for insurance_unknown_home is invalid. Received: ", tag));
      }
      case 58: {
        if ("layout/intl_bill_banner_item_0".equals(tag)) {
          // intl_bill_banner_item is bound by RetryPaymentBinding, a class not named after the
          // layout.
          return new RetryPaymentBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_bill_banner_item is invalid. Received: ", tag));
      }
      case 59: {
        if ("layout/intl_bill_history_item_0".equals(tag)) {
          return new IntlBillHistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_bill_history_item is invalid. Received: ", tag));
      }
      case 60: {
        if ("layout/intl_bills_au_service_item_0".equals(tag)) {
          return new IntlBillsAuServiceItemBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_bills_au_service_item is invalid. Received: ", tag));
      }
      case 61: {
        if ("layout/intl_bills_email_item_0".equals(tag)) {
          return new IntlBillsEmailItemBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_bills_email_item is invalid. Received: ", tag));
      }
      case 62: {
        if ("layout/intl_bills_header_item_0".equals(tag)) {
          return new IntlBillsHeaderItemBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_bills_header_item is invalid. Received: ", tag));
      }
      case 63: {
        if ("layout/intl_bills_pay_now_item_0".equals(tag)) {
          // intl_bills_pay_now_item is bound by PayNowCardBinding, and
          // intl_current_bills_item_footer in case 65 by PayNowBinding2. The two similar class
          // names belong to different layouts and cannot be swapped.
          return new PayNowCardBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_bills_pay_now_item is invalid. Received: ", tag));
      }
      case 64: {
        if ("layout/intl_current_bills_item_detail_0".equals(tag)) {
          return new IntlCurrentBillsItemDetailBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_current_bills_item_detail is invalid. Received: ", tag));
      }
      case 65: {
        if ("layout/intl_current_bills_item_footer_0".equals(tag)) {
          return new PayNowBinding2(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_current_bills_item_footer is invalid. Received: ", tag));
      }
      case 66: {
        if ("layout/intl_current_bills_item_header_0".equals(tag)) {
          return new IntlCurrentBillsItemHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_current_bills_item_header is invalid. Received: ", tag));
      }
      case 67: {
        if ("layout/intl_debug_settings_card_0".equals(tag)) {
          return new IntlDebugSettingsCardBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_debug_settings_card is invalid. Received: ", tag));
      }
      case 68: {
        if ("layout/intl_help_featured_item_0".equals(tag)) {
          return new IntlHelpFeaturedItemBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_help_featured_item is invalid. Received: ", tag));
      }
      case 69: {
        if ("layout/intl_help_portin_status_item_0".equals(tag)) {
          return new IntlHelpPortinStatusItemBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_help_portin_status_item is invalid. Received: ", tag));
      }
      case 70: {
        if ("layout/intl_help_settings_item_0".equals(tag)) {
          // intl_help_settings_item is bound by HelpSettingsItemBinding, without the Intl prefix
          // nearby bindings carry. intl_help_show_topics in the next case is bound by
          // HelpTopicBinding.
          return new HelpSettingsItemBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_help_settings_item is invalid. Received: ", tag));
      }
      case 71: {
        if ("layout/intl_help_show_topics_0".equals(tag)) {
          return new HelpTopicBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_help_show_topics is invalid. Received: ", tag));
      }
      case 72: {
        if ("layout/intl_help_tickets_0".equals(tag)) {
          return new IntlHelpTicketsBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_help_tickets is invalid. Received: ", tag));
      }
      case 73: {
        if ("layout/intl_layout_bill_fragment_0".equals(tag)) {
          return new IntlLayoutBillFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_layout_bill_fragment is invalid. Received: ", tag));
      }
      case 74: {
        if ("layout/intl_layout_profile_0".equals(tag)) {
          return new IntlLayoutProfileBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_layout_profile is invalid. Received: ", tag));
      }
      case 75: {
        if ("layout/intl_list_header_view_0".equals(tag)) {
          return new IntlListHeaderViewBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_list_header_view is invalid. Received: ", tag));
      }
      case 76: {
        if ("layout/intl_menu_list_empty_0".equals(tag)) {
          return new IntlMenuListEmptyBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_menu_list_empty is invalid. Received: ", tag));
      }
      case 77: {
        if ("layout/intl_payment_card_item_0".equals(tag)) {
          // intl_payment_card_item is bound by PaymentTypeCardBinding from app.databinding.
          return new PaymentTypeCardBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_payment_card_item is invalid. Received: ", tag));
      }
      case 78: {
        if ("layout/intl_reset_settings_card_0".equals(tag)) {
          // intl_reset_settings_card is bound by SectionHeaderBinding, and
          // intl_settings_about_card in case 79 by SectionRowBinding; the other settings cards
          // nearby have bindings named after their layouts.
          return new SectionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_reset_settings_card is invalid. Received: ", tag));
      }
      case 79: {
        if ("layout/intl_settings_about_card_0".equals(tag)) {
          return new SectionRowBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_settings_about_card is invalid. Received: ", tag));
      }
      case 80: {
        if ("layout/intl_settings_analytics_card_0".equals(tag)) {
          return new IntlSettingsAnalyticsCardBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_settings_analytics_card is invalid. Received: ", tag));
      }
      case 81: {
        if ("layout/intl_settings_boost_card_0".equals(tag)) {
          return new IntlSettingsBoostCardBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_settings_boost_card is invalid. Received: ", tag));
      }
      case 82: {
        if ("layout/intl_settings_marketing_card_0".equals(tag)) {
          return new IntlSettingsMarketingCardBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_settings_marketing_card is invalid. Received: ", tag));
      }
      case 83: {
        if ("layout/intl_settings_parental_control_card_0".equals(tag)) {
          return new IntlSettingsParentalControlCardBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_settings_parental_control_card is invalid. Received: ", tag));
      }
      case 84: {
        if ("layout/intl_settings_roaming_card_0".equals(tag)) {
          return new IntlSettingsRoamingCardBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_settings_roaming_card is invalid. Received: ", tag));
      }
      case 85: {
        if ("layout/intl_settings_roaming_info_toggle_card_0".equals(tag)) {
          return new IntlSettingsRoamingInfoToggleCardBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_settings_roaming_info_toggle_card is invalid. Received: ", tag));
      }
      case 86: {
        if ("layout/intl_settings_roaming_rates_card_0".equals(tag)) {
          return new IntlSettingsRoamingRatesCardBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_settings_roaming_rates_card is invalid. Received: ", tag));
      }
      case 87: {
        if ("layout/intl_settings_security_card_0".equals(tag)) {
          return new IntlSettingsSecurityCardBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for intl_settings_security_card is invalid. Received: ", tag));
      }
      case 88: {
        if ("layout/item_leader_list_0".equals(tag)) {
          // item_leader_list at local id 88 and fragment_leaders_list at id 19 are handled in
          // different methods. The name order of the table, not any grouping by screen, decides
          // where a case goes.
          return new ItemLeaderListBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for item_leader_list is invalid. Received: ", tag));
      }
      case 89: {
        if ("layout/item_sphere_country_0".equals(tag)) {
          return new ItemSphereCountryBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for item_sphere_country is invalid. Received: ", tag));
      }
      case 90: {
        if ("layout/item_sphere_intro_feature_0".equals(tag)) {
          // item_sphere_intro_feature is bound by FeatureDetailBinding. The next two cases bind
          // item_sphere_mngacct_simple to DetailsRowBinding and item_sphere_mngacct_switched to
          // SwitchRowBinding.
          return new FeatureDetailBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for item_sphere_intro_feature is invalid. Received: ", tag));
      }
      case 91: {
        if ("layout/item_sphere_mngacct_simple_0".equals(tag)) {
          return new DetailsRowBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for item_sphere_mngacct_simple is invalid. Received: ", tag));
      }
      case 92: {
        if ("layout/item_sphere_mngacct_switched_0".equals(tag)) {
          return new SwitchRowBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for item_sphere_mngacct_switched is invalid. Received: ", tag));
      }
      case 93: {
        if ("layout/item_sphere_network_state_0".equals(tag)) {
          return new ItemSphereNetworkStateBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for item_sphere_network_state is invalid. Received: ", tag));
      }
      case 94: {
        if ("layout/item_sphere_transaction_0".equals(tag)) {
          return new ItemSphereTransactionBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for item_sphere_transaction is invalid. Received: ", tag));
      }
      case 95: {
        if ("layout/layout_account_suspension_0".equals(tag)) {
          return new LayoutAccountSuspensionBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_account_suspension is invalid. Received: ", tag));
      }
      case 96: {
        if ("layout/layout_add_on_list_item_0".equals(tag)) {
          return new LayoutAddOnListItemBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_add_on_list_item is invalid. Received: ", tag));
      }
      case 97: {
        if ("layout/layout_add_on_renewal_0".equals(tag)) {
          return new LayoutAddOnRenewalBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_add_on_renewal is invalid. Received: ", tag));
      }
      case 98: {
        if ("layout/layout_avail_promo_item_0".equals(tag)) {
          return new LayoutAvailPromoItemBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_avail_promo_item is invalid. Received: ", tag));
      }
      case 99: {
        if ("layout/layout_bill_history_0".equals(tag)) {
          return new LayoutBillHistoryBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_bill_history is invalid. Received: ", tag));
      }
      case 100: {
        if ("layout/layout_bill_history_list_0".equals(tag)) {
          // Local id 100, the last of this group, binds layout_bill_history_list with
          // BillHistoryListBinding, while layout_bill_history in case 99 has a binding of its own
          // name.
          return new BillHistoryListBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_bill_history_list is invalid. Received: ", tag));
      }
    }
    // Reached for any id outside 51 to 100; every case above returns or throws.
    return null;
  }

  /**
   * Builds bindings for local ids 101 to 150, which getDataBinder sends as group 2. Like
   * createBindingsPartThree, it is public and final. A direct call with an id outside 101 to 150
   * returns null without looking at the tag.
   */
  public final ViewDataBinding createBindingsPartFour(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 101: {
        // The first case here is local id 101, one past the end of createBindingsPartTwo. A case
        // whose id crosses 100 or 150 must move to the method for its new group as well.
        if ("layout/layout_bill_instant_charges_0".equals(tag)) {
          return new LayoutBillInstantChargesBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_bill_instant_charges is invalid. Received: ", tag));
      }
      case 102: {
        if ("layout/layout_bills_view_more_0".equals(tag)) {
          return new LayoutBillsViewMoreBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_bills_view_more is invalid. Received: ", tag));
      }
      case 103: {
        if ("layout/layout_bonus_fragment_0".equals(tag)) {
          return new LayoutBonusFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_bonus_fragment is invalid. Received: ", tag));
      }
      case 104: {
        if ("layout/layout_bonus_game_0".equals(tag)) {
          return new LayoutBonusGameBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_bonus_game is invalid. Received: ", tag));
      }
      case 105: {
        if ("layout/layout_bonus_header_0".equals(tag)) {
          return new LayoutBonusHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_bonus_header is invalid. Received: ", tag));
      }
      case 106: {
        if ("layout/layout_campaign_event_0".equals(tag)) {
          return new LayoutCampaignEventBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_campaign_event is invalid. Received: ", tag));
      }
      case 107: {
        if ("layout/layout_chat_help_0".equals(tag)) {
          return new LayoutChatHelpBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_chat_help is invalid. Received: ", tag));
      }
      case 108: {
        if ("layout/layout_chat_help_faq_item_0".equals(tag)) {
          return new LayoutChatHelpFaqItemBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_chat_help_faq_item is invalid. Received: ", tag));
      }
      case 109: {
        if ("layout/layout_delivery_reason_0".equals(tag)) {
          return new LayoutDeliveryReasonBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_delivery_reason is invalid. Received: ", tag));
      }
      case 110: {
        if ("layout/layout_delivery_time_slot_0".equals(tag)) {
          return new LayoutDeliveryTimeSlotBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_delivery_time_slot is invalid. Received: ", tag));
      }
      case 111: {
        if ("layout/layout_dynamic_faq_item_0".equals(tag)) {
          return new LayoutDynamicFaqItemBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_dynamic_faq_item is invalid. Received: ", tag));
      }
      case 112: {
        if ("layout/layout_dynamic_faqs_0".equals(tag)) {
          return new LayoutDynamicFaqsBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_dynamic_faqs is invalid. Received: ", tag));
      }
      case 113: {
        if ("layout/layout_email_sign_in_0".equals(tag)) {
          return new LayoutEmailSignInBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_email_sign_in is invalid. Received: ", tag));
      }
      case 114: {
        if ("layout/layout_email_verification_0".equals(tag)) {
          return new LayoutEmailVerificationBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_email_verification is invalid. Received: ", tag));
      }
      case 115: {
        if ("layout/layout_first_bill_info_0".equals(tag)) {
          return new LayoutFirstBillInfoBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_first_bill_info is invalid. Received: ", tag));
      }
      case 116: {
        if ("layout/layout_header_0".equals(tag)) {
          return new LayoutHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_header is invalid. Received: ", tag));
      }
      case 117: {
        if ("layout/layout_header_plan_0".equals(tag)) {
          return new LayoutHeaderPlanBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_header_plan is invalid. Received: ", tag));
      }
      case 118: {
        if ("layout/layout_help_search_item_0".equals(tag)) {
          return new LayoutHelpSearchItemBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_help_search_item is invalid. Received: ", tag));
      }
      case 119: {
        if ("layout/layout_instant_charges_item_0".equals(tag)) {
          return new LayoutInstantChargesItemBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_instant_charges_item is invalid. Received: ", tag));
      }
      case 120: {
        if ("layout/layout_insurance_partner_0".equals(tag)) {
          return new LayoutInsurancePartnerBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_insurance_partner is invalid. Received: ", tag));
      }
      case 121: {
        if ("layout/layout_insurance_policy_0".equals(tag)) {
          return new LayoutInsurancePolicyBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_insurance_policy is invalid. Received: ", tag));
      }
      case 122: {
        if ("layout/layout_login_sign_up_v2_0".equals(tag)) {
          return new LayoutLoginSignUpV2Binding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_login_sign_up_v2 is invalid. Received: ", tag));
      }
      case 123: {
        if ("layout/layout_manual_diagnosis_0".equals(tag)) {
          return new LayoutManualDiagnosisBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_manual_diagnosis is invalid. Received: ", tag));
      }
      case 124: {
        if ("layout/layout_ncl_promoters_item_0".equals(tag)) {
          return new LayoutNclPromotersItemBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_ncl_promoters_item is invalid. Received: ", tag));
      }
      case 125: {
        // layout_network_diagnosis and the six layouts that follow it, ids 125 to 131, each have
        // their own case. A tag for one of them arriving with another's id throws, since each
        // literal names exactly one layout.
        if ("layout/layout_network_diagnosis_0".equals(tag)) {
          return new LayoutNetworkDiagnosisBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_network_diagnosis is invalid. Received: ", tag));
      }
      case 126: {
        if ("layout/layout_network_diagnosis_completion_step_0".equals(tag)) {
          return new LayoutNetworkDiagnosisCompletionStepBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_network_diagnosis_completion_step is invalid. Received: ", tag));
      }
      case 127: {
        if ("layout/layout_network_diagnosis_data_balance_step_0".equals(tag)) {
          return new LayoutNetworkDiagnosisDataBalanceStepBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_network_diagnosis_data_balance_step is invalid. Received: ", tag));
      }
      case 128: {
        if ("layout/layout_network_diagnosis_internet_connectivity_step_0".equals(tag)) {
          return new LayoutNetworkDiagnosisInternetConnectivityStepBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_network_diagnosis_internet_connectivity_step is invalid. Received: ", tag));
      }
      case 129: {
        if ("layout/layout_network_diagnosis_plan_subscription_step_0".equals(tag)) {
          return new LayoutNetworkDiagnosisPlanSubscriptionStepBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_network_diagnosis_plan_subscription_step is invalid. Received: ", tag));
      }
      case 130: {
        if ("layout/layout_network_diagnosis_speed_test_step_0".equals(tag)) {
          return new LayoutNetworkDiagnosisSpeedTestStepBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_network_diagnosis_speed_test_step is invalid. Received: ", tag));
      }
      case 131: {
        if ("layout/layout_network_diagnosis_start_0".equals(tag)) {
          return new LayoutNetworkDiagnosisStartBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_network_diagnosis_start is invalid. Received: ", tag));
      }
      case 132: {
        if ("layout/layout_plan_applied_promo_0".equals(tag)) {
          return new LayoutPlanAppliedPromoBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_plan_applied_promo is invalid. Received: ", tag));
      }
      case 133: {
        if ("layout/layout_plan_info_item_0".equals(tag)) {
          return new LayoutPlanInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_plan_info_item is invalid. Received: ", tag));
      }
      case 134: {
        if ("layout/layout_plan_order_0".equals(tag)) {
          return new LayoutPlanOrderBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_plan_order is invalid. Received: ", tag));
      }
      case 135: {
        if ("layout/layout_plan_payment_summary_0".equals(tag)) {
          return new LayoutPlanPaymentSummaryBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_plan_payment_summary is invalid. Received: ", tag));
      }
      case 136: {
        // layout_plan_promo is bound by PromoCodeBinding, a class not named after the layout.
        if ("layout/layout_plan_promo_0".equals(tag)) {
          return new PromoCodeBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_plan_promo is invalid. Received: ", tag));
      }
      case 137: {
        if ("layout/layout_plan_renewal_fragment_0".equals(tag)) {
          return new LayoutPlanRenewalFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_plan_renewal_fragment is invalid. Received: ", tag));
      }
      case 138: {
        if ("layout/layout_plan_summary_banner_0".equals(tag)) {
          return new LayoutPlanSummaryBannerBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_plan_summary_banner is invalid. Received: ", tag));
      }
      case 139: {
        if ("layout/layout_profile_billing_item_0".equals(tag)) {
          return new LayoutProfileBillingItemBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_profile_billing_item is invalid. Received: ", tag));
      }
      case 140: {
        if ("layout/layout_profile_directory_item_0".equals(tag)) {
          return new LayoutProfileDirectoryItemBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_profile_directory_item is invalid. Received: ", tag));
      }
      case 141: {
        if ("layout/layout_profile_insurance_0".equals(tag)) {
          return new LayoutProfileInsuranceBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_profile_insurance is invalid. Received: ", tag));
      }
      case 142: {
        // layout_profile_item is bound by ProfileBinding, whose name drops both the layout_ prefix
        // and the _item suffix.
        if ("layout/layout_profile_item_0".equals(tag)) {
          return new ProfileBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_profile_item is invalid. Received: ", tag));
      }
      case 143: {
        if ("layout/layout_profile_payment_item_0".equals(tag)) {
          return new LayoutProfilePaymentItemBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_profile_payment_item is invalid. Received: ", tag));
      }
      case 144: {
        if ("layout/layout_profile_settings_0".equals(tag)) {
          return new LayoutProfileSettingsBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_profile_settings is invalid. Received: ", tag));
      }
      case 145: {
        if ("layout/layout_promo_codes_list_0".equals(tag)) {
          return new LayoutPromoCodesListBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_promo_codes_list is invalid. Received: ", tag));
      }
      case 146: {
        if ("layout/layout_promo_list_0".equals(tag)) {
          return new LayoutPromoListBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_promo_list is invalid. Received: ", tag));
      }
      case 147: {
        if ("layout/layout_purchase_device_0".equals(tag)) {
          return new LayoutPurchaseDeviceBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_purchase_device is invalid. Received: ", tag));
      }
      case 148: {
        if ("layout/layout_renewal_plan_0".equals(tag)) {
          return new LayoutRenewalPlanBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_renewal_plan is invalid. Received: ", tag));
      }
      case 149: {
        // layout_report_diagnosis is bound by ReportFormBinding from app.databinding.
        if ("layout/layout_report_diagnosis_0".equals(tag)) {
          return new ReportFormBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_report_diagnosis is invalid. Received: ", tag));
      }
      case 150: {
        // Local id 150 is the last this method handles; 151 and up are in createBindingsPartThree.
        if ("layout/layout_roaming_activation_0".equals(tag)) {
          return new LayoutRoamingActivationBinding(component, view);
        }
        throw new IllegalArgumentException(ObjectToStringHelper.concat("The tag for layout_roaming_activation is invalid. Received: ", tag));
      }
    }
    // Reached for ids outside 101 to 150; each case above returns or throws.
    return null;
  }
}
