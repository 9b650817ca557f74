package owners

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.compose.callComposable

/** The composition's view model store owner (a navigation entry, else the activity). */
fun currentOwner(composer: Composer): ViewModelStoreOwner? = callComposable(composer) { LocalViewModelStoreOwner.current }
