package app.data.db;

import com.alsabex.api.model.account.BillHistoryModel;
import com.alsabex.selfcare.noncircles.ui.fragment.NCLFilterFragment;

import app.dorlavia.ErrorSinkViewModel;

import java.util.concurrent.ExecutorService;

/**
 * Each method casts target to a different type. An instance only supports the method matching what
 * it was built with, and the others throw ClassCastException.
 */
public final class BoundAction implements androidx.arch.core.util.Function, u6.b_2.b_3, zc.j_2.g_2, io.reactivex.functions.Predicate, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, com.google.android.gms.tasks.Continuation {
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
        // Passes when the unpaid part is positive. For example, 50.0 total minus 20.0 paid gives
        // 30.0, which is true; a fully paid bill gives false.
        return viewModel.parseAmount(billHistoryModel2.getTotalPrice()) - viewModel.parseAmount(billHistoryModel2.getPaidPrice()) > 0.0;
    }

    @Override
    public Object apply(Object database) {
        final String str = (String) target;
        ((androidx.sqlite.db.SupportSQLiteDatabase) database).execSQL(str);
        return null;
    }

    @Override
    public void b(final Object o) {
        final j7.a_2 event = (j7.a_2) target;
        ((m7.a_2) o).S(event, null);
    }

    @Override
    public void c() {
        final NCLFilterFragment fragment = (NCLFilterFragment) target;
        int requestCode = NCLFilterFragment.REQUEST_CODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.loadFilters();
    }

    @Override
    public Object execute() {
        ((gq.i_2) target).i.a();
        return null;
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task result) {
        final com.google.android.gms.tasks.TaskCompletionSource source = (com.google.android.gms.tasks.TaskCompletionSource) target;
        final ExecutorService executor = eu.e0_2.a;

        // When o() holds, k() goes to b. Otherwise a non-null j() goes to a, and if neither
        // applies nothing is forwarded.
        if (result.isSuccessful()) {
            source.setResult(result.getResult());
            return null;
        }

        if (result.getException() != null) {
            source.setException(result.getException());
            return null;
        }

        return null;
    }

}
