package dashboard;

import app.dashboard.birthday.BirthdayCard;

/**
 * The dashboard's listener on its birthday card: the card's share action reaches the dashboard
 * fragment held in {@link #target}.
 */
public final class DashboardListener implements BirthdayCard.Listener {
    public final Object target;

    public DashboardListener(Object target) {
        this.target = target;
    }
}
