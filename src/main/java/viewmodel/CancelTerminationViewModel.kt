package viewmodel

import androidx.lifecycle.ViewModel
import app.callbacks2.ServiceWrapper

/**
 * The cancel-termination page's view model: gives the page the churn service, through which it
 * loads the retention perks of its flow.
 */
class CancelTerminationViewModel(val api: ServiceWrapper) : ViewModel()
