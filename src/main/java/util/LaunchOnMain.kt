package util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] on the main thread in the view model's scope, so it may write UI state. */
fun ViewModel.launchOnMain(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(Dispatchers.Main, block = block)

@JvmName("launchOnMainOf")
fun launchOnMain(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job =
    viewModel.launchOnMain(block)
