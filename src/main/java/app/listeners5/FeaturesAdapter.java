package app.listeners5;

import app.insurance.InsuranceHomeResponse;

/**
 * The features listed on the insured user's home, under the active plan: product features from the
 * screen, or the sum-insured details rows from the home observer.
 */
public class FeaturesAdapter extends TextRowsAdapter<Object> {
    private final OnItemClick<Object> listener;

    /** A null listener leaves the rows without a tap action. */
    public FeaturesAdapter(OnItemClick<Object> listener) {
        this.listener = listener;
    }

    @Override
    protected CharSequence title(Object item) {
        return item instanceof InsuranceHomeResponse.DetailsItem
                ? ((InsuranceHomeResponse.DetailsItem) item).getTitle()
                : ((InsuranceHomeResponse.ProductFeaturesItem) item).getTitle();
    }

    @Override
    protected CharSequence text(Object item) {
        return item instanceof InsuranceHomeResponse.DetailsItem
                ? ((InsuranceHomeResponse.DetailsItem) item).getValue()
                : ((InsuranceHomeResponse.ProductFeaturesItem) item).getDescription();
    }

    @Override
    protected void onClick(Object item) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }
}
