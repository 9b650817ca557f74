package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The colour section's title. */
@Composable
fun ColorPickerHeader() {
    Text("Color", style = MaterialTheme.typography.titleMedium)
}

/** A row of cells in [color], each as strong as its share of the largest of [frequencies]. */
@Composable
fun FrequencyPreview(frequencies: List<Long>, color: Color) {
    val most = frequencies.maxOrNull()?.takeIf { it > 0 } ?: 1L
    Row(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        frequencies.forEach { count ->
            Box(
                Modifier.size(16.dp)
                    .background(color.copy(alpha = 0.15f + 0.85f * count / most), RoundedCornerShape(3.dp)),
            )
        }
    }
}

/** Opens the choice of a colour outside the offered ones. */
@Composable
fun CustomColorButton(color: Color, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = Modifier.padding(top = 8.dp)) {
        Box(Modifier.size(12.dp).background(color))
        Text("Custom color", Modifier.padding(start = 8.dp))
    }
}
