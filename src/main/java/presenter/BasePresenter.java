package presenter;

/**
 * Base of a presenter: holds the view it drives, null while no view is attached.
 */
public class BasePresenter<V> {
    public V view;
}
