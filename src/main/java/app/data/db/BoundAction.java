package app.data.db;

import com.alsabex.api.model.account.BillHistoryModel;
import com.alsabex.selfcare.noncircles.ui.fragment.NCLFilterFragment;

import app.dorlavia.ErrorSinkViewModel;

import java.util.concurrent.ExecutorService;

/**
 * Each method casts target to a different type. An instance only supports the method matching what
 * it was built with, and the others throw ClassCastException.
 */
public final class BoundAction implements u.a_2, u6.b_2.b_3, zc.j_2.g_2, ty.q_2, iq.a_2.a_3, es.a_2 {
    public final Object target;
    public BoundAction(final Object target) {
        this.target = target;
    }

    @Override
    public boolean a(Object billHistoryModel) { // BillHistoryModel
        final ErrorSinkViewModel viewModel = (ErrorSinkViewModel) target;
        final BillHistoryModel billHistoryModel2 = (BillHistoryModel) billHistoryModel;
        d0.d.j(viewModel, "this$0");
        d0.d.j(billHistoryModel2, "it");
        // Passes when the unpaid part is positive. For example, 50.0 total minus 20.0 paid gives
        // 30.0, which is true; a fully paid bill gives false.
        return viewModel.parseAmount(billHistoryModel2.getTotalAmount()) - viewModel.parseAmount(billHistoryModel2.getPaidAmount()) > 0.0;
    }

    @Override
    public Object apply(Object database) {
        final String str = (String) target;
        ((b2.b_2) database).B(str);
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
        d0.d.j(fragment, "this$0");
        fragment.Q0(false);
    }

    @Override
    public Object execute() {
        ((gq.i_2) target).i.a();
        return null;
    }

    @Override
    public Object f(es.g_2 result) {
        final es.h_2 source = (es.h_2) target;
        final ExecutorService executor = eu.e0_2.a;

        // When o() holds, k() goes to b. Otherwise a non-null j() goes to a, and if neither
        // applies nothing is forwarded.
        if (result.o()) {
            source.b(result.k());
            return null;
        }

        if (result.j() != null) {
            source.a(result.j());
            return null;
        }

        return null;
    }

}
