package repository

import app.widgets.WidgetRepository

/** The widget screens' repository: holds the source of the discover "today" widgets. */
class MultiWidgetRepository(val source: WidgetRepository)
