/*
 * Single click listener that runs one of five behaviours, each using the two objects captured when
 * it was built. These behaviours are: a show-time row reporting its show to the adapter's
 * listener, a bills banner posting its button action to the view model, a selection row calling
 * the adapter's onSelect, a quilt tile sending its card's action, and a voucher button pushing its
 * title to a view-model subject.
 */
package app.seats;

import android.view.View;

import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.v2.vouchers.view.VoucherDetailFragment;
import com.alsabex.selfcare.v2.vouchers.viewmodel.VouchersViewModel;

import app.article.ui.BillsBannerItem;
import app.dashboard6.QuiltNavTileDelegate;
import app.feed.cards.TitleDescriptionCard;
import app.observer.ShowClickListener;
import app.selection.SelectionAdapter;
import app.selection.SelectionModel;
import app.movies.MovieShowtimesState;
import app.voucher.detail.VoucherDetailDto;
import bills.ui.BillsAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves several click sites. The id picks the branch, and first/second carry that
 * branch's two captured values, so each branch's casts must match what was passed for that id.
 */
public final class ViewClickHandler implements View.OnClickListener {
	/**
	 * Values 0 to 3 select the show, bills banner, selection and quilt tile branches; any other
	 * value runs the voucher branch.
	 */
	public final int id;
	public final Object first;
	public final Object second;

	/**
	 * Argument order matters: the first argument is stored in first and the second in second.
	 */
	public ViewClickHandler(Object first, Object second, int id) {
		this.id = id;
		this.first = first;
		this.second = second;
	}

	@Override
    public final void onClick(View v) {
		// id selects which captured listener runs; first and second hold its captured values
		switch (this.id) {
			case 0:
				// Objects of the wrong type for this id fail here with ClassCastException, while
				// nulls pass the cast and are rejected by the checks that follow.
				ShowListAdapter.ShowViewHolder holder = (ShowListAdapter.ShowViewHolder) this.first;
				ShowListAdapter showListAdapter = (ShowListAdapter) this.second;
				Intrinsics.checkNotNullParameter(holder, "this$0");
				Intrinsics.checkNotNullParameter(showListAdapter, "this$1");
				int pos = holder.getAdapterPosition();
				// A negative position, such as RecyclerView.NO_POSITION for a row no longer bound,
				// makes the click do nothing.
				if (pos >= 0) {
					ShowClickListener showClickListener = showListAdapter.getClickListener();
					int i = showListAdapter.getMaxItems();
					int adapterPosition = holder.getAdapterPosition();
					MovieShowtimesState.ShowDay.CinemaShow.ShowTime showTime = holder.getBoundShow();
					// An unbound show throws an uninitialized-property exception instead of
					// passing null to the listener.
					if (showTime == null) {
						Intrinsics.throwUninitializedPropertyAccessException("show");
						throw null;
					}
					// The listener receives the adapter's maximum item count along with the row
					// position and show time.
					showClickListener.onShowClicked(i, adapterPosition, showTime);
					return;
				}
				return;
			case 1:
				BillsAdapter billsAdapter = (BillsAdapter) this.first;
				BillsBannerItem bannerItem2 = (BillsBannerItem) this.second;
				int i2 = 0;
				Intrinsics.checkNotNullParameter(billsAdapter, "this$0");
				Intrinsics.checkNotNullParameter(bannerItem2, "$data");
				BillsViewModel billsViewModel = billsAdapter.viewModel;
				BillsTimelineResponse.Button bannerAction = bannerItem2.getBannerItem().getButton();
				// A banner without a button still sets popupAction, but to null.
				Action value = bannerAction != null ? bannerAction.getAction() : null;
				billsViewModel.popupAction.setValue(value);
				return;
			case 2:
				SelectionAdapter selectionAdapter = (SelectionAdapter) this.first;
				SelectionAdapter.SelectionViewHolder selectionViewHolder = (SelectionAdapter.SelectionViewHolder) this.second;
				int viewType = SelectionAdapter.SelectionViewHolder.VIEW_TYPE;
				Intrinsics.checkNotNullParameter(selectionAdapter, "this$0");
				Intrinsics.checkNotNullParameter(selectionViewHolder, "this$1");
				Function3<SelectionModel.Entry, Boolean, Integer, Unit> ternaryFunction = selectionAdapter.onSelect;
				SelectionModel.Entry entry = selectionViewHolder.entry;
				if (entry != null) {
					// This click path always passes TRUE as the Boolean argument, together with
					// the current adapter position.
					ternaryFunction.invoke(entry, Boolean.TRUE, Integer.valueOf(selectionViewHolder.getAdapterPosition()));
					return;
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("_item");
					throw null;
				}
			case 3:
				QuiltNavTileDelegate this$0 = (QuiltNavTileDelegate) this.first;
				TitleDescriptionCard item = (TitleDescriptionCard) this.second;
				Intrinsics.checkNotNullParameter(this$0, "this$0");
				Intrinsics.checkNotNullParameter(item, "$item");
				// The card's action is handed unchanged to the delegate's action handler.
				this$0.getActionHandler().sendAction(item.getAction());
				return;
			default:
				VouchersViewModel vm = (VouchersViewModel) this.first;
				VoucherDetailDto dto = (VoucherDetailDto) this.second;
				int i3 = VoucherDetailFragment.DEFAULT_CODE;
				Intrinsics.checkNotNullParameter(vm, "$this_apply");
				Intrinsics.checkNotNullParameter(dto, "$it");
				// This branch also throws if the clicked view is null.
				Intrinsics.checkNotNullParameter(v, "<anonymous parameter 0>");
				VoucherDetailDto.VoucherButtonDto voucherButtonDto = dto.getVoucherButton();
				String str;
				// A missing button or a null title sends an empty string, so this branch always
				// emits a value to the subject.
				if (voucherButtonDto == null || (str = voucherButtonDto.getTitle()) == null) {
					str = "";
				}
				vm.getTitleSubject().onNext(str);
				return;
		}
    }
}
