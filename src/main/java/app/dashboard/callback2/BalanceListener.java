package app.dashboard.callback2;

/** Told when the account balance changes. */
public interface BalanceListener {
    void onBalanceChanged(long balance);

    /** Told when the balance is gone, such as after log-out. */
    default void onBalanceCleared() {}

    /** Concrete and empty, so a subclass overrides only what it needs. */
    class Adapter implements BalanceListener {
        @Override
        public void onBalanceChanged(long balance) {}
    }
}
