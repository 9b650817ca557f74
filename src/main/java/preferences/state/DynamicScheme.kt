package preferences.state

import boardscreen.BoardUiEvent

/**
 * A change of one appearance preference, sent from the settings screen.
 */
sealed interface DynamicScheme : BoardUiEvent
