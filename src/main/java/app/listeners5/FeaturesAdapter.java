package app.listeners5;

/** The product features listed on the insured user's home, under the active plan. */
public class FeaturesAdapter extends UnknownFeaturesAdapter {

    /** A null listener leaves the rows without a tap action. */
    public FeaturesAdapter(OnItemClick<app.insurance.InsuranceHomeResponse.ProductFeaturesItem> listener) {
        super(listener);
    }
}
