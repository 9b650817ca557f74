/*
 * Turns a flow of view-model UI events into short toasts while the calling composable stays on
 * screen.
 */
package ui

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.Flow

/**
 * Shows each [UiEvent] of [events] while the caller is composed.
 */
@Composable
fun UiEventsEffect(events: Flow<UiEvent>) {
    val context = LocalContext.current
    // Keyed on events: a new flow instance cancels the old collection and starts a new one.
    LaunchedEffect(events) {
        events.collect { event ->
            when (event) {
                is UiEvent.ShowMessage -> Toast.makeText(context, event.text, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
