/*
 * Binds one card transaction row: status and amount text views, a public transaction item field,
 * and an inflate factory.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.sphere.service.model.Transaction;

/**
 * Views of item_sphere_transaction that its users fill.
 */
public abstract class ItemSphereTransactionBinding extends ViewDataBinding {
    public final TextView status;
    public final TextView amount;
    public Transaction transactionItem;

    protected ItemSphereTransactionBinding(Object bindingComponent, View root, int localFieldCount, TextView status, TextView amount) {
        super(bindingComponent, root, localFieldCount);
        this.status = status;
        this.amount = amount;
    }

    public static ItemSphereTransactionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.item_sphere_transaction, root, attachToRoot, null);
    }

    /**
     * Returns the transactionItem field as it stands; it stays null until something assigns it.
     */
    public Transaction getTransaction() {
        return transactionItem;
    }

    /**
     * Abstract, so each concrete binding decides how a transaction is stored and shown;
     * getTransaction reflects that transaction only if the same code writes transactionItem.
     */
    public abstract void setTransaction(Transaction transaction);
}
