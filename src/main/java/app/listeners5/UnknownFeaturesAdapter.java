package app.listeners5;

import app.insurance.InsuranceHomeResponse;

/** The insurance's product features (title and description) on the insurance home. */
public class UnknownFeaturesAdapter extends TextRowsAdapter<InsuranceHomeResponse.ProductFeaturesItem> {
    private final OnItemClick<InsuranceHomeResponse.ProductFeaturesItem> listener;

    /** A null listener leaves the rows without a tap action. */
    public UnknownFeaturesAdapter(OnItemClick<InsuranceHomeResponse.ProductFeaturesItem> listener) {
        this.listener = listener;
    }

    @Override
    protected CharSequence title(InsuranceHomeResponse.ProductFeaturesItem item) {
        return item.getTitle();
    }

    @Override
    protected CharSequence text(InsuranceHomeResponse.ProductFeaturesItem item) {
        return item.getDescription();
    }

    @Override
    protected void onClick(InsuranceHomeResponse.ProductFeaturesItem item) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }
}
