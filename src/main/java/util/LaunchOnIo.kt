package util

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] on the IO dispatcher in the view model's scope, for storage work. */
fun ViewModel.launchOnIo(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(Dispatchers.IO, block = block)

/** Replaces the state's value with [transform] of the current one. */
inline fun <T> MutableState<T>.update(transform: (T) -> T) {
    value = transform(value)
}
