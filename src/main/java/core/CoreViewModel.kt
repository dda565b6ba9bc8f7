package core

import androidx.lifecycle.ViewModel
import app.rx.mappers.ArticleRepository

/**
 * View model shared by the discover screens; it gives them the article repository.
 */
class CoreViewModel(val repository: ArticleRepository) : ViewModel()
