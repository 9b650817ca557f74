/*
 * Dispatches on kind to one of four unrelated bodies, casting ctx to whatever that body expects.
 * Kind 0 shows the post feed with a remembered callback built from the navigation handler. Kind 1
 * builds the home screen from a HomeDestination route, kind 2 resolves a font to a Typeface for
 * ParagraphFonts, and any other kind draws a board card. The screen branches remember their
 * factories and callbacks keyed on their inputs, obtain view models from the current
 * ViewModelStoreOwner, and pass state values plus a UiEventReference down. Only the font branch
 * returns something other than Unit.
 */
package app.config2

import android.graphics.Typeface
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Y
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import board.UiBoard
import app.destinations.HomeDestination
import app.feed.PostFeedScreen
import app.sync.MainNavigationHandler
import boardcard.BoardCardContainer
import cards.BoardCardContent
import composables.rememberLambda
import effects.launchEffect
import factories.viewModelFactory
import flags.currentFlag
import fonts.FontFamilyRef
import fonts.FontResolverImpl
import fonts.ImmutableResult
import fonts.StyleRef
import fonts.SynthesisRef
import fonts.WeightRef
import home.HomeScreen
import home.HomeViewModel
import owners.currentOwner
import paragraph.ParagraphFonts
import routes.routeOf
import theme.spacing
import tracking.TypefaceTracker
import viewmodels.obtainViewModel

/**
 * ctx must match kind. It is a MainNavigationHandler for kinds 0 and 1, a ParagraphFonts for kind
 * 2 and a UiBoard otherwise, and a mismatch surfaces as ClassCastException at the cast.
 */
class ScreenRouteLambda(
    val ctx: Any, // Can hold navigation handler or other context
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = p3 as Composer
                val navigationHandler = ctx as MainNavigationHandler
                // changed compares by equality rather than identity, so a handler that is equal
                // but a different instance keeps the remembered callback.
                val handlerChanged = composer.changed(navigationHandler)
                var navCallbacks = composer.rememberedValue()
                if (handlerChanged || navCallbacks == Composer.Empty) {
                    navCallbacks = Y(navigationHandler, 15)
                    composer.updateRememberedValue(navCallbacks)
                }
                PostFeedScreen(navCallbacks as () -> Unit, null, composer, 0)
                Unit
            }

            1 -> {
                // Get the NavBackStackEntry and extract the route
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                // The route obtained from the back-stack entry keys the remembered factory, so a
                // different HomeDestination instance yields a new factory and its arguments.
                val route = routeOf(entry, HomeDestination::class) as HomeDestination

                val routeChanged = composer.changedInstance(route)
                var routeArgs = composer.rememberedValue()
                if (routeChanged || routeArgs == Composer.Empty) {
                    routeArgs = Y(route, 16)
                    composer.updateRememberedValue(routeArgs)
                }
                val homeFactory = viewModelFactory(routeArgs as () -> Any?)
                val owner = currentOwner(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val model = obtainViewModel(HomeViewModel::class, owner, homeFactory, extras, composer) as HomeViewModel

                // The start effect is rebuilt when either the model instance or the current flag
                // changes, and the same flag is also passed to launchEffect.
                val flag = currentFlag(composer)
                // The or here is non-short-circuiting, so both comparisons always run and each
                // records its key.
                val effectChanged = composer.changedInstance(model) or composer.changed(flag)
                var startEffect = composer.rememberedValue()
                if (effectChanged || startEffect == Composer.Empty) {
                    startEffect = HomeStartEffect(model, flag, null)
                    composer.updateRememberedValue(startEffect)
                }
                launchEffect(startEffect as Function2<Any?, Any?, Any?>, composer, flag)

                val pagedPosts = model.uiState.value
                val boardState = model.sharedState.value
                val modelChanged = composer.changedInstance(model)
                var uiEvent = composer.rememberedValue()
                if (modelChanged || uiEvent == Composer.Empty) {
                    uiEvent = UiEventReference(
                        1,
                        model,
                        HomeViewModel::class.java,
                        "uiEvent",
                        "uiEvent(Lcom/example/board/screens/home/models/UiEvent;)V",
                        0,
                        1,
                    )
                    composer.updateRememberedValue(uiEvent)
                }
                // ctx is cast again here because this branch needs the handler only for the screen
                // call.
                val handler = ctx as MainNavigationHandler
                HomeScreen(
                    null,
                    pagedPosts,
                    model.screenEvents,
                    boardState,
                    uiEvent as (Any?) -> Unit,
                    handler,
                    composer,
                    64,
                )
                Unit
            }

            2 -> {
                // p1 to p4 are cast to FontFamilyRef, WeightRef, StyleRef and SynthesisRef. Only
                // the last two are unwrapped through value before being handed to resolve.
                val factory = p1 as FontFamilyRef
                val resolver = p2 as WeightRef
                val scope = p3 as StyleRef
                val font = p4 as SynthesisRef
                val paragraph = ctx as ParagraphFonts
                val ownerClass = paragraph.fontResolver
                // fontResolver must be a FontResolverImpl; any other type throws at this cast.
                val resource = (ownerClass as FontResolverImpl).resolve(factory, resolver, scope.value, font.value)

                // An ImmutableResult yields its value directly. Any other result is wrapped in a
                // TypefaceTracker, which takes the previous trackedTypefaces head as its link.
                if (resource !is ImmutableResult) {
                    // Results that may still change are chained so later updates can be tracked
                    val tracker = TypefaceTracker(resource, paragraph.trackedTypefaces)
                    // The new tracker replaces the head, so each resolution that is not immutable
                    // lengthens the chain by one.
                    paragraph.trackedTypefaces = tracker
                    tracker.typeface as Typeface
                } else {
                    val loadedTypeface = resource.value
                    loadedTypeface as Typeface
                }
            }

            else -> {
                // p2 is the check-in click callback and p4 the incoming change bits; p1 is not
                // read in this branch.
                val onCheckInButtonClicked = p2 as () -> Unit
                val composer = p3 as Composer
                var changed = p4 as Int
                // Compose change flags: skip when nothing changed and skipping is allowed
                if ((changed and 0x30) == 0) {
                    // When the caller left the 0x30 bits unset, they are filled in by comparison:
                    // 32 if the callback instance changed, 16 if it is the same. For example,
                    // changed = 0 with the same callback becomes 16.
                    changed = changed or if (composer.changedInstance(onCheckInButtonClicked)) 32 else 16
                }
                // Masking with 0x91 and comparing against 144 is false only for 0x80 and 0x10 set
                // with 0x01 clear. For example, changed = 0x90 gives 144, so the body may be
                // skipped, while changed = 0x20 gives 0x20 and counts as changed.
                val parametersChanged = (changed and 0x91) != 144
                val flags = changed and 1
                if (composer.shouldExecute(parametersChanged, flags)) {
                    // The card gets a modifier built from the theme's itemSpacing and a remembered
                    // content lambda that captures ctx as a UiBoard together with the click
                    // callback.
                    BoardCardContainer(
                        c_2.c(
                            a_2.n(Modifier, 0.0f, spacing(composer).itemSpacing, 0.0f, 0.0f, 13),
                            1.0f,
                        ),
                        rememberLambda(
                            1829847738,
                            BoardCardContent(8, ctx as UiBoard, onCheckInButtonClicked),
                            composer,
                        ),
                        composer,
                        48,
                        0,
                    )
                } else {
                    // When shouldExecute declines, the group's earlier output is kept as is.
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
