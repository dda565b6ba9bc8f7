package parsing;

import com.alsabex.api.model.account.PopupModel;

import io.reactivex.functions.Function;
import purchase.BuyInfiniteResponse;

/**
 * Takes the confirmation popup out of an add-on purchase reply; a reply without one gives an
 * empty popup, which ResultFilter drops.
 */
public final class ResultParser implements Function {
    public static final ResultParser INSTANCE = new ResultParser();

    @Override
    public final Object apply(Object reply) {
        PopupModel popup = ((BuyInfiniteResponse) reply).getPopup();
        return popup != null ? popup : new PopupModel(null, null, null, null);
    }
}
