package com.evrivia.core.models

import androidx.annotation.Keep

@Keep
sealed interface BoardCardViewType {
    /** A row with the board's daily bars, its name and total, and the log button. */
    data object Compact : BoardCardViewType

    /** A card with the board's name, description, logs chart and actions. */
    data object Expanded : BoardCardViewType
}
