package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] in the view model's own scope. */
fun ViewModel.launchInViewModel(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(block = block)
