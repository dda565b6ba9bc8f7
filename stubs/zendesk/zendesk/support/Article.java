package zendesk.support;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Zendesk Support SDK's help-center article.
 */
public class Article {

    private final Long id;
    private final String title;
    final String body;
    final List<String> labelNames;

    Article(long id, String title, String body, String... labelNames) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.labelNames = Arrays.asList(labelNames);
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The body is plain text in this stub, whereas help-center article bodies from the API are
     * HTML.
     */
    public String getBody() {
        return body;
    }
}
