package zendesk.support;

/**
 * Stand-in for the Zendesk Support SDK's search hit, wrapping the article found.
 */
public class SearchArticle {

    private final Article article;

    SearchArticle(Article article) {
        this.article = article;
    }

    public Article getArticle() {
        return article;
    }
}
