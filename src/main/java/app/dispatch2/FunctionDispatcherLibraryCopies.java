package app.dispatch2;

// Copy of a Google datatransport event-store critical section merged into FunctionDispatcher by the shrinker;
// it uses internal library members, so it cannot compile; nothing in the app runs it.
final class FunctionDispatcherLibraryCopies {
    @Override
    public Object execute() {
        // Ignores kind; first must be a gq.i_2 and second an aq.q_2.
        gq.i_2 owner = (gq.i_2) this.first;
        aq.q_2 argument = (aq.q_2) this.second;
        return owner.c.B0(argument);
    }
}
