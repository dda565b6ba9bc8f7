package app.profile;

import android.content.Context;

import cards.CardAdapter;

/**
 * A list adapter of profile-style rows (bonus history, boost add-ons) that also keeps the context
 * its rows format their texts with.
 */
public class BaseProfileAdapter extends CardAdapter {
    public final Context context;

    public BaseProfileAdapter(Context context) {
        super(context);
        this.context = context;
    }
}
