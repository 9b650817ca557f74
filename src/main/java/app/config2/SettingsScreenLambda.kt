/*
 * Renders one of two settings screens: kind 0 shows the UI preferences screen, and any other value
 * shows the archived boards screen. Each branch remembers a SettingsViewModelInitializer, turns it
 * into a view-model factory, and obtains the view model from the current ViewModelStoreOwner,
 * using that owner's default creation extras when it has them. It then passes the model's state
 * values, screenEvents, a remembered UiEventReference and the callbacks handler to the screen.
 * Only the third argument, the Composer, is read.
 */
package app.config2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.board.actions2.ScreenComponents.MessageScreen as ArchivedBoardsScreen
import app.board.actions2.BoardListViewModel as ArchivedBoardsViewModel
import app.sync.MainNavigationHandler
import factories.viewModelFactory
import owners.currentOwner
import boardscreen.BoardViewModel as SettingsViewModel
import preferences.UiPreferencesScreen
import viewmodels.obtainViewModel

/**
 * callbacks is the only captured dependency and is handed to the screen unchanged, so neither
 * view-model factory here depends on a constructor value.
 */
class SettingsScreenLambda(
    val callbacks: MainNavigationHandler,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p3 as Composer
                var settingsFactory = composer.rememberedValue()
                // No key is compared, so the initializer is created on first composition and then
                // reused for as long as this slot stays in the composition.
                if (settingsFactory == Composer.Empty) {
                    settingsFactory = SettingsViewModelInitializer(1)
                    composer.updateRememberedValue(settingsFactory)
                }
                val factory = viewModelFactory(settingsFactory as () -> Any?)
                // A missing ViewModelStoreOwner ends composition of this screen with an exception
                // instead of building an unscoped model.
                val owner = currentOwner(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val settingsModel =
                    obtainViewModel(SettingsViewModel::class, owner, factory, extras, composer) as SettingsViewModel
                val settingsState = settingsModel.uiState.value
                val boardState = settingsModel.sharedState.value
                val modelChanged = composer.changedInstance(settingsModel)
                var uiEvent = composer.rememberedValue()
                // The callback is rebuilt only when obtainViewModel returns a different model
                // instance, so recompositions with the same model reuse it.
                if (modelChanged || uiEvent == Composer.Empty) {
                    uiEvent = UiEventReference(
                        1,
                        settingsModel,
                        SettingsViewModel::class.java,
                        "uiEvent",
                        "uiEvent(Lcom/example/settings/screens/uiPreferences/models/UiEvent;)V",
                        0,
                        5,
                    )
                    composer.updateRememberedValue(uiEvent)
                }
                UiPreferencesScreen(
                    null,
                    settingsState,
                    boardState,
                    settingsModel.screenEvents,
                    uiEvent as (Any?) -> Unit,
                    callbacks,
                    composer,
                    64,
                )
            }

            else -> {
                // Follows the same steps as kind 0, using SettingsViewModelInitializer(2) with the
                // archived boards model and screen.
                val composer = p3 as Composer
                var archivedFactory = composer.rememberedValue()
                if (archivedFactory == Composer.Empty) {
                    archivedFactory = SettingsViewModelInitializer(2)
                    composer.updateRememberedValue(archivedFactory)
                }
                val factory = viewModelFactory(archivedFactory as () -> Any?)
                val owner = currentOwner(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val archivedBoardViewModel =
                    obtainViewModel(ArchivedBoardsViewModel::class, owner, factory, extras, composer) as ArchivedBoardsViewModel
                val boardsState = archivedBoardViewModel.uiState.value
                val boardState = archivedBoardViewModel.sharedState.value
                val modelChanged = composer.changedInstance(archivedBoardViewModel)
                var uiEvent = composer.rememberedValue()
                if (modelChanged || uiEvent == Composer.Empty) {
                    uiEvent = UiEventReference(
                        1,
                        archivedBoardViewModel,
                        ArchivedBoardsViewModel::class.java,
                        "uiEvent",
                        "uiEvent(Lcom/example/settings/screens/archivedBoards/models/UiEvent;)V",
                        0,
                        6,
                    )
                    composer.updateRememberedValue(uiEvent)
                }
                // Modifier is passed explicitly here, while the preferences screen receives null
                // in its first position.
                ArchivedBoardsScreen(
                    boardsState,
                    boardState,
                    archivedBoardViewModel.screenEvents,
                    uiEvent as (Any?) -> Unit,
                    callbacks,
                    Modifier,
                    composer,
                    8,
                )
            }
        }
        // Both branches call a screen for its side effects only, so the result is always Unit.
        return Unit
    }
}
