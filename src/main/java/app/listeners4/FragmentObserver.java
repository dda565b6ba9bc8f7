/*
 * Provides a single LiveData Observer that many screens share. The constructor stores a target
 * object and an int kind, and onChanged uses the kind to pick which screen update to run. Each
 * branch casts the target and the emitted value to the types that kind expects, so a mismatched
 * pairing fails with a ClassCastException. Most branches read view or binding fields of the target
 * and throw an uninitialized-property exception when a field is still null. The observer must
 * therefore only receive values after the target's views have been set up.
 */
package app.listeners4;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.core.controller.network.AsyncLocationManager;
import com.alsabex.selfcare.sweetner.circlesinfinite.view.UnlimitedRollOverFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.ui.dialog.CustomDialog;
import com.alsabex.selfcare.unlimiteddata.rollover.model.pojo.UnlimitedDataRollOverResponse;
import com.alsabex.selfcare.v2.main.DashboardActionHandler;
import com.alsabex.selfcare.v2.quiltV2.view.DashboardPagerFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;
import com.alsabex.selfcare.v2.speedtest.view.SpeedTestFragment;
import com.alsabex.selfcare.v2.sphere.service.model.Dashboard;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupStatusFragment;
import com.alsabex.selfcare.v2.sphere.view.ekyc.SphereCardConfirmationFragment;
import com.alsabex.selfcare.v2.sphere.view.passport.rebuy.RebuyOrderDetailsFragment;
import com.alsabex.selfcare.v2.sphere.view.pin.acct.SpherePinAccountChangeFragment;
import com.alsabex.selfcare.v2.sphere.widget.PaymentMethodView;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

import app.databinding.MainScreenBaseBinding;
import app.databinding.SpeedTestBinding;
import app.databinding.SpeedTestViewBinding;
import app.databinding.FragmentSphereCardConfirmationBinding;
import app.databinding.PaymentMethodBinding;

import app.diagnosis.observer.LocationObserver;
import app.dialogs.DialogActionListener;
import app.util.AppUtils;
import app.rollover2.BannerPagerAdapter;
import app.rollover2.RolloverDataAdapter;
import app.sphere.model.MoneyAmount;
import app.sphere.model.ShopProduct;
import app.ui.common.ViewExtensions;
import bills.ui.NoOpRunnable;
import sphere.order.RebuyViewModel;
import summary.SphereSummaryViewModel;
import util.NetworkUtils;
import viewmodel.ReportNetworkIssuesViewModel;

public final class FragmentObserver implements Observer<Object> {
	/**
	 * Selects the branch: 0 through 10 each have their own handling, and any other value,
	 * including negatives, falls through to the PIN account change fragment.
	 */
	public final int kind;
	/**
	 * The screen, binding, handler or view that the chosen branch updates. A null target makes the
	 * branch's parameter check throw.
	 */
	public final Object target;

	public FragmentObserver(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onChanged(Object value) {
		// Kinds are tested one at a time, outward in, so the innermost else handles every kind not
		// equal to 0 through 10.
		int kind = this.kind;
		if (kind != 0) {
			if (kind != 1) {
				if (kind != 2) {
					if (kind != 3) {
						if (kind != 4) {
							if (kind != 5) {
								if (kind != 6) {
									if (kind != 7) {
										if (kind != 8) {
											if (kind != 9) {
												if (kind != 10) {
													// Any remaining kind forwards the PIN state to the
													// fragment's static handler without touching views
													// here.
													SpherePinAccountChangeFragment.onStateChanged((SpherePinAccountChangeFragment) this.target, (SphereSummaryViewModel.PinState) value);
												} else {
													RebuyOrderDetailsFragment rebuyOrderDetailsFragment = (RebuyOrderDetailsFragment) this.target;
													RebuyViewModel.PaymentState paymentInfo = (RebuyViewModel.PaymentState) value;
													kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rebuyOrderDetailsFragment, "this$0");
													// The icon and the number are set on the same
													// payment view, read twice. If the view is missing
													// at either read, the call throws before anything
													// else happens.
													PaymentMethodView paymentMethodView = rebuyOrderDetailsFragment.paymentView;
													if (paymentMethodView != null) {
														paymentMethodView.setIcon(paymentInfo.icon);
														paymentMethodView = rebuyOrderDetailsFragment.paymentView;
														if (paymentMethodView != null) {
															paymentMethodView.setNumber(paymentInfo.number);
														} else {
															kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pmvItem");
															throw null;
														}
													} else {
														kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pmvItem");
														throw null;
													}
												}
											} else {
												SphereCardConfirmationFragment sphereCardConfirmationFragment = (SphereCardConfirmationFragment) this.target;
												Dashboard dashboard = (Dashboard) value;
												kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sphereCardConfirmationFragment, "this$0");
												// Walks dashboard, products map, the "passport"
												// entry, its price and the formatted text. A null at
												// any step leaves the price label unchanged and
												// never reaches the binding check.
												if (dashboard != null) {
													Map<String, ShopProduct> products = dashboard.getProducts();
													if (products != null) {
														ShopProduct passportProduct = products.get("passport");
														if (passportProduct != null) {
															MoneyAmount moneyAmount = passportProduct.getPrice();
															if (moneyAmount != null) {
																// format(false) produces the display text. The
																// meaning of the flag is defined by MoneyAmount.
																String price = moneyAmount.format(false);
																if (price != null) {
																	FragmentSphereCardConfirmationBinding binding = sphereCardConfirmationFragment.binding;
																	if (binding != null) {
																		binding.tvPrice.setText(price);
																	} else {
																		kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
																		throw null;
																	}
																}
															}
														}
													}
												}
											}
										} else {
											SphereTopupStatusFragment sphereTopupStatusFragment = (SphereTopupStatusFragment) this.target;
											// The emitted Integer is used as a string resource id
											// for the button text, not as literal text.
											Integer textRes = (Integer) value;
											kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sphereTopupStatusFragment, "this$0");
											PaymentMethodBinding binding = sphereTopupStatusFragment.binding;
											if (binding == null) {
												kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
												throw null;
											}
											Button button = binding.button;
											// A null resource id throws here, before setText, so
											// the button keeps its old text.
											kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textRes, "it");
											button.setText(textRes.intValue());
										}
									} else {
										SpeedTestFragment speedTestFragment = (SpeedTestFragment) this.target;
										String text = (String) value;
										kotlin.jvm.internal.Intrinsics.checkNotNullParameter(speedTestFragment, "this$0");
										SpeedTestBinding speedTestBinding = speedTestFragment.binding;
										if (speedTestBinding != null) {
											// The emitted string replaces the status text as is.
											speedTestBinding.tvStatus.setText(text);
										} else {
											kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
											throw null;
										}
									}
								} else {
									NetworkDiagnosisFragment networkDiagnosisFragment = (NetworkDiagnosisFragment) this.target;
									ReportNetworkIssuesViewModel.SpeedTestStatus speedTestStatus = (ReportNetworkIssuesViewModel.SpeedTestStatus) value;
									kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkDiagnosisFragment, "this$0");
									kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(speedTestStatus, "state");
									SpeedTestViewBinding speedTestViewBinding = networkDiagnosisFragment.speedTestViewBinding;
									if (speedTestViewBinding == null) {
										kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
										throw null;
									}
									LottieAnimationView lottieAnimationView = speedTestViewBinding.animationView;
									// Playback follows the status. A running status plays the
									// animation, and any other status, including done, pauses it.
									boolean running = speedTestStatus instanceof ReportNetworkIssuesViewModel.SpeedTestStatus.SpeedTestRunning;
									if (running) {
										lottieAnimationView.playAnimation();
									} else {
										lottieAnimationView.pauseAnimation();
									}
									// Each running emission checks permission again. With coarse
									// location it starts a fresh AsyncLocationManager request that
									// reports to a LocationObserver bound to this fragment and its
									// view model. Without it, the location label shows the
									// not-available string instead.
									if (running) {
										Context context = networkDiagnosisFragment.requireContext();
										kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
										if (AppUtils.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION")) {
											ReportNetworkIssuesViewModel viewModel = networkDiagnosisFragment.getViewModel();
											Context locationContext = networkDiagnosisFragment.requireContext();
											kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locationContext, "requireContext()");
											new AsyncLocationManager(locationContext).requestLocation(new LocationObserver(networkDiagnosisFragment, viewModel));
										} else {
											speedTestViewBinding = networkDiagnosisFragment.speedTestViewBinding;
											if (speedTestViewBinding != null) {
												speedTestViewBinding.locationName.setText(networkDiagnosisFragment.requireContext().getString(R.string.not_available));
											} else {
												kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
												throw null;
											}
										}
									}
									// Only a done status records the connection type. postValue is
									// used, and LiveData delivers it to observers on the main
									// thread.
									if (speedTestStatus instanceof ReportNetworkIssuesViewModel.SpeedTestStatus.SpeedTestDone) {
										String networkType = NetworkUtils.getNetworkType(networkDiagnosisFragment.getContext());
										ReportNetworkIssuesViewModel viewModel = networkDiagnosisFragment.getViewModel();
										Objects.requireNonNull(viewModel);
										viewModel.connectionType.postValue(networkType);
									}
								}
							} else {
								DashboardPagerFragment dashboardPagerFragment = (DashboardPagerFragment) this.target;
								// The emitted page index is compared with the pager's current
								// item. The spinner stops only when they match, so a refresh
								// finishing on another page leaves the current spinner running.
								Integer page = (Integer) value;
								kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardPagerFragment, "this$0");
								// The pager field is checked before the page value, so an
								// uninitialized pager throws even when the emitted page is null.
								ViewPager viewPager = dashboardPagerFragment.viewPager;
								if (viewPager != null) {
									int currentItem = viewPager.getCurrentItem();
									if (page != null) {
										if (currentItem == page.intValue()) {
											SwipeRefreshLayout swipeRefreshLayout = dashboardPagerFragment.swipeRefreshLayout;
											if (swipeRefreshLayout != null) {
												swipeRefreshLayout.setRefreshing(false);
											} else {
												kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
												throw null;
											}
										}
									}
								} else {
									kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewPager");
									throw null;
								}
							}
						} else {
							DashboardActionHandler dashboardActionHandler = (DashboardActionHandler) this.target;
							String shareContent = (String) value;
							kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardActionHandler, "this$0");
							// Loading is hidden on every emission. A null share content ends here
							// with no popup.
							dashboardActionHandler.hideLoading();
							if (shareContent != null) {
								dashboardActionHandler.fragment.hideProgressDialog();
								// The title and the button text both come from the same string
								// resource, so the dialog title and its button read alike.
								String title = dashboardActionHandler.fragment.getString(R.string.birthday_bonus_dialog_share_IG);
								String description = dashboardActionHandler.fragment.getString(R.string.birthday_bonus_dialog_share_IG_desc);
								String buttonText = dashboardActionHandler.fragment.getString(R.string.birthday_bonus_dialog_share_IG);
								// The only non-null slot in the data is the share-on-Instagram
								// payload, built from the emitted content. It is wrapped in an
								// action of type "share_on_ig" and attached to the popup's single
								// button.
								Action.Data data = new Action.Data(null, null, null, null, null, null, null,
										new Action.ShareOnIG(shareContent, null, null, null, null, null), null, null, null, null, null, null,
										null, null, null);
								Action action = new Action("share_on_ig", data);
								Action.Button button = new Action.Button(buttonText, action);
								dashboardActionHandler.showPopup(new Action.Popup(button, null, null, title, description), null);
							}
						}
					} else {
						MainScreenBaseBinding mainScreenBaseBinding = (MainScreenBaseBinding) this.target;
						Boolean offline = (Boolean) value;
						// The target is a binding, not a fragment. The Boolean goes straight to
						// ViewExtensions.setVisible for the bottom layout, with no null check on
						// the value here.
						kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainScreenBaseBinding, "$this_with");
						ConstraintLayout constraintLayout = mainScreenBaseBinding.bottomLayout;
						kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "rlOffline");
						ViewExtensions.setVisible(constraintLayout, offline);
					}
				} else {
					final IntlBillFragment intlBillFragment = (IntlBillFragment) this.target;
					// The pair's contents are not read. Its arrival alone is the signal.
					Pair pair = (Pair) value;
					kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intlBillFragment, "this$0");
					// The billing service is dismissed on every emission, before and regardless of
					// whether the dialog can be shown.
					intlBillFragment.getBillingService().dismiss();
					if (intlBillFragment.canShowDialog()) {
						CustomDialog.Builder builder = new CustomDialog.Builder();
						Context context = intlBillFragment.getContext();
						String message = null;
						// Each text is looked up from the current context. If the fragment has no
						// context, that text stays null rather than failing.
						builder.title = context != null ? context.getString(R.string.resnd_bill_dialog_title) : null;
						context = intlBillFragment.getContext();
						if (context != null) {
							message = context.getString(R.string.resnd_bill_dialog_message);
						}
						builder.message = message;
						builder.headerColor = R.color.ncl_toolbar_bg_color;
						builder.titleColor = R.color.ncl_textColorPrimary;
						builder.closeIcon = R.drawable.ic_close_dark;
						context = intlBillFragment.getContext();
						String positiveText;
						if (context != null) {
							positiveText = context.getString(R.string.yes);
						} else {
							positiveText = null;
						}
						builder.positiveText = positiveText;
						context = intlBillFragment.getContext();
						String negativeText = null;
						if (context != null) {
							negativeText = context.getString(R.string.no);
						}
						builder.negativeText = negativeText;
						// Not cancelable, so the user must pick yes or no. Yes runs
						// DialogActionListener with kind 2 for this fragment, and no does nothing.
						builder.cancelable = false;
						builder.positiveListener = new DialogActionListener(intlBillFragment, 2);
						builder.negativeListener = NoOpRunnable.instance;
						builder.show(intlBillFragment.getContext());
					}
				}
			} else {
				UnlimitedRollOverFragment unlimitedRollOverFragment = (UnlimitedRollOverFragment) this.target;
				UnlimitedDataRollOverResponse response = (UnlimitedDataRollOverResponse) value;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unlimitedRollOverFragment, "this$0");
				// A null response leaves every view and adapter unchanged.
				if (response != null) {
					TextView textView;
					RolloverDataAdapter adapter = unlimitedRollOverFragment.getRolloverAdapter();
					UnlimitedDataRollOverResponse.ListSection listSection = response.getListSection();
					List items = listSection != null ? listSection.getItems() : null;
					// The list is cleared before refilling. A response with no list section or no
					// items empties the list instead of keeping old rows.
					adapter.items.clear();
					if (items != null) {
						adapter.items.addAll(items);
					}
					adapter.notifyDataSetChanged();
					// Each optional block is shown with its
					// text when present and hidden otherwise.
					if (response.getPopup() != null) {
						textView = unlimitedRollOverFragment.popupTextView;
						if (textView != null) {
							textView.setVisibility(View.VISIBLE);
							textView = unlimitedRollOverFragment.popupTextView;
							if (textView != null) {
								textView.setText(response.getPopup().getText());
							} else {
								kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("popupTextView");
								throw null;
							}
						} else {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("popupTextView");
							throw null;
						}
					} else {
						textView = unlimitedRollOverFragment.popupTextView;
						if (textView != null) {
							textView.setVisibility(View.GONE);
						} else {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("popupTextView");
							throw null;
						}
					}
					if (response.getSubscribe() != null) {
						textView = unlimitedRollOverFragment.tvSubscribe;
						if (textView != null) {
							textView.setVisibility(View.VISIBLE);
							textView = unlimitedRollOverFragment.tvSubscribe;
							if (textView != null) {
								textView.setText(response.getSubscribe().getLabel());
							} else {
								kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvSubscribe");
								throw null;
							}
						} else {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvSubscribe");
							throw null;
						}
					} else {
						textView = unlimitedRollOverFragment.tvSubscribe;
						if (textView != null) {
							textView.setVisibility(View.GONE);
						} else {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvSubscribe");
							throw null;
						}
					}
					if (response.getShareToInstagram() != null) {
						textView = unlimitedRollOverFragment.tvShareToIG;
						if (textView != null) {
							textView.setVisibility(View.VISIBLE);
							textView = unlimitedRollOverFragment.tvShareToIG;
							if (textView != null) {
								textView.setText(response.getShareToInstagram().getText());
							} else {
								kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvShareToIG");
								throw null;
							}
						} else {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvShareToIG");
							throw null;
						}
					} else {
						textView = unlimitedRollOverFragment.tvShareToIG;
						if (textView != null) {
							textView.setVisibility(View.GONE);
						} else {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvShareToIG");
							throw null;
						}
					}
					// Title and learn-more label are written only when a list section exists. The
					// learn-more text becomes null when the section has no learn-more entry.
					UnlimitedDataRollOverResponse.ListSection listSection2 = response.getListSection();
					if (listSection2 != null) {
						textView = unlimitedRollOverFragment.tvListTitle;
						if (textView != null) {
							textView.setText(listSection2.getTitle());
							textView = unlimitedRollOverFragment.tvLearnMore;
							if (textView != null) {
								UnlimitedDataRollOverResponse.LearnMore learnMore = listSection2.getLearnMore();
								textView.setText(learnMore != null ? learnMore.getLabel() : null);
							} else {
								kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvLearnMore");
								throw null;
							}
						} else {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvListTitle");
							throw null;
						}
					}
					// Unsubscribe visibility is set by two separate checks: hidden when the
					// response has none, then shown with its label when it does.
					if (response.getUnsubscribe() == null) {
						textView = unlimitedRollOverFragment.unsubscribe;
						if (textView != null) {
							textView.setVisibility(View.GONE);
						} else {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("unsubscribe");
							throw null;
						}
					}
					UnlimitedDataRollOverResponse.Unsubscribe unsubscribe = response.getUnsubscribe();
					if (unsubscribe != null) {
						textView = unlimitedRollOverFragment.unsubscribe;
						if (textView != null) {
							textView.setVisibility(View.VISIBLE);
							textView = unlimitedRollOverFragment.unsubscribe;
							if (textView != null) {
								textView.setText(unsubscribe.getLabel());
							} else {
								kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("unsubscribe");
								throw null;
							}
						} else {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("unsubscribe");
							throw null;
						}
					}
					List<UnlimitedDataRollOverResponse.Banner> banners = response.getBanners();
					// Banners are replaced only when the response carries some. Otherwise the
					// pager keeps the banners it already shows.
					if (banners != null) {
						BannerPagerAdapter bannerPagerAdapter = unlimitedRollOverFragment.bannerPagerAdapter;
						if (bannerPagerAdapter != null) {
							bannerPagerAdapter.banners = banners;
							bannerPagerAdapter.notifyDataSetChanged();
						} else {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bannerPagerAdapter");
							throw null;
						}
					}
					UnlimitedDataRollOverResponse.Header header = response.getHeader();
					// The three header texts are set only when a header exists, and in order
					// title, subtitle, description. A missing view stops the chain with an
					// exception at that point.
					if (header != null) {
						TextView textView2 = unlimitedRollOverFragment.headerTitle;
						if (textView2 != null) {
							textView2.setText(header.getTitle());
							textView2 = unlimitedRollOverFragment.headerSubTitle;
							if (textView2 != null) {
								textView2.setText(header.getSubtitle());
								textView2 = unlimitedRollOverFragment.headerDescription;
								if (textView2 != null) {
									textView2.setText(header.getDescription());
								} else {
									kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("headerDescription");
									throw null;
								}
							} else {
								kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("headerSubTitle");
								throw null;
							}
						} else {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("headerTitle");
							throw null;
						}
					}
					// The footer is written for every non-null response, even when getFooter
					// returns null.
					TextView textView3 = unlimitedRollOverFragment.tvFooter;
					if (textView3 != null) {
						textView3.setText(response.getFooter());
					} else {
						kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvFooter");
						throw null;
					}
				}
			}
		} else {
			ProgressBar progressBar = (ProgressBar) this.target;
			Integer progress = (Integer) value;
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progressBar, "$progressBar");
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progress, "progress");
			// The Integer is passed straight to setVisibility, so emitted values must be View
			// visibility constants such as VISIBLE or GONE. A null value throws on the line
			// before.
			progressBar.setVisibility(progress.intValue());
		}
	}
}
