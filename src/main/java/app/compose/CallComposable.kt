package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Runs [content] in the composition of [composer]. Code that receives its Composer as an argument
 * (composables compiled by hand) calls composable functions through this.
 */
@Suppress("UNCHECKED_CAST")
fun <T> callComposable(composer: Composer, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T).invoke(composer, 0)

/**
 * [content], a compiled composable with a receiver (a ComposableLambda or a hand-written
 * `(S, Composer, Int) -> Unit`), as a composable lambda that composable functions accept.
 */
@Suppress("UNCHECKED_CAST")
fun <S> composableContent(content: Any): @Composable S.() -> Unit = {
    // A ComposableLambda is every FunctionN at once, so it is called through its own interface.
    if (content is ComposableLambda) {
        content.invoke(this, currentComposer, 0)
    } else {
        (content as (S, Composer, Int) -> Unit).invoke(this, currentComposer, 0)
    }
}
