package com.alsabex.api.model.account;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One bill of the bill history: its id, its total, what of it is paid and outstanding, and the
 * previous and current cycle's amounts it compares.
 */
public class BillHistoryModel implements Serializable {

    @SerializedName("billId")
    private final String billId;

    @SerializedName("total")
    private final PriceModel total;

    @SerializedName("paid")
    private final PriceModel paid;

    @SerializedName("outstanding")
    private final PriceModel outstanding;

    @SerializedName("previous")
    private final PriceModel previous;

    @SerializedName("current")
    private final PriceModel current;

    public BillHistoryModel(String billId, PriceModel total, PriceModel paid, PriceModel outstanding,
                            PriceModel previous, PriceModel current, String type) {
        this.billId = billId;
        this.type = type;
        this.total = total;
        this.paid = paid;
        this.outstanding = outstanding;
        this.previous = previous;
        this.current = current;
    }

    public String getBillId() {
        return billId;
    }

    public PriceModel getTotalPrice() {
        return total;
    }

    public PriceModel getPaidPrice() {
        return paid;
    }

    public PriceModel getOutstandingAmount() {
        return outstanding;
    }

    public PriceModel getPrevious() {
        return previous;
    }

    public PriceModel getCurrent() {
        return current;
    }

    /** The bill's state as the backend names it, "PAID" or "OUTSTANDING". */
    @SerializedName("type")
    private final String type;

    public String getType() {
        return type;
    }
}
