package app.board.actions2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.helpers.ThemeHelpers
import app.ui.icons.actionIcon
import app.ui.theme.SpacingDefaults

// Content of an outlined button: an icon followed by its label, both in the given color
fun themedEmptyActionText(
    textColor: Color,
): @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = actionIcon(),
        contentDescription = ThemeHelpers.getStringRes(2131820784),
        tint = textColor,
    )
    Text(
        text = ThemeHelpers.getStringRes(2131820784),
        modifier = Modifier.padding(start = SpacingDefaults.currentSpacing(currentComposer).small.dp),
        color = textColor,
    )
}

// Factory for Modifier.composed that draws behind the content in the given color
fun tintedRecordBorder(
    contentColor: Color,
): @Composable Modifier.() -> Modifier = {
    val onDraw = remember<DrawScope.() -> Unit>(contentColor) {
        { drawRect(contentColor) }
    }
    drawBehind(onDraw)
}

// List item shown when a tag carries no NDEF records
fun noNdefRecordsText(
    contentColor: Color,
): @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "No NDEF records",
        color = contentColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
    )
}
