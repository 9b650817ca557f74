package boardsections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.callComposable
import app.habit.ui.boardSheet
import app.habit.ui.sectionHeader
import com.evrivia.domain.models.Board

/** The link form's sections, drawn by the form's parts in `app.habit.ui`. */
object BoardFormSections {
    /** The board picker: active boards, then archived ones. */
    fun boardPickerDialog(
        boards: List<Board>,
        selectedBoard: Board?,
        onBoardSelected: (Board) -> Unit,
        onDismiss: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = callComposable(composer) { boardSheet(boards, selectedBoard, onBoardSelected, onDismiss) }

    /** A titled section; [content] is the section's composable body. */
    fun labeledSection(title: String, content: @Composable () -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) { sectionHeader(title, content) }
}
