package app.ui.state

/** What a list indicator (`app.ui.indicators.BasicIndicator`) shows as its headline. */
class IndicatorState(val title: String)

/** The title that `app.ui.indicators.IndicatorContent` shows beside its icon. */
class IndicatorDetails(val title: String)
