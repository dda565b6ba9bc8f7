/*
 * Holds one target object and offers three operations, each casting target to a different type, so
 * only the one matching what the constructor received can run; the others throw
 * ClassCastException. test reports whether a bill still has an unpaid balance, apply runs target
 * as an SQL statement on the given database, and loadFilters forwards to a fragment.
 */
package app.data.db;

import com.alsabex.api.model.account.BillHistoryModel;
import com.alsabex.selfcare.noncircles.ui.fragment.NCLFilterFragment;

import app.dorlavia.ErrorSinkViewModel;


public final class BoundAction implements androidx.arch.core.util.Function, io.reactivex.functions.Predicate {
    public final Object target;
    public BoundAction(final Object target) {
        this.target = target;
    }

    @Override
    public boolean test(Object billHistoryModel) { // BillHistoryModel
        final ErrorSinkViewModel viewModel = (ErrorSinkViewModel) target;
        final BillHistoryModel billHistoryModel2 = (BillHistoryModel) billHistoryModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billHistoryModel2, "it");
        // Positive only when the total exceeds the paid amount: if parseAmount yields 100 for
        // both, the difference 0 gives false.
        return viewModel.parseAmount(billHistoryModel2.getTotalPrice()) - viewModel.parseAmount(billHistoryModel2.getPaidPrice()) > 0.0;
    }

    @Override
    public Object apply(Object database) {
        final String str = (String) target;
        ((androidx.sqlite.db.SupportSQLiteDatabase) database).execSQL(str);
        return null;
    }

    public void loadFilters() {
        final NCLFilterFragment fragment = (NCLFilterFragment) target;
        int requestCode = NCLFilterFragment.REQUEST_CODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.loadFilters();
    }

}
