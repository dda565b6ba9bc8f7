package app.listeners5;

import app.insurance.InsuranceHomeResponse;

/** The active plan's details (title and value); a tap asks for the detail's info. */
public class PlanListAdapter extends TextRowsAdapter<InsuranceHomeResponse.DetailsItem> {

    /** Receives the title and info text of the tapped detail. */
    public interface Listener {
        void onInfoRequested(String title, String message);
    }

    private final Listener listener;

    public PlanListAdapter(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected CharSequence title(InsuranceHomeResponse.DetailsItem item) {
        return item.getTitle();
    }

    @Override
    protected CharSequence text(InsuranceHomeResponse.DetailsItem item) {
        return item.getValue();
    }

    @Override
    protected void onClick(InsuranceHomeResponse.DetailsItem item) {
        listener.onInfoRequested(item.getTitle(), item.getInfo());
    }
}
