/*
 * Checks the board editor's rules. A name must hold non-blank text, and the default amount must be
 * a positive finite number, with a comma allowed as the decimal mark. A saved board is built
 * trimmed, stamped with the given time and ordered after the existing boards.
 */
package app.evmevik

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.R
import com.evrivia.domain.models.Board
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class BoardCreationTest {
    /**
     * Builds a Save whose description is padded with spaces, so every board built from it also
     * checks trimming.
     */
    private fun save(name: String = "Read", amount: String = "1", unit: String = "") =
        Save(name, false, "  a book  ", unit, Color(0xFF1B998B), amount)

    @Test
    fun `a name is required`() {
        assertFalse(BoardCreation.isNameValid(""))
        assertFalse(BoardCreation.isNameValid("   "))
        assertTrue(BoardCreation.isNameValid(" Run "))
        // With both the name and the amount wrong, the name error comes back, so the name is
        // checked first.
        assertEquals(R.string.creator_name_required, BoardCreation.validate(save(name = " ", amount = "x")))
    }

    @Test
    fun `the default amount is a positive number, empty meaning one`() {
        assertEquals(1f, BoardCreation.parseDefaultLogAmount(""))
        assertEquals(1f, BoardCreation.parseDefaultLogAmount("  "))
        // A comma counts as the decimal mark, so 2,5 gives 2.5. Input with more than one comma, as
        // in 1,2,3, is rejected.
        assertEquals(2.5f, BoardCreation.parseDefaultLogAmount("2,5"))
        assertEquals(30f, BoardCreation.parseDefaultLogAmount(" 30 "))
        listOf("0", "-1", "abc", "1,2,3", "NaN", "Infinity").forEach {
            assertNull(it, BoardCreation.parseDefaultLogAmount(it))
        }
        assertEquals(R.string.creator_amount_invalid, BoardCreation.validate(save(amount = "0")))
        // An empty amount passes validation, since it stands for one.
        assertNull(BoardCreation.validate(save(amount = "")))
    }

    @Test
    fun `the new board is trimmed, dated and placed after the existing boards`() {
        val board = BoardCreation.toBoard(
            save(name = "  Read ", amount = "0.5", unit = " pages "),
            now = 1_000L,
            existing = listOf(Board(order = 3), Board(order = 7)),
        )
        assertEquals("Read", board.name)
        assertEquals("a book", board.description)
        assertEquals("pages", board.unit)
        assertEquals(0.5f, board.minLogQuantity)
        assertEquals(Color(0xFF1B998B).toArgb(), board.color)
        // 8 follows 7, the last and largest existing order; with no boards the order is 1.
        assertEquals(8, board.order)
        // The same now fills both createdDate and changedDate.
        assertEquals(1_000L, board.createdDate)
        assertEquals(1_000L, board.changedDate)
        assertFalse(board.archived)
        assertEquals(1, BoardCreation.toBoard(save(), 0L, emptyList()).order)
    }
}
