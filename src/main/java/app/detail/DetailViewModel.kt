package app.detail

import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel

/** Base of the view models of detail screens: one item's data, loaded through [BaseViewModel]. */
abstract class DetailViewModel<T> : BaseViewModel<T>()
