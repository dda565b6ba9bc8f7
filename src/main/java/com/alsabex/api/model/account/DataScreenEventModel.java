package com.alsabex.api.model.account;

/**
 * A single event or article on a data screen page, known by its id.
 */
public class DataScreenEventModel extends DataScreenModel {

    private final String id;

    public DataScreenEventModel(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
