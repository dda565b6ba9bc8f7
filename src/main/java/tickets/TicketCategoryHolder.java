package tickets;

/** The help category the user last tapped, which a new support ticket is filed under. */
public final class TicketCategoryHolder {
    public static String categoryName;

    private TicketCategoryHolder() {
    }
}
