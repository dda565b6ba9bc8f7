/*
 * Maps the transaction row's status and amount text views into the base
 * ItemSphereTransactionBinding, and accepts the transaction to show through setTransaction.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.sphere.service.model.Transaction;

/**
 * Builds the ItemSphereTransactionBinding of item_sphere_transaction from its inflated views.
 */
public class ItemSphereTransactionBinding extends app.databinding.ItemSphereTransactionBinding {
    /**
     * Status takes slot 1 and amount slot 2, the order in which the private constructor passes
     * them to the base.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.status, 1);
        viewIds.put(R.id.amount, 2);
    }

    public ItemSphereTransactionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ItemSphereTransactionBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (TextView) views[1], (TextView) views[2]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTransaction(Transaction transaction) {
        // The transaction is kept only in the inherited transactionItem field. executeBindings
        // here is empty and hasPendingBindings is false, so the scheduled rebind leaves the status
        // and amount text as they are.
        transactionItem = transaction;
        requestRebind();
    }
}
