/*
 * Declares a single no-argument callback that implementers receive on dismissal.
 */
package app.callbacks4

interface DismissListener {
    fun onDismiss()
}
