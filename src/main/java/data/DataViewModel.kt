package data

import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import events.DataEvent

/** A view model whose loaded data arrives as DataEvent updates. */
abstract class DataViewModel : BaseViewModel<DataEvent>()
