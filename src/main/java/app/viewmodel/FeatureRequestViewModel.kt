package app.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthProvider
import app.canny.AddNewCommentClicked
import app.canny.AddNewPostClicked
import app.canny.BackClicked
import app.canny.CannyEvent
import app.canny.CloseBottomSheet
import app.defaults.IdentifiedItem
import app.state.DetailEvent
import canny.client.CannyService
import com.evrivia.canny.models.Comment
import com.evrivia.canny.models.Post
import com.evrivia.canny.services.CreateComment
import com.evrivia.canny.services.CreateOrUpdateUser
import com.evrivia.canny.services.CreatePost
import com.evrivia.canny.services.CreateVote
import com.evrivia.canny.services.DeleteVote
import com.evrivia.canny.services.GetComments
import com.evrivia.canny.services.GetVotes
import kotlinx.coroutines.launch

/** Which sheet is open over the board. */
enum class FeatureRequestSheet { NewPost, NewComment }

/**
 * The feature-request board: its posts, the open post with its comments, the user's votes, the
 * open sheet, and the last error's message (the API's answer as the client gives it).
 */
data class FeatureRequestUiState(
    val isLoading: Boolean = true,
    val posts: List<Post> = emptyList(),
    val votedPostIds: Set<String> = emptySet(),
    val openPost: Post? = null,
    val comments: List<Comment> = emptyList(),
    val sheet: FeatureRequestSheet? = null,
    val error: String? = null,
)

/**
 * Runs the board over [service]; the user takes part under the app's own account (a guest is
 * signed up when nobody is signed in).
 */
class FeatureRequestViewModel(
    private val service: CannyService,
    private val authProvider: AuthProvider,
) : ViewModel() {
    private val _uiState: MutableState<FeatureRequestUiState> = mutableStateOf(FeatureRequestUiState())
    val uiState: State<FeatureRequestUiState> = _uiState

    private var userId: String? = null

    fun onEvent(event: CannyEvent) {
        when (event) {
            DetailEvent.Load -> launch { refresh() }
            is DetailEvent.OpenPost -> {
                update { copy(openPost = event.post, comments = emptyList()) }
                launch { loadComments(event.post.id) }
            }
            is DetailEvent.Vote -> launch {
                val voter = user()
                val voted = event.post.id in uiState.value.votedPostIds
                if (voted) {
                    service.deleteVote(DeleteVote(service.apiKey, voter, event.post.id)).getOrThrow()
                } else {
                    service.createVote(CreateVote(service.apiKey, voter, event.post.id)).getOrThrow()
                }
                refresh()
            }
            is DetailEvent.SubmitPost -> launch {
                service.createPost(CreatePost(service.apiKey, event.title, event.details, service.boardId, user())).getOrThrow()
                update { copy(sheet = null) }
                refresh()
            }
            is DetailEvent.SubmitComment -> {
                val post = uiState.value.openPost ?: return
                launch {
                    service.createComment(CreateComment(service.apiKey, user(), post.id, event.value)).getOrThrow()
                    update { copy(sheet = null) }
                    loadComments(post.id)
                }
            }
            is AddNewPostClicked -> update { copy(sheet = FeatureRequestSheet.NewPost) }
            is AddNewCommentClicked -> update { copy(sheet = FeatureRequestSheet.NewComment) }
            is CloseBottomSheet -> update { copy(sheet = null) }
            // Back from an open post returns to the list; the screen leaves the board itself.
            is BackClicked -> update { copy(openPost = null, comments = emptyList()) }
        }
    }

    private fun update(change: FeatureRequestUiState.() -> FeatureRequestUiState) {
        _uiState.value = _uiState.value.change()
    }

    /** Runs [block]; a failed call ends it and its message is shown. */
    private fun launch(block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                update { copy(isLoading = false, error = e.message ?: e.toString()) }
            }
        }
    }

    /** The user's id on the board, created from the app's account on first use. */
    private suspend fun user(): String {
        userId?.let { return it }
        val account = authProvider.getUser() ?: authProvider.guestSignUp().getOrThrow()
        val name = (account as? IdentifiedItem)?.title ?: "Guest"
        val request = CreateOrUpdateUser(account.id, name, null, service.apiKey, null)
        return service.createOrUpdateUser(request).getOrThrow().id.also { userId = it }
    }

    /** Reloads the posts and the user's votes; the open post follows its reloaded copy. */
    private suspend fun refresh() {
        update { copy(isLoading = true, error = null) }
        val posts = service.fetchAllPosts().getOrThrow()
        val votes = service.fetchAllVotes(GetVotes(service.apiKey, null, user())).getOrThrow()
        update {
            copy(
                isLoading = false,
                posts = posts,
                votedPostIds = votes.map { it.post.id }.toSet(),
                openPost = openPost?.let { open -> posts.firstOrNull { it.id == open.id } ?: open },
            )
        }
    }

    private suspend fun loadComments(postId: String) {
        val comments = service.fetchAllComments(GetComments(postID = postId, apiKey = service.apiKey)).getOrThrow()
        update { copy(comments = comments, error = null) }
    }
}
