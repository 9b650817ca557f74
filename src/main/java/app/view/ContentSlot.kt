package app.view

import androidx.compose.runtime.Composable

/** A slot of a settings row: draws its content in the row's scope. */
interface ContentSlot {
    @Composable
    fun invoke(scope: Any?, composer: Any?, changed: Any?)
}
