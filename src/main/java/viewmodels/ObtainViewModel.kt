package viewmodels

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.callComposable
import kotlin.reflect.KClass

/** The [owner]'s view model of [modelClass], made by [factory] the first time. */
fun <VM : ViewModel> obtainViewModel(
    modelClass: KClass<VM>,
    owner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory,
    extras: CreationExtras,
    composer: Composer,
): VM = callComposable(composer) { viewModel(modelClass, owner, null, factory, extras) }
