package app.timepicker

import androidx.compose.runtime.Composable
import app.view.UiEventHandler
import config.ToggleSwitchField

/** The toggle of a settings row: [checked], sending the new value to [onCheckedChange]. */
@Composable
fun ToggleSwitch(enabled: Boolean, onCheckedChange: UiEventHandler, checked: Boolean) =
    ToggleSwitchField(checked, onCheckedChange, enabled)
