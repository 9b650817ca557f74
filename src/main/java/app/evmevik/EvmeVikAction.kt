package app.evmevik

import app.callbacks.UiEvent

/**
 * An action of the board creator that changes stored data, such as [Save].
 */
interface EvmeVikAction : UiEvent
