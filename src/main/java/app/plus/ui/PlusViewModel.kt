package app.plus.ui

import android.content.Context
import androidx.lifecycle.c0_2
import androidx.lifecycle.e0_2
import androidx.lifecycle.q_2
import app.callbacks3.CaseDispatchConsumer
import app.callbacks6.ResultConsumer
import app.observer.DispatchingConsumer
import com.alsabex.api.model.account.PopupModel
import data.PlusRepository
import tellelin.TelleLinResponse
import rx.DisposableUtils
import ry.a_2

class PlusViewModel(context: Context?, val repository: PlusRepository) : c0_2() {

    /**
     * Holds the subscriptions started by this model, so they can be disposed together.
     */
    val disposables = a_2()

    val counter = q_2<Int>()
    var lastCounter = q_2<Int>()

    val errorMessage = q_2<Any>()
    val loadingState = q_2<Boolean>()
    val progressState = q_2<Boolean>()
    val planState = q_2<TelleLinResponse>()
    val popup = q_2<PopupModel>()

    /**
     * Each call adds a new subscription to disposables; calling it twice runs two chains side by
     * side.
     */
    fun startPolling() {
        DisposableUtils.add(disposables, e0_2.d(0L, repository.schedulers.io())
            .i(ResultConsumer(this, 3))
            .t(CaseDispatchConsumer(this, 3), DispatchingConsumer(this, 2)))
    }
}
