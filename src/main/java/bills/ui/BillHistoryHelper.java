/*
 * One object serves two callbacks, with owner cast per callback: as an RxJava Predicate it needs a
 * BillsViewModel, and as a toolbar menu listener it needs a BaseFragment.ToolbarHelper. Calling
 * the other method on an instance built for one use fails with a ClassCastException.
 */
package bills.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.alsabex.api.model.account.BillHistoryModel;
import com.alsabex.api.model.account.PriceModel;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.ui.dashboard.other.OtherRoamingCardViewGraphApi;
import com.alsabex.selfcare.ui.fragment.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class BillHistoryHelper implements io.reactivex.functions.Predicate, Toolbar.OnMenuItemClickListener {
    public final Object owner;

    public BillHistoryHelper(Object obj) {
        owner = obj;
    }

    @Override
    public final boolean test(Object obj) {
        BillsViewModel billsViewModel = (BillsViewModel) owner;
        BillHistoryModel billHistoryModel = (BillHistoryModel) obj;
        Intrinsics.checkNotNullParameter(billsViewModel, "this$0");
        Intrinsics.checkNotNullParameter(billHistoryModel, "it");
        PriceModel previous = billHistoryModel.getPrevious();
        PriceModel current = billHistoryModel.getCurrent();
        double d = 0.0d;
        // A missing previous or current price counts as 0.0.
        double amount = previous != null ? previous.getValue() : 0.0d;
        if (current != null) {
            d = current.getValue();
        }
        // Passes only when the bill went up: previous 40.0 and current 55.5 give 15.5 and pass,
        // while equal amounts give 0 and are rejected.
        if (d - amount > 0.0d) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Returns whatever the fragment's onOptionsItemSelected reports as handled.
        return ((BaseFragment.ToolbarHelper) owner).fragment.onOptionsItemSelected(menuItem);
    }
}
