package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the FAQ article layout (fragment_article): the article web view in its scroll
 * container, the contact button, the loading bar and the toolbar. ArticleBinding fills them.
 */
public abstract class ArticleBindingBase extends ViewDataBinding {
    public final WebView articleBodyWebview;
    public final Button contactUsButton;
    public final ProgressBar progressBar;
    public final NestedScrollView scrollContainer;
    public final View toolbar;

    protected ArticleBindingBase(Object bindingComponent, View root, int localFieldCount,
            WebView articleBodyWebview, Button contactUsButton, ProgressBar progressBar,
            NestedScrollView scrollContainer, View toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.articleBodyWebview = articleBodyWebview;
        this.contactUsButton = contactUsButton;
        this.progressBar = progressBar;
        this.scrollContainer = scrollContainer;
        this.toolbar = toolbar;
    }
}
