package zendesk.support;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Zendesk Support SDK's help-center search: query text and label filter.
 */
public class HelpCenterSearch {

    final String query;
    final List<String> labelNames;

    HelpCenterSearch(String query, List<String> labelNames) {
        this.query = query;
        this.labelNames = labelNames;
    }

    /**
     * This stub's builder keeps only the query and label names, whereas the SDK's builder also
     * takes locale, category, section and paging options.
     */
    public static class Builder {
        private String query = "";
        private List<String> labelNames = Arrays.asList();

        public Builder withQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder withLabelNames(String... labelNames) {
            this.labelNames = Arrays.asList(labelNames);
            return this;
        }

        public HelpCenterSearch build() {
            return new HelpCenterSearch(query, labelNames);
        }
    }
}
