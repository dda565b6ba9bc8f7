package roamingdata

/** The roaming setting a roaming update screen edits: its key, title, chosen value and options. */
typealias RoamingInfo = app.roaming.RoamingInfo
