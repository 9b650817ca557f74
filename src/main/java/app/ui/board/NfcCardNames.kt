package app.ui.board

import app.event.UiNfcCard

/** The NFC card's amount per check-in, as the card rows of this package read it. */
val UiNfcCard.amount: Float
    get() = logQuantity

/** Whether the NFC card checks in, as the card rows of this package read it. */
val UiNfcCard.enabled: Boolean
    get() = isEnabled
