package parsing;

import com.alsabex.api.model.account.PopupModel;

import io.reactivex.functions.Function;
import app.shop.models.BuyCirclesInfiniteResponse;

/**
 * Takes the confirmation popup out of an add-on purchase reply; a reply without one gives an
 * empty popup, which ResultFilter drops.
 */
public final class ResultParser implements Function {
    public static final ResultParser INSTANCE = new ResultParser();

    @Override
    public final Object apply(Object reply) {
        BuyCirclesInfiniteResponse.Data data = ((BuyCirclesInfiniteResponse) reply).getData();
        BuyCirclesInfiniteResponse.Data.Popup popup = data != null ? data.getPopup() : null;
        if (popup == null) return new PopupModel(null, null, null, null);
        return new PopupModel(popup.getTitle(), popup.getMessage(), popup.getButton() != null ? popup.getButton().getText() : null, null);
    }
}
