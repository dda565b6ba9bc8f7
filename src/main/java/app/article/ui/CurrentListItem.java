package app.article.ui;

import com.alsabex.selfcare.menu.BillsEnum;

/**
 * One bill of the current cycle in the bills list: its title, amount, due date and status. The
 * bill id is set only when the backend gives one; a row without it opens nothing.
 */
public class CurrentListItem implements BillItem {

    public String billId;
    private final String title;
    private final String amount;
    private final String date;
    private final String status;

    public CurrentListItem(String title, String amount, String date, String status) {
        this.title = title;
        this.amount = amount;
        this.date = date;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int getId() {
        return BillsEnum.CURRENT_LIST_ITEM.ordinal();
    }
}
