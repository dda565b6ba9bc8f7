package selection;

/** A picker's outcome: the chosen position, below 0 when nothing was chosen. */
public final class SelectionResult {
    private final int index;

    public SelectionResult(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
