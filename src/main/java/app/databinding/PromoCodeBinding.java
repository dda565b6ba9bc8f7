/*
 * Binds a promo code card to a plan renewal view model. The input text follows the model's
 * customerPlan field, and the apply button posts a navigation event. Dirty bits record three
 * causes: 0x1 when customerPlan changes, 0x2 when the view model is set, and 0x8 for a full
 * invalidation. setVariable and onFieldChange set bits, and executeBindings reads and clears them
 * under the lock. It rebinds the text for any of the three bits, and sets the click listener only
 * for 0x8.
 */
package app.databinding;

import android.view.View;

import com.alsabex.selfcare.tw.R;

import kotlin.Pair;

public class PromoCodeBinding extends PromoCodeBindingBase implements app.listeners.PromoClickHandler.ClickCallback {

    /**
     * Covers slots 3 to 10 only; mapBindings fills slots 0 to 2 from view tags instead.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.apply_button, 3);
        sViewsWithIds.put(R.id.promo_view, 4);
        sViewsWithIds.put(zendesk.chat.R.id.title, 5);
        sViewsWithIds.put(R.id.promo_info, 6);
        sViewsWithIds.put(R.id.sub_title, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.promo_info_container, 9);
        sViewsWithIds.put(R.id.applied_promo_info, 10);
    }
    /**
     * Created once in the constructor and attached to the apply button by each executeBindings run
     * that carries bit 0x8.
     */
    public final android.view.View.OnClickListener mCallback9;

    public PromoCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private PromoCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable, customerPlan, can be registered, at
        // index 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        this.promoCodeInput.setTag(null);
        this.applyButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built before invalidateAll so the listener already exists when the first executeBindings
        // attaches it.
        mCallback9 = new app.listeners.PromoClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside mask 0xb, so a full invalidation rebinds the text as well as
                // attaching the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // variable 11 is the view model, variable 2 the promo
        if (11 == variableId) {
            this.mViewModel = (plan.ui.PlanRenewalViewModel) variable;
            synchronized(this) {
                // Bit 0x2 makes the next executeBindings read the new model's customerPlan and
                // re-register it.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(11);
            // Schedules executeBindings; until it runs, hasPendingBindings returns true.
            super.requestRebind();
        }
        else if (2 == variableId) {
            app.model.PromoDetails promo = (app.model.PromoDetails) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the customerPlan registration, and no other index is handled.
        if (localFieldId != 0) {
            return false;
        }
        androidx.databinding.ObservableField<?> viewModelCustomerPlan = (androidx.databinding.ObservableField<?>) object;
        // fieldId 0 is the whole-object change that ObservableField.set reports. Returning true
        // lets the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during this pass sets
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCustomerPlanGet = null;
        plan.ui.PlanRenewalViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelCustomerPlan = null;

        // 0xb is 0x8 | 0x2 | 0x1. For example, setVariable alone leaves 0x2, and 0x2 & 0xb is 0x2,
        // so the text is rebound while the 0x8 test below fails.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.customerPlan
                    viewModelCustomerPlan = viewModel.getCustomerPlan();
                }
                // Registering at index 0 routes the field's change events to onFieldChange. With
                // no view model, null is registered, which drops any earlier registration.
                updateRegistration(0, viewModelCustomerPlan);

                if (viewModelCustomerPlan != null) {
                    // read viewModel.customerPlan.get()
                    viewModelCustomerPlanGet = viewModelCustomerPlan.get();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The input receives null when the view model or its field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promoCodeInput, viewModelCustomerPlanGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.applyButton.setOnClickListener(mCallback9);
        }
    }

    /**
     * Reads mViewModel when the click happens, so the model current at that moment is used rather
     * than the one present at bind time.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        plan.ui.PlanRenewalViewModel viewModel = mViewModel;

        // A click with no view model set does nothing. Otherwise 40002 is posted to navigationData
        // with a null payload.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.getNavigationData().setValue(new Pair<>(40002, null));
        }
    }

    /**
     * The all-ones start is replaced by 0x8 in the constructor's invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
