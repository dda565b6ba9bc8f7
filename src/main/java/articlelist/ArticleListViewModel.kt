package articlelist

import androidx.lifecycle.ViewModel
import app.rx.mappers.ArticleRepository

/**
 * View model of the discover article list; it gives the list its article repository.
 */
class ArticleListViewModel(val repository: ArticleRepository) : ViewModel()
