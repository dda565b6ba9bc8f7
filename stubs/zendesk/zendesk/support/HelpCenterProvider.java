package zendesk.support;

import android.os.Handler;
import android.os.Looper;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Zendesk Support SDK's help-center provider. It serves a small local article
 * set: lookups by id and searches (every query word in title or body, any of the labels) run on it.
 */
public class HelpCenterProvider {

    // Labelled with the user types the app searches by: the plan name types of the operator's plans.
    private final List<Article> articles = Arrays.asList(
            new Article(115002403374L, "Paying your bill",
                    "Bills can be paid by credit card in the app. A payment shows on the bill within a day.",
                    "plan-599", "plan-999"),
            new Article(115002390293L, "Using your number abroad",
                    "Turn on roaming in settings before you travel. Data abroad is charged per day.",
                    "plan-399", "plan-599", "plan-999"),
            new Article(115002411002L, "Topping up your balance",
                    "Top up with a credit card or a voucher. The new balance shows on the dashboard.",
                    "plan-399"),
            new Article(115002411003L, "Keeping your number",
                    "Port your number in from another operator. The transfer takes up to two working days.",
                    "plan-399", "plan-599", "plan-999", "noncircles"));

    public void getArticle(Long id, ZendeskCallback<Article> callback) {
        for (Article article : articles) {
            if (article.getId().equals(id)) {
                callback.onSuccess(article);
                return;
            }
        }
        callback.onError(new ErrorResponse("No article " + id));
    }

    public void searchArticles(HelpCenterSearch search, ZendeskCallback<? super List<SearchArticle>> callback) {
        String[] words = lower(search.query).trim().split("\\s+");
        List<SearchArticle> found = new ArrayList<>();
        for (Article article : articles) {
            if (hasLabel(article, search.labelNames) && hasWords(article, words)) {
                found.add(new SearchArticle(article));
            }
        }
        // Answered on the main thread, as the SDK's callbacks are.
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(found));
    }

    private static boolean hasLabel(Article article, List<String> labelNames) {
        if (labelNames.isEmpty()) {
            return true;
        }
        for (String label : labelNames) {
            if (article.labelNames.contains(lower(label))) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasWords(Article article, String[] words) {
        String text = lower(article.getTitle() + " " + article.body);
        for (String word : words) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static String lower(String text) {
        return text == null ? "" : text.toLowerCase(Locale.ROOT);
    }
}
