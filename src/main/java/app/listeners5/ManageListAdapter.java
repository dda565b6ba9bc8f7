package app.listeners5;

import app.insurance.InsuranceHomeResponse;

/** The insured user's manage tiles (submit a claim, cancel, FAQ); a tap goes to the listener. */
public class ManageListAdapter extends TextRowsAdapter<InsuranceHomeResponse.DetailsItem> {
    private final OnItemClick<InsuranceHomeResponse.DetailsItem> listener;

    public ManageListAdapter(OnItemClick<InsuranceHomeResponse.DetailsItem> listener) {
        this.listener = listener;
    }

    @Override
    protected CharSequence title(InsuranceHomeResponse.DetailsItem item) {
        return item.getTitle();
    }

    @Override
    protected CharSequence text(InsuranceHomeResponse.DetailsItem item) {
        return item.getDescription();
    }

    @Override
    protected void onClick(InsuranceHomeResponse.DetailsItem item) {
        listener.onItemClick(item);
    }
}
