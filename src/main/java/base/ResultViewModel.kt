package base

import androidx.lifecycle.MutableLiveData
import state.StateViewModel

/**
 * A view model that publishes what it loaded as [result]: a Success with the value or a Failure
 * with the error; [Result.Failed] stands in for a value whose error went to the screen's state.
 */
abstract class ResultViewModel : StateViewModel() {

    @JvmField val result = MutableLiveData<Result>()

    sealed class Result {
        class Success<T>(@JvmField val data: T) : Result()
        class Failure(@JvmField val error: Throwable) : Result()
        object Failed : Result()
    }
}
