/*
 * Consumer for a list of search results. It hides the search progress and passes the list to the
 * search adapter when one exists. For a non-empty list it also reports the article ids to the help
 * tracker, as strings in result order.
 */
package app.callbacks5;

import android.view.View;
import article.ArticleAdapter;
import app.help.tracking.HelpTracker;
import articles.ArticleModel;
import com.alsabex.selfcare.ui.fragment.SupportSearchFragment;

import java.util.function.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SearchResultsConsumer implements Consumer {
    public final SupportSearchFragment fragment;

    public SearchResultsConsumer(SupportSearchFragment supportSearchFragment) {
        this.fragment = supportSearchFragment;
    }

    @Override
    public final void accept(Object obj) {
        SupportSearchFragment supportSearchFragment = this.fragment;
        // The list must be non-null, since isEmpty is called on it below.
        List list = (List) obj;
        int noFlags = SupportSearchFragment.NO_FLAGS;
        // The progress view is hidden even for an empty result.
        supportSearchFragment.getSearchProgress().setVisibility(View.GONE);
        ArticleAdapter articleAdapter = supportSearchFragment.searchAdapter;
        if (articleAdapter != null) {
            articleAdapter.submitItems(list);
        }
        if (!list.isEmpty()) {
            // The capacity is the list's size; collectionSizeOrDefault falls back to 10 only for
            // values that are not collections.
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                // Example: articles with ids 12 and 7 give the id list "12", "7".
                arrayList.add(String.valueOf(((ArticleModel) iterator.next()).id));
            }
            List ids = CollectionsKt.toList(arrayList);
            ((HelpTracker) supportSearchFragment.searchService.getValue()).trackSearchResults(ids);
        }
    }
}
