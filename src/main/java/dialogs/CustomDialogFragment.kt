package dialogs

import app.callbacks5.ButtonActionDialog

/**
 * The one-button result dialog, shown under the tag "CustomDialogFragment".
 */
class CustomDialogFragment : ButtonActionDialog()
