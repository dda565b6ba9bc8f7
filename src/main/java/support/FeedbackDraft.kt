package support

/**
 * The contact request the user is making, shared by the help screens: the id and text of the
 * entry chosen last. Its fields are overwritten on each choice.
 */
object FeedbackDraft {
    @JvmField
    var draftId: Long? = null

    @JvmField
    var draftText: String? = null

    /** The heading of the contact-us group chosen last. */
    @JvmField
    var title: String? = null

    /** The rows of the contact-us group chosen last. */
    @JvmField
    var items: List<app.helpcenter.ContactUsItem>? = null
}
