package app.view

/** Receives a screen's events. */
fun interface UiEventHandler {
    fun invoke(value: Any?)
}
