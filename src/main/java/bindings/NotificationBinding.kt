package bindings

/** The notification screen's base layout (content, progress and error views). */
typealias NotificationBinding = views.BaseLayoutHolder
