/*
 * Holds LiveData for loading, chat history results and errors; subscriptions added to disposables
 * are disposed when the ViewModel is cleared.
 */
package viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import help.center.ZendeskTicketChatHistory
import io.reactivex.disposables.CompositeDisposable
import app.mapper.RepositoryHolder

class ScreenViewModel(val service: RepositoryHolder) : ViewModel() {

    val loading = MutableLiveData<Boolean>()
    val result = MutableLiveData<ZendeskTicketChatHistory>()

    /** Set once the history request failed. */
    @JvmField
    val errorShown = MutableLiveData<Boolean>()

    val disposables = CompositeDisposable()
    override fun onCleared() {
        disposables.dispose()
    }

}
