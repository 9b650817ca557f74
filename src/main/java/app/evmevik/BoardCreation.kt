package app.evmevik

import androidx.compose.ui.graphics.toArgb
import app.R
import com.evrivia.domain.models.Board

/**
 * The rules a new board must meet before the creator stores it.
 */
object BoardCreation {
    /** The amount one check-in logs when the creator leaves the field empty. */
    const val DEFAULT_LOG_AMOUNT = 1f

    fun isNameValid(name: String): Boolean = name.isNotBlank()

    /**
     * The amount one check-in logs: a positive number, with either "." or "," as the decimal
     * separator; an empty field means [DEFAULT_LOG_AMOUNT]. Anything else gives null.
     */
    fun parseDefaultLogAmount(text: String): Float? {
        val normalized = text.trim().replace(',', '.')
        if (normalized.isEmpty()) return DEFAULT_LOG_AMOUNT
        val amount = normalized.toFloatOrNull() ?: return null
        return amount.takeIf { it.isFinite() && it > 0f }
    }

    /** The message for the first rule [save] breaks, or null when the board can be stored. */
    fun validate(save: Save): Int? = when {
        !isNameValid(save.name) -> R.string.creator_name_required
        parseDefaultLogAmount(save.defaultLogAmount) == null -> R.string.creator_amount_invalid
        else -> null
    }

    /**
     * The board [save] describes, created at [now] and placed after the [existing] boards.
     * Names, descriptions and units are stored without surrounding blanks.
     */
    fun toBoard(save: Save, now: Long, existing: List<Board>): Board {
        val amount = requireNotNull(parseDefaultLogAmount(save.defaultLogAmount)) { "invalid amount" }
        require(isNameValid(save.name)) { "name required" }
        return Board(
            name = save.name.trim(),
            description = save.description.trim(),
            color = save.color.toArgb(),
            unit = save.unit.trim(),
            minLogQuantity = amount,
            order = (existing.maxOfOrNull { it.order } ?: 0) + 1,
            createdDate = now,
            changedDate = now,
        )
    }
}
