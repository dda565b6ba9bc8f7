package functions;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * Follows a source LiveData and feeds the result with the LiveData the function maps its latest
 * value to, dropping the one mapped before (what Transformations.switchMap does).
 */
public final class SwitchMapObserver<X, Y> implements Observer<X> {
    private final Function<X, LiveData<Y>> function;
    private final MediatorLiveData<Y> result;
    private LiveData<Y> current;

    public SwitchMapObserver(Function<X, LiveData<Y>> function, MediatorLiveData<Y> result) {
        this.function = function;
        this.result = result;
    }

    @Override
    public void onChanged(X value) {
        LiveData<Y> next = function.apply(value);
        if (current == next) {
            return;
        }
        if (current != null) {
            result.removeSource(current);
        }
        current = next;
        if (current != null) {
            result.addSource(current, result::setValue);
        }
    }
}
