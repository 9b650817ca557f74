package profile

/** What start-up refreshes once it knows a board widget is placed: the widgets' data. */
typealias UserProfile = app.startup.BoardWidgetService
