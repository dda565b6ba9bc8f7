package androidx.databinding;

/**
 * The data binding component that the binding classes take. The app declares no binding adapters
 * of its own, so it has no members.
 */
public interface DataBindingComponent {
}
