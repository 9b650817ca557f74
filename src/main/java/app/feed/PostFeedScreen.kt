/*
 * Shows the feature-request board and sends every user action as a CannyEvent to a
 * FeatureRequestViewModel, which holds the posts, comments, votes, error and open sheet.
 * PostFeedScreen builds the view model, starts the first load and wraps its event handler so that
 * back with no post open leaves the screen. FeatureRequestBoard picks one body from the state in a
 * fixed priority and overlays a bottom sheet when the state names one. The sheet forms keep only
 * their typed text and send it trimmed.
 */
package app.feed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.canny.AddNewCommentClicked
import app.canny.AddNewPostClicked
import app.canny.BackClicked
import app.canny.CannyEvent
import app.canny.CloseBottomSheet
import app.di.Syringe
import app.state.DetailEvent
import app.viewmodel.FeatureRequestSheet
import app.viewmodel.FeatureRequestUiState
import app.viewmodel.FeatureRequestViewModel
import com.evrivia.canny.models.Comment
import com.evrivia.canny.models.Post
import com.evrivia.habittracker.R
import screens.SharedScreens
import text.AnnotatedTextUtil

/**
 * The feature-request board: the list of posts, a post with its comments, and the sheets that
 * send a new post or comment. [onBack] leaves the board.
 */
@Composable
fun PostFeedScreen(onBack: () -> Unit, modifier: Modifier?) {
    // The initializer runs only when this owner has no such view model yet, so both services are
    // resolved once per view model; resolving throws IllegalStateException if the container is
    // closed or a type is not registered.
    val viewModel: FeatureRequestViewModel = viewModel { FeatureRequestViewModel(Syringe.get(), Syringe.get()) }
    // Keyed on the view model, the load runs when the screen enters composition and again only for
    // a new view model, not on recomposition.
    LaunchedEffect(viewModel) { viewModel.onEvent(DetailEvent.Load) }
    val state = viewModel.uiState.value
    // Rebuilt on each composition, the lambda captures this state: back with no post open calls
    // onBack, and every other event, including back from an open post, goes to the view model.
    val onEvent: (CannyEvent) -> Unit = { event ->
        if (event is BackClicked && state.openPost == null) onBack() else viewModel.onEvent(event)
    }
    // System back is intercepted only while a post is open; otherwise it falls through to outer
    // handlers without passing through onEvent.
    BackHandler(enabled = state.openPost != null) { onEvent(BackClicked.INSTANCE) }
    // A null modifier becomes the empty Modifier.
    FeatureRequestBoard(state, onEvent, modifier ?: Modifier)
}

/**
 * Material 3 marks TopAppBar and ModalBottomSheet as experimental, hence the opt-in; the one state
 * drives the title, button, body and sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FeatureRequestBoard(state: FeatureRequestUiState, onEvent: (CannyEvent) -> Unit, modifier: Modifier) {
    val listState = rememberLazyListState()
    // Copied to a local so the null checks below smart-cast it for the title and PostDetails.
    val openPost = state.openPost
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(openPost?.title ?: stringResource(R.string.feature_requests_title)) },
                navigationIcon = {
                    IconButton(onClick = { onEvent(BackClicked.INSTANCE) }) {
                        // The arrow always sends BackClicked; onEvent turns it into onBack when no
                        // post is open.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
            )
        },
        floatingActionButton = {
            if (openPost == null) {
                // The add button appears only over the post list; its last argument is true only
                // while the list's first visible item is index 0.
                SharedScreens.ActionButton(0, { onEvent(AddNewPostClicked.INSTANCE) }, currentComposer, Modifier, listState.firstVisibleItemIndex == 0)
            }
        },
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            // The first true branch wins: an error hides posts already loaded, and a reload with
            // posts present keeps them on screen, so isLoading with three posts and no error falls
            // through to the open post or the list.
            when {
                state.error != null -> Column(
                    Modifier.align(Alignment.Center).padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Text(state.error, color = MaterialTheme.colorScheme.error)
                    // Retry sends the same Load event as the first load.
                    OutlinedButton(onClick = { onEvent(DetailEvent.Load) }) { Text(stringResource(R.string.feature_request_retry)) }
                }
                state.isLoading && state.posts.isEmpty() -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                // A post counts as voted when its id is in votedPostIds.
                openPost != null -> PostDetails(openPost, openPost.id in state.votedPostIds, state.comments, onEvent)
                // Reached only with no error, no load pending and no post open.
                state.posts.isEmpty() -> Text(stringResource(R.string.feature_requests_empty), Modifier.align(Alignment.Center))
                else -> LazyColumn(
                    state = listState,
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Keys are post ids, which must be unique in the list; they let rows keep
                    // their state when posts reorder.
                    items(state.posts, key = { it.id }) { post ->
                        AnnotatedTextUtil.PostCard(
                            post,
                            post.id in state.votedPostIds,
                            { onEvent(DetailEvent.OpenPost(post)) },
                            { onEvent(DetailEvent.Vote(post)) },
                            Modifier,
                            currentComposer,
                            0,
                        )
                    }
                }
            }
        }
    }
    // The sheet is drawn outside the Scaffold, over the whole screen; dismissing sends
    // CloseBottomSheet, and skipPartiallyExpanded opens it fully.
    state.sheet?.let { sheet ->
        ModalBottomSheet(
            onDismissRequest = { onEvent(CloseBottomSheet.INSTANCE) },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        ) {
            when (sheet) {
                FeatureRequestSheet.NewPost -> NewPostForm { title, details -> onEvent(DetailEvent.SubmitPost(title, details)) }
                FeatureRequestSheet.NewComment -> NewCommentForm { onEvent(DetailEvent.SubmitComment(it)) }
            }
        }
    }
}

/** The open post: its vote button, status, author and details, then its comments. */
@Composable
private fun PostDetails(post: Post, voted: Boolean, comments: List<Comment>, onEvent: (CannyEvent) -> Unit) {
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            AnnotatedTextUtil.PostAction(post.score, voted, { onEvent(DetailEvent.Vote(post)) }, Modifier, currentComposer, 0)
        }
        item {
            Text(stringResource(post.status.uiNameRes), style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary)
            // Author name and date are joined with " · ", leaving out a missing author and an
            // empty date, so a post with only a date shows just the date and one with neither
            // shows empty text.
            Text(listOfNotNull(post.author?.name, post.formattedCreatedDate.ifEmpty { null }).joinToString(" · "), style = MaterialTheme.typography.labelMedium)
            if (post.details.isNotBlank()) Text(post.details, style = MaterialTheme.typography.bodyLarge)
        }
        item {
            Text(stringResource(R.string.feature_request_comments), style = MaterialTheme.typography.titleMedium)
        }
        items(comments, key = { it.id }) { comment ->
            Column {
                Text(listOfNotNull(comment.author?.name, comment.formattedCreatedDate.ifEmpty { null }).joinToString(" · "), style = MaterialTheme.typography.labelMedium)
                Text(comment.value, style = MaterialTheme.typography.bodyMedium)
            }
        }
        item {
            Button(onClick = { onEvent(AddNewCommentClicked.INSTANCE) }) { Text(stringResource(R.string.feature_request_add_comment)) }
        }
    }
}

@Composable
private fun NewPostForm(onSend: (title: String, details: String) -> Unit) {
    // rememberSaveable keeps typed text through configuration changes; it is dropped when the
    // sheet closes and the form leaves composition, so each new post starts empty.
    var title by rememberSaveable { mutableStateOf("") }
    var details by rememberSaveable { mutableStateOf("") }
    // Send is enabled only for a non-blank title; details may be empty, and both are trimmed.
    SheetForm(title.isNotBlank(), { onSend(title.trim(), details.trim()) }) {
        OutlinedTextField(title, { title = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.feature_request_title_hint)) }, singleLine = true)
        OutlinedTextField(details, { details = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.feature_request_details_hint)) }, minLines = 3)
    }
}

@Composable
private fun NewCommentForm(onSend: (String) -> Unit) {
    var value by rememberSaveable { mutableStateOf("") }
    // Send is enabled only for a comment with a non-blank character.
    SheetForm(value.isNotBlank(), { onSend(value.trim()) }) {
        OutlinedTextField(value, { value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.feature_request_comment_hint)) }, minLines = 2)
    }
}

/**
 * A disabled button ignores clicks, so onSend runs only while canSend is true.
 */
@Composable
private fun SheetForm(canSend: Boolean, onSend: () -> Unit, fields: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        fields()
        Button(onClick = onSend, enabled = canSend, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.feature_request_send))
        }
    }
}
