package invoice;

import com.alsabex.api.model.account.PriceModel;
import com.google.gson.annotations.SerializedName;

/**
 * The payment data of a credit-capped bill: the amount to pay.
 */
public final class BillResult {
    @SerializedName("data")
    public Data data;

    /** The amount due. */
    public static final class Data {
        @SerializedName("price")
        public PriceModel price;
    }
}
