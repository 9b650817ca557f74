/*
 * Drives the hex colour text field in a Compose test: it starts from a given colour, reports a new
 * opaque colour only for exactly six hex digits, and marks any other text with the error semantics
 * without reporting it.
 */
package app.reminder.editor

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.Modifier
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HexColorFieldTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `only six hex digits make an opaque colour`() {
        val reported = mutableListOf<Color>()
        compose.setContent { HexColorField(Color(0xFF3377FF), { reported += it }, Modifier) }
        val field = compose.onNode(hasSetTextAction())
        val hasError = SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)

        field.assert(!hasError)
        // Lowercase digits are accepted; ff8000 gains full alpha and is reported as 0xFFFF8000.
        field.performTextReplacement("ff8000")
        compose.waitForIdle()
        field.assert(!hasError)
        assertEquals(Color(0xFFFF8000), reported.last())

        val count = reported.size
        // Four digits, seven digits, a non-hex letter and empty text each set the error, and the
        // count check below proves none of them reached the callback.
        listOf("FF80", "FF80001", "GG0000", "").forEach { text ->
            field.performTextReplacement(text)
            compose.waitForIdle()
            field.assert(hasError)
        }
        assertEquals(count, reported.size)
    }
}
