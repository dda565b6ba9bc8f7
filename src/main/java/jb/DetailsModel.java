package jb;

import java.util.List;

/**
 * A details screen's content: rows that each open the screen their id names.
 */
public final class DetailsModel {
    public final List<Detail> details;

    public DetailsModel(List<Detail> details) {
        this.details = details;
    }

    /** One row: its title and the id of the screen a tap opens. */
    public static final class Detail {
        private final int id;
        private final String title;

        public Detail(int id, String title) {
            this.id = id;
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
