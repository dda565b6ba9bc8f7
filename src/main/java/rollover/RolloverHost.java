package rollover;

import app.map.FragmentFactory;

/** A rollover screen that opens other screens through its host's fragment factory. */
public abstract class RolloverHost {
    public FragmentFactory fragmentFactory;
}
