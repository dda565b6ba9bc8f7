/*
 * Holds the help list's RecyclerView lookup and an adapter that binds each entry as an
 * ArticleModel's title and reports taps by article id. The adapter keeps the caller's list
 * reference, so changes to that list appear once the caller notifies the adapter.
 */
package supportlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.tw.R;

import java.util.List;

import article.ArticleAdapter.ArticleClickCallback;
import articles.ArticleModel;

/** The help screen's article list (support_help_list): its views and its adapter. */
public final class ArticleList {

    /**
     * Only a holder of the nested classes, never instantiated.
     */
    private ArticleList() {
    }

    /** The views of support_help_list. */
    public static class ViewHolder {
        public final RecyclerView recyclerView;

        public ViewHolder(View view) {
            // A null view gives a null recyclerView instead of throwing.
            recyclerView = view == null ? null : (RecyclerView) view.findViewById(R.id.support_help_list_recyclerview);
        }
    }

    /** One row per article title; a tap hands the article id to the callback. */
    public static class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** The articles ({@link ArticleModel}s); the screen starts it with an empty list. */
        public final List<?> articles;
        public final ArticleClickCallback callback;

        public ArticleAdapter(List<?> articles, ArticleClickCallback callback) {
            this.articles = articles;
            this.callback = callback;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.support_help_listitem, parent, false);
            // An anonymous subclass, because RecyclerView.ViewHolder is abstract; it keeps no
            // views, so the label is looked up on each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The unchecked cast fails only at bind time, with a ClassCastException, if an element
            // is not an ArticleModel.
            final ArticleModel article = (ArticleModel) articles.get(position);
            ((TextView) holder.itemView.findViewById(R.id.support_help_listitem_label)).setText(article.title);
            // Set on every bind, replacing the listener from the row's earlier position, so a
            // recycled row reports the article it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onArticleClick(article.id);
                }
            });
        }

        @Override
        public int getItemCount() {
            // An empty list shows no rows.
            return articles.size();
        }
    }
}
