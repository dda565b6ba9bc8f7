package app.mapping;

import app.components.Component;
import app.state.ScreenState;
import app.state.StateReducer;
import app.state.StateTransition;
import app.ui.callbacks.ActionCallbacks;
import app.ui.listeners2.ResultMapper;
import java.util.Objects;

// Copies of Firebase in-app-messaging / RecyclerView internals merged into ChainedMapper by the shrinker (kinds 0 and default);
// they use package-private/internal library members, so they cannot compile; nothing in the app calls them.
final class ChainedMapperLibraryCopies {
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                androidx.recyclerview.widget.o_2.c(this.first);
                String text = (String) obj;
                throw null;
            default:
                StateReducer reducer = (StateReducer) this.first;
                Component component = (Component) this.second;
                ScreenState state = (ScreenState) obj;
                ScreenState initialState = StateReducer.INITIAL_STATE;
                Objects.requireNonNull(reducer);
                // Writes the reducer's current state into the screen state for this component,
                // then filters it. When the filter drops it, switchIfEmpty substitutes the
                // reducer's current state, so the transition always gets exactly one value.
                return io.reactivex.Observable.just(state.update(component.getId(), reducer.getCurrentState())).filter(new ActionCallbacks(reducer, component)).switchIfEmpty(io.reactivex.Observable.just(reducer.getCurrentState())).map(new StateTransition(state, component)).flatMapCompletable(new ResultMapper(reducer, 3));
        }
    }
}
