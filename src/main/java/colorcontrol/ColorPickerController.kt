package colorcontrol

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope

/** The colour a `colorpicker.ColorPicker` has selected (written from its callers). */
class ColorPickerController(val scope: CoroutineScope) {
    var selectedColor: Color? by mutableStateOf(null)
        private set

    fun selectColor(color: Color) {
        selectedColor = color
    }
}
