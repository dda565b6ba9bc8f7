package support

import app.helpcenter.ContactUsItem

/** What the contact-us screen shows: its rows. */
typealias UiState = List<ContactUsItem>
