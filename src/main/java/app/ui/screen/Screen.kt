/*
 * Builds a two-page pager screen inside a Scaffold whose top-bar back arrow and the system back
 * gesture both send UiEvent.Back. Local UI flags and colours are held here and passed down to
 * EvmeVikContent together with page-turn callbacks. Messages from messageFlow are collected for
 * display. Each new navigationState is handed to the navigator along with the same uiEvent
 * callback.
 */
package app.ui.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.R
import app.evmevik.EvmeVikState
import app.callbacks.UiEvent
import common.CollectMessages
import uitext.UiText as Message
import app.navigation.NavigationState
import app.navigation.Navigator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EvmeVikTopBar(
    showBackButton: Boolean,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TopAppBar(
        title = { Text(text = stringResource(R.string.board_creator_title)) },
        modifier = modifier,
        navigationIcon = if (showBackButton) {
            {
                IconButton(onClick = onBack) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        } else {
            {}
        },
    )
}

@Composable
fun EvmeVikScreen(
    modifier: Modifier = Modifier,
    state: EvmeVikState,
    navigationState: NavigationState,
    messageFlow: Flow<Message>,
    uiEvent: (UiEvent) -> Unit,
    navigator: Navigator?,
) {
    val scope = rememberCoroutineScope()
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { 2 })
    val focusRequester = remember { FocusRequester() }
    // rememberSaveable lets these flags survive configuration changes and process recreation,
    // unlike selectedColor and previewColor below, which start over.
    val showColorSheet = rememberSaveable { mutableStateOf(false) }
    val showUnitMenu = rememberSaveable { mutableStateOf(false) }
    val showDiscardDialog = rememberSaveable { mutableStateOf(false) }
    val isTitleValid = rememberSaveable { mutableStateOf(false) }
    // Seeded once from state.selectedColor; because remember has no key, later changes to state do
    // not reset it.
    val selectedColor = remember { mutableStateOf(state.selectedColor) }
    val previewColor = remember { mutableStateOf<Color?>(null) }
    // Forward is allowed only on page 0, with the colour sheet closed and a valid title.
    // derivedStateOf recomputes when any of those three reads change.
    val canGoForward = remember {
        derivedStateOf { pagerState.currentPage == 0 && !showColorSheet.value && isTitleValid.value }
    }

    CollectMessages(messageFlow)

    // Runs once on entry. requestFocus throws when the requester is not yet attached to a
    // focusable node, so that failure is swallowed.
    LaunchedEffect(Unit) {
        try {
            focusRequester.requestFocus()
        } catch (e: Exception) {
            // Focus request failures are ignored.
        }
    }

    // Restarts whenever navigationState changes by equality; with a null navigator nothing
    // happens.
    LaunchedEffect(navigationState) {
        navigator?.navigate(navigationState, uiEvent)
    }

    BackHandler { uiEvent(UiEvent.Back) }

    // Scrolls relative to the current page: from page 0 the next call targets page 1, and from
    // page 1 the previous call targets page 0.
    val onNextPage: () -> Unit = {
        scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
    }
    val onPreviousPage: () -> Unit = {
        scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
    }

    Scaffold(
        modifier = modifier.fillMaxSize().imePadding(),
        topBar = {
            EvmeVikTopBar(
                showBackButton = state.showBackButton,
                onBack = { uiEvent(UiEvent.Back) },
            )
        },
    ) { paddingValues ->
        EvmeVikContent(
            paddingValues = paddingValues,
            state = state,
            uiEvent = uiEvent,
            pagerState = pagerState,
            onPreviousPage = onPreviousPage,
            showColorSheet = showColorSheet,
            showUnitMenu = showUnitMenu,
            showDiscardDialog = showDiscardDialog,
            isTitleValid = isTitleValid,
            onNextPage = onNextPage,
            focusRequester = focusRequester,
            selectedColor = selectedColor,
            previewColor = previewColor,
            canGoForward = canGoForward,
        )
    }
}
