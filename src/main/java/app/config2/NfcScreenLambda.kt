/*
 * Acts as a four-argument composable callback whose kind field picks the screen to render. Kind 0
 * shows the NFC cards list, and any other value shows the link-card screen for the route in the
 * back-stack entry. Both branches follow the same path. Each remembers a view-model factory keyed
 * on its inputs, finds the current ViewModelStoreOwner and its creation extras, and obtains the
 * view model. It then reads the model's uiState and sharedState, remembers a UiEventReference
 * bound to the model, and calls the screen with these values and the navigation handler.
 */
package app.config2

import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import app.destinations.LinkNfcCardRoute
import app.nfc.NfcScreenModel
import app.sync.MainNavigationHandler
import factories.viewModelFactory
import lambdas.CapturingLambda
import linknfc.LinkNfcCardScreen
import linknfc.LinkNfcCardViewModel
import owners.currentOwner
import routes.routeOf
import screens.NfcCardsScreen
import app.di.DiContainer as ServiceFactory
import services.ServiceInitializer
import viewmodels.obtainViewModel

/**
 * repository feeds the remembered view-model factories, and navigationHandler is passed to
 * whichever screen is shown without being read here.
 */
class NfcScreenLambda(
    val repository: ServiceFactory,
    val navigationHandler: MainNavigationHandler,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Arguments are untyped, and each branch casts p3 to Composer, so any other value there fails
     * with ClassCastException. p1 and p4 are never read, and the result is always Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p3 as Composer
                // On first composition rememberedValue returns Composer.Empty, which triggers
                // creation. Later the initializer is rebuilt only when repository is a different
                // instance, so the remembered factory never holds a replaced repository.
                val repositoryChanged = composer.changedInstance(repository)
                // Each rememberedValue and updateRememberedValue pair uses the next slot in the
                // group, so these remember steps must run in the same order on every invocation.
                var nfcFactory = composer.rememberedValue()
                if (repositoryChanged || nfcFactory == Composer.Empty) {
                    nfcFactory = ServiceInitializer(repository, 3)
                    composer.updateRememberedValue(nfcFactory)
                }
                val factory = viewModelFactory(nfcFactory as () -> Any?)
                // Without an owner in composition there is nowhere to store the view model, so the
                // call fails at once instead of creating one with no scope.
                val owner = currentOwner(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // Owners that supply default creation extras pass them on to the factory; any
                // other owner gets CreationExtras.Empty.
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val nfcModel = obtainViewModel(NfcScreenModel::class, owner, factory, extras, composer) as NfcScreenModel

                // Both states are read once per invocation, and their current values are passed
                // down as plain arguments.
                val uiState = nfcModel.uiState.value
                val boardState = nfcModel.sharedState.value
                val modelChanged = composer.changedInstance(nfcModel)
                var uiEvent = composer.rememberedValue()
                // The event callback is rebuilt only when obtainViewModel returns a different
                // model instance. While the model is unchanged, the screen keeps receiving the
                // same callback object across recompositions.
                if (modelChanged || uiEvent == Composer.Empty) {
                    uiEvent = UiEventReference(
                        1,
                        nfcModel,
                        NfcScreenModel::class.java,
                        "event",
                        "event(Lcom/example/nfc/screens/nfcCards/models/UiEvent;)V",
                        0,
                        2,
                    )
                    composer.updateRememberedValue(uiEvent)
                }
                NfcCardsScreen(
                    uiState,
                    boardState,
                    uiEvent as (Any?) -> Unit,
                    navigationHandler,
                    null,
                    composer,
                    8,
                )
            }

            else -> {
                // The link screen needs route arguments, so only this branch reads p2, as the
                // NavBackStackEntry from which the LinkNfcCardRoute is obtained.
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val route = routeOf(entry, LinkNfcCardRoute::class) as LinkNfcCardRoute
                // The non-short-circuiting or makes both changedInstance calls run. Each call
                // records its key in the composer, so skipping one would misalign later
                // comparisons. A new route or repository instance produces a new factory.
                val keysChanged = composer.changedInstance(route) or composer.changedInstance(repository)
                var linkFactory = composer.rememberedValue()
                if (keysChanged || linkFactory == Composer.Empty) {
                    linkFactory = CapturingLambda(24, route, repository)
                    composer.updateRememberedValue(linkFactory)
                }
                val factory = viewModelFactory(linkFactory as () -> Any?)
                val owner = currentOwner(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val screenModel =
                    obtainViewModel(LinkNfcCardViewModel::class, owner, factory, extras, composer) as LinkNfcCardViewModel

                val screenState = screenModel.uiState.value
                val boardState = screenModel.sharedState.value
                val modelChanged = composer.changedInstance(screenModel)
                var uiEvent = composer.rememberedValue()
                if (modelChanged || uiEvent == Composer.Empty) {
                    uiEvent = UiEventReference(
                        1,
                        screenModel,
                        LinkNfcCardViewModel::class.java,
                        "uiEvent",
                        "uiEvent(Lcom/example/nfc/screens/linkNfcCard/models/UiEvent;)V",
                        0,
                        3,
                    )
                    composer.updateRememberedValue(uiEvent)
                }
                // Unlike the cards screen, this screen also receives the model's screenEvents.
                LinkNfcCardScreen(
                    screenState,
                    boardState,
                    screenModel.screenEvents,
                    uiEvent as (Any?) -> Unit,
                    navigationHandler,
                    null,
                    composer,
                    8,
                )
            }
        }
        return Unit
    }
}
