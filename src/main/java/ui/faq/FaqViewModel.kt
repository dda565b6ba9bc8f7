package ui.faq

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.q_2
import faq.domain.FaqInteractor
import faq.model.FaqItem
import io.reactivex.subjects.PublishSubject

class FaqViewModel(val faqInteractor: FaqInteractor) : ViewModel() {

    val disposable = ry.a_2()
    val supportLink = q_2<Uri>()
    val messageLink = q_2<FaqItem>()
    val section = q_2<FaqItem.Section>()
    val article = q_2<FaqItem.Article>()
    val articles = q_2<List<FaqItem.Article>>()
    val errorPublisher = PublishSubject.create<Boolean>()

    /**
     * Completing errorPublisher ends its subscribers' streams; anything emitted on the subject
     * after this is ignored.
     */
    public override fun onCleared() {
        errorPublisher.onComplete()
        disposable.d()
        super.onCleared()
    }
}
