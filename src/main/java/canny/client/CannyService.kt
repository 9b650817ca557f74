/*
 * CannyService wraps calls to the Canny REST API and also carries several unrelated interface
 * hooks plus static helpers. Each single-request method POSTs its argument as the body to baseUrl
 * plus an endpoint path on the shared CannyHttpClients client, turns a non-success status into a
 * failure holding the response text, and decodes a success into the declared model type. The
 * fetchAll methods page through the list endpoints by calling the matching page method repeatedly
 * and advancing skip. The only state is the constructor values, and the executor returned by
 * createExecutor is what shutdown expects back.
 */
package canny.client

import android.content.Context
import android.graphics.Rect
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.lifecycle.ViewModelFactory
import app.canny.CannyHttpClients
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl
import com.google.firebase.events.Subscriber
import com.evrivia.canny.models.Comment
import com.evrivia.canny.models.Post
import com.evrivia.canny.models.User
import com.evrivia.canny.models.Vote
import com.evrivia.canny.services.CreateComment
import com.evrivia.canny.services.CreateOrUpdateUser
import com.evrivia.canny.services.CreatePost
import com.evrivia.canny.services.CreatePostTag
import com.evrivia.canny.services.CreateVote
import com.evrivia.canny.services.DeleteVote
import com.evrivia.canny.services.GetComment
import com.evrivia.canny.services.GetComments
import com.evrivia.canny.services.GetPost
import com.evrivia.canny.services.GetPosts
import com.evrivia.canny.services.GetUser
import com.evrivia.canny.services.GetVotes
import com.evrivia.canny.services.CannyResponse
import com.google.firebase.components.ComponentContainer as DependencyContainer
import androidx.compose.ui.graphics.Color as Color2
import graphics.GradientSpec
import graphics.GradientStops
import graphics.PackedGradientStops
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import lookup.MessageLookup
import measurement.FlagSource
import measurement.FlagSupplier
import okio.Path as ModifierChain
import okio.Path.Companion.toPath
import okio.Buffer as TextBuffer
import registrars.ComponentProvider
import com.google.android.material.shape.ShapeAppearanceModel as ResourceLoader
import rpc.ResourceFactory
import rpc.ThreadFactories
import styles.Styleables
import app.module.LoadResult
import app.module.ModuleLoader
import support.StyledResources
import app.module.VersionProvider
import validation.Checks
import viewmodel.ExtrasKey
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CannyService(val kind: Int, val baseUrl: String = DEFAULT_BASE_URL, val apiKey: String = "", val boardId: String = "YOUR_CANNY_BOARD_ID") : ResourceFactory, ModuleLoader, ComponentProvider, MessageLookup, ExtrasKey, FlagSupplier, FlagSource {
    override fun createExecutor(): Any {
        // A cached pool creates threads on demand and reuses idle ones, naming each through the
        // given pattern with a counter in place of %d; it is returned as Any and must be passed
        // back to shutdown.
        return Executors.newCachedThreadPool(ThreadFactories.named("grpc-okhttp-%d"))
    }

    /**
     * The provider's reported version wins: a nonzero getVersion sets loadStatus to -1 and skips
     * loading. Only when it is 0 is loadModule called. For example, getVersion 3 gives status -1
     * with localVersion untouched, and getVersion 0 with loadModule 5 gives localVersion 5 and
     * status 1; if both are 0, loadStatus keeps whatever LoadResult starts with.
     */
    override fun load(context: Context, moduleName: String, provider: VersionProvider): LoadResult {
        val loadResult =  LoadResult()
        loadResult.selectedVersion = provider.getVersion(context,moduleName)
        if (loadResult.selectedVersion != 0) {
            loadResult.loadStatus = -1
        }
        else {
            loadResult.localVersion = provider.loadModule(context, moduleName, true)
            if (loadResult.localVersion != 0) {
                loadResult.loadStatus = 1
            }
        }
        return loadResult
    }

    /**
     * The argument must be the ExecutorService from createExecutor, or the cast throws
     * ClassCastException; ExecutorService.shutdown stops new submissions but lets queued tasks
     * finish.
     */
    override fun shutdown(o: Any) {
        (o as ExecutorService).shutdown()
    }

    /**
     * All single-request methods follow this pattern, and any Exception thrown by sending or
     * decoding is caught and returned as Result.failure, so callers inspect the Result rather than
     * catching.
     */
    suspend fun createComment(createComment : CreateComment?):  Result<CannyResponse.CreateComment> {
        val client = CannyHttpClients.client
        return try {
            val response = client.post {
                method = HttpMethod.Post
                url("$baseUrl/comments/create")
                setBody(createComment)
            }
            // Only the server's text reaches the caller on a non-success status, wrapped as the
            // message of a plain Exception; the status code itself is not kept.
            if (!CannyHttpClients.isSuccess(response.status)) {
                val errorBody = response.bodyAsText()
                Result.failure(Exception(errorBody))
            } else {
                // body() decodes using the declared type, so a response that does not match
                // CannyResponse.CreateComment throws and ends up in the catch below.
                val value: CannyResponse.CreateComment = response.body()
                Result.success(value)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    /**
     * Same request pattern as createComment, sent to users/create_or_update.
     */
    suspend fun createOrUpdateUser(createOrUpdateUser : CreateOrUpdateUser?):  Result<CannyResponse.CreateOrUpdateUser> {
        val client = CannyHttpClients.client
        return try {
            val response = client.post {
                method = HttpMethod.Post
                url("$baseUrl/users/create_or_update")
                setBody(createOrUpdateUser)
            }
            if (!CannyHttpClients.isSuccess(response.status)) {
                val errorBody = response.bodyAsText()
                Result.failure(Exception(errorBody))
            } else {
                val value: CannyResponse.CreateOrUpdateUser = response.body()
                Result.success(value)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    /**
     * Same request pattern, sent to posts/create and decoded as CannyResponse.CreatePost.
     */
    suspend fun createPost(createPost : CreatePost?):  Result<CannyResponse.CreatePost> {
        val client = CannyHttpClients.client
        return try {
            val response = client.post {
                method = HttpMethod.Post
                url("$baseUrl/posts/create")
                setBody(createPost)
            }
            if (!CannyHttpClients.isSuccess(response.status)) {
                val errorBody = response.bodyAsText()
                Result.failure(Exception(errorBody))
            } else {
                val value: CannyResponse.CreatePost = response.body()
                Result.success(value)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    /**
     * Pulls the FirebaseApp, Context and Subscriber out of the container and hands them to
     * AnalyticsConnectorImpl.getInstance, returning its result as Any.
     */
    override fun register(d: DependencyContainer): Any {
        return AnalyticsConnectorImpl.getInstance(d.get(FirebaseApp::class.java), d.get(Context::class.java), d.get(Subscriber::class.java))
    }

    /**
     * Unlike the create methods, a successful add_tag response is decoded straight into a Post
     * rather than a CannyResponse wrapper.
     */
    suspend fun addPostTag(addPostTag : CreatePostTag?):  Result<Post> {
        val client = CannyHttpClients.client
        return try {
            val response = client.post {
                method = HttpMethod.Post
                url("$baseUrl/posts/add_tag")
                setBody(addPostTag)
            }
            if (!CannyHttpClients.isSuccess(response.status)) {
                val errorBody = response.bodyAsText()
                Result.failure(Exception(errorBody))
            } else {
                val value: Post = response.body()
                Result.success(value)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    /**
     * A success is decoded as a String, so the caller gets the response body text rather than a
     * model object.
     */
    suspend fun createVote(createVote : CreateVote?):  Result<String> {
        val client = CannyHttpClients.client
        return try {
            val response = client.post {
                method = HttpMethod.Post
                url("$baseUrl/votes/create")
                setBody(createVote)
            }
            if (!CannyHttpClients.isSuccess(response.status)) {
                val errorBody = response.bodyAsText()
                Result.failure(Exception(errorBody))
            } else {
                val value: String = response.body()
                Result.success(value)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    /**
     * Same as createVote but sent to votes/delete; the success value is the body text.
     */
    suspend fun deleteVote(deleteVote : DeleteVote?):  Result<String> {
        val client = CannyHttpClients.client
        return try {
            val response = client.post {
                method = HttpMethod.Post
                url("$baseUrl/votes/delete")
                setBody(deleteVote)
            }
            if (!CannyHttpClients.isSuccess(response.status)) {
                val errorBody = response.bodyAsText()
                Result.failure(Exception(errorBody))
            } else {
                val value: String = response.body()
                Result.success(value)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The caller's request supplies every field except skip, which is overwritten per page. For
     * example, pages of 10, 10 and 3 comments with hasMore true, true, false send skip 0, 10 and
     * 20 and return 23 comments.
     */
    suspend fun fetchAllComments(request: GetComments): Result<List<Comment>> {
        val allComments = mutableListOf<Comment>()
        var currentOffset = 0
        var hasMore = true

        while (hasMore) {
            // Update offset in request
            val currentRequest = request.copy(skip = currentOffset)
            val pageResult = fetchCommentsPage(currentRequest)

            // The return inside getOrElse exits fetchAllComments itself, so the first failed page
            // discards comments collected so far and returns only that error.
            pageResult.getOrElse { error ->
                return Result.failure(error)
            }.let { page ->
                allComments += page.comments
                hasMore = page.hasMore
                // The offset advances by the number of comments actually received, not by any page
                // size the request asked for.
                currentOffset += page.comments.size
            }
        }

        return Result.success(allComments)
    }

    suspend fun fetchAllPosts(): Result<List<Post>> {
        val allPosts = mutableListOf<Post>()
        var currentOffset = 0
        var hasMore = true
        // Paging stops at the first failed page and returns its error. Each request rebuilds
        // GetPosts for the configured board and API key.
        // The offset grows by the number of posts received.
        while (hasMore) {
            // A fresh GetPosts is built each pass from the instance's apiKey and boardId, with no
            // tag IDs, so results are not narrowed by tag.
            val pageResult = fetchPostsPage(GetPosts(skip = currentOffset, apiKey = apiKey, boarID =
                boardId, tagIDs = null))

            pageResult.getOrElse { error ->
                return Result.failure(error)
            }.let { page ->
                allPosts += page.posts
                hasMore = page.hasMore
                currentOffset += page.posts.size
            }
        }

        return Result.success(allPosts)
    }

    /**
     * Same paging as fetchAllComments over votes/list: the caller's request is copied with skip
     * set to the running count, and the first failed page aborts the loop.
     */
    suspend fun fetchAllVotes(request: GetVotes): Result<List<Vote>> {
        val allVotes = mutableListOf<Vote>()
        var currentOffset = 0
        var hasMore = true

        while (hasMore) {
            // Update offset in request
            val currentRequest = request.copy(skip = currentOffset)
            val pageResult = fetchVotesPage(currentRequest)

            pageResult.getOrElse { error ->
                return Result.failure(error)
            }.let { page ->
                allVotes += page.votes
                hasMore = page.hasMore
                // For example, pages of 5 and 2 votes with hasMore true then false send skip 0 and
                // 5 and return 7 votes.
                currentOffset += page.votes.size
            }
        }

        return Result.success(allVotes)
    }

    /**
     * Retrieves one comment from comments/retrieve and decodes the body directly as a Comment.
     */
    suspend fun getComment(getComment : GetComment?):  Result<Comment> {
        val client = CannyHttpClients.client
        return try {
            val response = client.post {
                method = HttpMethod.Post
                url("$baseUrl/comments/retrieve")
                setBody(getComment)
            }
            if (!CannyHttpClients.isSuccess(response.status)) {
                val errorBody = response.bodyAsText()
                Result.failure(Exception(errorBody))
            } else {
                val value: Comment = response.body()
                Result.success(value)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    /**
     * Fetches one page from comments/list; fetchAllComments relies on its comments list and
     * hasMore flag to decide the next skip and whether to continue.
     */
    suspend fun fetchCommentsPage(request: GetComments?): Result<CannyResponse.GetComments> {
        val client = CannyHttpClients.client
        return try {
            val response = client.post {
                method = HttpMethod.Post
                url("$baseUrl/comments/list")
                setBody(request)
            }
            if (!CannyHttpClients.isSuccess(response.status)) {
                val errorBody = response.bodyAsText()
                Result.failure(Exception(errorBody))
            } else {
                val value: CannyResponse.GetComments = response.body()
                Result.success(value)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    /**
     * Retrieves one post from posts/retrieve, decoded directly as a Post.
     */
    suspend fun getPost(getPost : GetPost?):  Result<Post> {
        val client = CannyHttpClients.client
        return try {
            val response = client.post {
                method = HttpMethod.Post
                url("$baseUrl/posts/retrieve")
                setBody(getPost)
            }
            if (!CannyHttpClients.isSuccess(response.status)) {
                val errorBody = response.bodyAsText()
                Result.failure(Exception(errorBody))
            } else {
                val value: Post = response.body()
                Result.success(value)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    /**
     * One page from posts/list; fetchAllPosts reads its posts and hasMore to continue paging.
     */
    suspend fun fetchPostsPage(request: GetPosts?): Result<CannyResponse.GetPosts> {
        val client = CannyHttpClients.client
        return try {
            val response = client.post {
                method = HttpMethod.Post
                url("$baseUrl/posts/list")
                setBody(request)
            }
            if (!CannyHttpClients.isSuccess(response.status)) {
                val errorBody = response.bodyAsText()
                Result.failure(Exception(errorBody))
            } else {
                val value: CannyResponse.GetPosts = response.body()
                Result.success(value)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    /**
     * Retrieves one user from users/retrieve, decoded directly as a User.
     */
    suspend fun getUser(getUser : GetUser?):  Result<User> {
        val client = CannyHttpClients.client
        return try {
            val response = client.post {
                method = HttpMethod.Post
                url("$baseUrl/users/retrieve")
                setBody(getUser)
            }
            if (!CannyHttpClients.isSuccess(response.status)) {
                val errorBody = response.bodyAsText()
                Result.failure(Exception(errorBody))
            } else {
                val value: User = response.body()
                Result.success(value)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    /**
     * One page from votes/list; fetchAllVotes reads its votes and hasMore to continue paging.
     */
    suspend fun fetchVotesPage(request: GetVotes?): Result<CannyResponse.GetVotes> {
        val client = CannyHttpClients.client
        return try {
            val response = client.post {
                method = HttpMethod.Post
                url("$baseUrl/votes/list")
                setBody(request)
            }
            if (!CannyHttpClients.isSuccess(response.status)) {
                val errorBody = response.bodyAsText()
                Result.failure(Exception(errorBody))
            } else {
                val value: CannyResponse.GetVotes = response.body()
                Result.success(value)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    /**
     * Every key and value pair yields null, so this lookup supplies no messages.
     */
    override fun lookupMessage(key: String, value: String): String? {
        return null
    }

    // Each kind supplies one measurement flag value.
    override fun valueFor(): Any? {
        // The measurement flags behind each kind are internal to the Firebase SDK and not readable here.
        error("measurement flag $kind is internal to the Firebase SDK")
    }



    /**
     * Holds preset instances built when the companion is first initialized, along with static
     * helpers that do not touch any instance state.
     */
    companion object {
        const val DEFAULT_BASE_URL = "https://canny.io/api/v1"
        var instance: CannyService? = null
        /**
         * Each shared instance fixes kind, the measurement flag that valueFor names.
         */
        val executorInstance = CannyService(13)
        /**
         * Each preset differs only in kind; all use the default base URL, an empty API key and the
         * default board id, so none of them can page posts for a real board without new values.
         */
        val flagInstance = CannyService(21)
        val booleanFlagInstance = CannyService(22)
        val longValueInstance = CannyService(23)
        val listInstance = CannyService(24)
        val listLengthInstance = CannyService(25)
        val intCastInstance = CannyService(26)
        val accessTimeInstance = CannyService(27)
        val listSizeInstance = CannyService(28)
        val defaultInstance =  CannyService(29)

        /**
         * Each offset packs two floats into one Long, with the raw bits of the first in the high
         * 32 bits and the second in the low 32. Both start values are 0.0f, whose raw bits are
         * zero, so start is 0L. The color list is passed through unchanged, with null in the
         * second slot.
         */
        @JvmStatic
        fun createFromList(
            colorStops: List<Color2>
        ): GradientSpec {
            // Packed offsets: start (0, 0), end (0, +infinity)
            val start = (0.0f.toRawBits().toLong() shl 32) or
                    (0.0f.toRawBits().toLong() and 0xffffffffL)
            // The mask keeps only the low 32 bits, because Int.toLong sign-extends and a negative
            // raw-bit value would otherwise overwrite the high half holding the first float.
            val end = (0.0f.toRawBits().toLong() shl 32) or
                    (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL)
            return GradientSpec(colorStops, null, start, end)
        }


        /**
         * Rejects a zero style id up front, reads four insets from the styled attributes, recycles
         * them, then checks each inset is non-negative and returns a new instance with kind 19.
         */
        @JvmStatic
        fun createItemStyle(context: Context, styleResId: Int): CannyService {
            Checks.requireArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0)
            // Indices refer to positions within Styleables.calendarItem: indices 0, 2, 1 and 3 are
            // read as left, top, right and bottom, in the order Rect's constructor takes them.
            val styledAttributes = context.obtainStyledAttributes(styleResId, Styleables.calendarItem)
            val leftInset = styledAttributes.getDimensionPixelOffset(0, 0)
            val topInset = styledAttributes.getDimensionPixelOffset(2, 0)
            val rightInset = styledAttributes.getDimensionPixelOffset(1, 0)
            val bottomInset = styledAttributes.getDimensionPixelOffset(3, 0)
            val insets = Rect(leftInset, topInset, rightInset, bottomInset)
            StyledResources.colorStateList(context, styledAttributes, 4)
            StyledResources.colorStateList(context, styledAttributes, 9)
            StyledResources.colorStateList(context, styledAttributes, 7)
            styledAttributes.getDimensionPixelSize(8, 0)
            val animationResId = styledAttributes.getResourceId(5, 0)
            val breakMarkerResId = styledAttributes.getResourceId(6, 0)

            ResourceLoader.builder(
                context,
                animationResId,
                breakMarkerResId,
            ).build()
            // Recycling returns the TypedArray for reuse, so every read from styledAttributes has
            // to happen above this line; the inset checks below use the copied Rect values
            // instead.
            styledAttributes.recycle()
            // The returned object is only a CannyService with kind 19; none of the insets, colors
            // or resource ids read above are stored in it.
            val style = CannyService(19)
            Checks.requireNonNegative(insets.left)
            Checks.requireNonNegative(insets.top)
            Checks.requireNonNegative(insets.right)
            Checks.requireNonNegative(insets.bottom)
            return style
        }

        /**
         * Picks the factory in priority order: an explicit factory, then the owner's default
         * factory, then the ViewModelFactory object. The extras come from the owner whenever it
         * offers defaults, even when an explicit factory was given; otherwise CreationExtras.Empty
         * is used.
         */
        @JvmStatic
        fun resolveViewModel(
            owner: ViewModelStoreOwner,
            factory: ViewModelProvider.Factory? = null
        ): ViewModelProvider {
            val actualFactory = if (factory != null) {
                factory
            } else if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                ViewModelFactory
            }

            val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }

            // The provider is bound to the owner's ViewModelStore, so view models it creates are
            // kept for as long as that store is.
            return ViewModelProvider(owner.viewModelStore, actualFactory, extras)
        }

        /**
         * The string is written into an okio Buffer and read back as UTF-8, then converted with
         * okio toPath; the Boolean goes in as toPath's normalize argument, so true collapses "."
         * and ".." segments.
         */
        @JvmStatic
        fun String.parsePath(usePlatformDefaultName: Boolean): ModifierChain {
            val replater = TextBuffer()
            replater.writeUtf8(this)
            return replater.readUtf8().toPath(usePlatformDefaultName)
        }

        /**
         * Uses File.toString, the path as the File was constructed rather than an absolute path,
         * and does not normalize it.
         */
        @JvmStatic
        fun File.asPath(): ModifierChain =
            toString().parsePath(false)


        /**
         * Splits the pairs into two parallel lists in the same order, so color i belongs to stop
         * i. For example, [(0f, red), (1f, blue)] gives colors [red, blue] and stops [0f, 1f];
         * stops are neither sorted nor range-checked.
         */
        @JvmStatic
        fun Array<Pair<Float, Color2>>.toGradientStops(): GradientStops {
            return GradientStops(
                colors = map { stop -> stop.second },
                stops = map { stop -> stop.first }
            )
        }


        /**
         * Same split as toGradientStops, passing over the array twice, but the parallel lists go
         * into PackedGradientStops instead.
         */
        @JvmStatic
        fun Array<Pair<Float, Color2>>.toPackedGradient(): PackedGradientStops {
            val colors = this.map { it.second }
            val stops = this.map { it.first }
            return PackedGradientStops(colors, stops)
        }

    }
}
