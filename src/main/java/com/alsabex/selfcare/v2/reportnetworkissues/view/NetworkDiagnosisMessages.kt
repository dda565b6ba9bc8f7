package com.alsabex.selfcare.v2.reportnetworkissues.view

import io.reactivex.subjects.Subject

/** The action of a dialog button that only closes the dialog. */
const val EMPTY = ""

/** A dialog button: its label and the name of the action it runs. */
data class ActionData(val text: String, val action: String)

/**
 * A dialog of the network diagnosis. [shouldResetState] says whether confirming it starts the
 * diagnosis over.
 */
data class Message(
    val title: String,
    val body: String,
    val negativeButton: ActionData? = null,
    val positiveButton: ActionData? = null,
    val shouldResetState: Boolean = true
)

/** The actions a diagnosis dialog's confirm button runs: both leave the diagnosis. */
enum class PlusAction { NETWORK_CONTINUE, NETWORK_GO_TO_CLOSE_FIXED }

/** In-app links of the screens the diagnosis leads to. */
object DispatcherPaths {
    const val INCIDENT_REPORTING_ACTIVITY = "incident_reporting"
    const val MAINTENANCE_INFORMATION_ACTIVITY = "maintenance_information"
}

/** Argument keys of those screens. */
object CosmosNamespace {
    const val INCIDENT_TYPE = "incident_type"
    const val SOURCE = "source"
}

/** Argument values of those screens. */
object CosmosConstants {
    const val NETWORK_DIAGNOSIS = "network_diagnosis"
}

/** Sends [value] to the subject's observers. */
fun <T : Any> Subject<T>.fire(value: T) = onNext(value)
