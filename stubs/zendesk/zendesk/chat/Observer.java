package zendesk.chat;

/**
 * Stand-in for the Zendesk Chat SDK's observer, told each new value.
 */
public interface Observer<T> {
    void update(T value);
}
