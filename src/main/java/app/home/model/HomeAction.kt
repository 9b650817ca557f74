package app.home.model

/**
 * Something the user did on the home screen, sent to the view model's onEvent.
 */
interface HomeAction
