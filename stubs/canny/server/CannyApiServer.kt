// Stand-in for the Canny REST API (canny.io/api/v1): an in-memory HTTP server on 127.0.0.1 for tests and offline runs.
package canny.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.Closeable
import java.net.InetSocketAddress
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Answers the endpoints the client calls (POST, JSON bodies) from memory: users, boards, tags,
 * posts, votes and comments. Lists page by `skip` and `limit` (default 10) and report `hasMore`.
 * Failures answer 400 or 404 with `{"error": "..."}`. [baseUrl] is what the client is pointed at.
 */
class CannyApiServer(private val apiKey: String = "test-key") : Closeable {
    private class User(val id: String, var userID: String?, var name: String, var email: String?)
    private class Tag(val id: String, val name: String)
    private class Post(val id: String, val boardID: String, val authorID: String, val title: String, val details: String, val created: String) {
        val tagIDs = mutableListOf<String>()
        val voterIDs = mutableListOf<String>()
    }
    private class Vote(val id: String, val postID: String, val voterID: String, val created: String)
    private class Comment(val id: String, val postID: String, val authorID: String, val value: String, val created: String)

    private class ApiError(val code: Int, message: String) : Exception(message)

    private val ids = AtomicInteger()
    private val users = mutableListOf<User>()
    private val boards = linkedMapOf<String, String>()
    private val tags = mutableListOf<Tag>()
    private val posts = mutableListOf<Post>()
    private val votes = mutableListOf<Vote>()
    private val comments = mutableListOf<Comment>()
    private val json = Json { ignoreUnknownKeys = true }

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/v1/") { exchange -> handle(exchange) }
        start()
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/api/v1"

    @Synchronized
    fun addBoard(name: String, id: String = newId("board")): String = id.also { boards[it] = name }

    @Synchronized
    fun addTag(name: String): String = newId("tag").also { tags += Tag(it, name) }

    override fun close() = server.stop(0)

    private fun newId(kind: String) = "$kind${ids.incrementAndGet()}"

    private fun handle(exchange: HttpExchange) {
        val (code, type, body) = try {
            if (exchange.requestMethod != "POST") throw ApiError(405, "method not allowed")
            val request = json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString().ifBlank { "{}" }) as JsonObject
            if (request.str("apiKey") != apiKey) throw ApiError(401, "invalid api key")
            val answer = synchronized(this) { route(exchange.requestURI.path.removePrefix("/api/v1/"), request) }
            if (answer is JsonPrimitive) Triple(200, "text/plain", answer.content)
            else Triple(200, "application/json", answer.toString())
        } catch (e: ApiError) {
            Triple(e.code, "application/json", buildJsonObject { put("error", e.message) }.toString())
        } catch (e: Exception) {
            Triple(400, "application/json", buildJsonObject { put("error", "bad request: ${e.message}") }.toString())
        }
        val bytes = body.encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(path: String, r: JsonObject): JsonElement = when (path) {
        "users/create_or_update" -> {
            val existing = users.firstOrNull { r.str("id") != null && it.id == r.str("id") }
                ?: users.firstOrNull { r.str("userID") != null && it.userID == r.str("userID") }
                ?: users.firstOrNull { r.str("email") != null && it.email == r.str("email") }
            val name = r.str("name") ?: throw ApiError(400, "missing name")
            val user = existing ?: User(newId("user"), null, name, null).also { users += it }
            user.name = name
            r.str("userID")?.let { user.userID = it }
            r.str("email")?.let { user.email = it }
            buildJsonObject { put("id", user.id) }
        }
        "users/retrieve" -> userJson(
            users.firstOrNull { it.id == r.str("id") || (it.userID != null && it.userID == r.str("userID")) || (it.email != null && it.email == r.str("email")) }
                ?: throw ApiError(404, "user not found")
        )
        "posts/create" -> {
            val author = user(r.required("authorID"))
            val boardID = r.required("boardID")
            if (boardID !in boards) throw ApiError(400, "invalid board")
            val post = Post(newId("post"), boardID, author.id, r.required("title"), r.str("details").orEmpty(), now())
            posts += post
            buildJsonObject { put("id", post.id) }
        }
        "posts/retrieve" -> postJson(post(r.required("id")))
        "posts/list" -> {
            val boardID = r.str("boardID") ?: r.str("boarID")
            val tagIDs = (r["tagIDs"] as? JsonArray)?.map { it.jsonPrimitive.content }.orEmpty()
            page(r, posts.filter { (boardID == null || it.boardID == boardID) && it.tagIDs.containsAll(tagIDs) }, "posts", ::postJson)
        }
        "posts/add_tag" -> {
            val post = post(r.required("postID"))
            val tag = tags.firstOrNull { it.id == r.required("tagID") } ?: throw ApiError(404, "tag not found")
            if (tag.id !in post.tagIDs) post.tagIDs += tag.id
            postJson(post)
        }
        "votes/create" -> {
            val post = post(r.required("postID"))
            val voter = user(r.required("voterID"))
            if (voter.id !in post.voterIDs) {
                post.voterIDs += voter.id
                votes += Vote(newId("vote"), post.id, voter.id, now())
            }
            JsonPrimitive("success")
        }
        "votes/delete" -> {
            val post = post(r.required("postID"))
            val voter = user(r.required("voterID"))
            post.voterIDs -= voter.id
            votes.removeAll { it.postID == post.id && it.voterID == voter.id }
            JsonPrimitive("success")
        }
        "votes/list" -> {
            val userID = r.str("userID")
            page(r, votes.filter { userID == null || it.voterID == userID || user(it.voterID).userID == userID }, "votes") { vote ->
                val post = post(vote.postID)
                buildJsonObject {
                    put("id", vote.id)
                    put("board", boardJson(post.boardID))
                    put("created", vote.created)
                    put("post", postJson(post))
                    put("voter", userJson(user(vote.voterID)))
                }
            }
        }
        "comments/create" -> {
            val post = post(r.required("postID"))
            val author = user(r.required("authorID"))
            val comment = Comment(newId("comment"), post.id, author.id, r.required("value"), now())
            comments += comment
            buildJsonObject { put("id", comment.id) }
        }
        "comments/retrieve" -> commentJson(comments.firstOrNull { it.id == r.required("id") } ?: throw ApiError(404, "comment not found"))
        "comments/list" -> {
            val postID = r.str("postID")
            val boardID = r.str("boardId") ?: r.str("boardID")
            page(r, comments.filter { (postID == null || it.postID == postID) && (boardID == null || post(it.postID).boardID == boardID) }, "comments", ::commentJson)
        }
        else -> throw ApiError(404, "no such endpoint: $path")
    }

    private fun <T> page(r: JsonObject, items: List<T>, key: String, toJson: (T) -> JsonElement): JsonObject {
        val skip = r["skip"]?.jsonPrimitive?.intOrNull ?: 0
        val limit = r["limit"]?.jsonPrimitive?.intOrNull ?: 10
        val slice = items.drop(skip).take(limit)
        return buildJsonObject {
            put("hasMore", skip + slice.size < items.size)
            put(key, JsonArray(slice.map(toJson)))
        }
    }

    private fun user(id: String) = users.firstOrNull { it.id == id } ?: throw ApiError(404, "user not found")
    private fun post(id: String) = posts.firstOrNull { it.id == id } ?: throw ApiError(404, "post not found")

    private fun userJson(user: User) = buildJsonObject {
        put("id", user.id)
        put("userID", user.userID)
        put("name", user.name)
        user.email?.let { put("email", it) }
        put("isAdmin", "false")
        put("url", "$baseUrl/users/${user.id}")
    }

    private fun authorJson(user: User) = buildJsonObject {
        put("id", user.id)
        put("name", user.name)
        user.userID?.let { put("userID", it) }
        put("isAdmin", false)
        put("url", "$baseUrl/users/${user.id}")
    }

    private fun boardJson(id: String) = buildJsonObject {
        put("id", id)
        put("name", boards.getValue(id))
        put("postCount", posts.count { it.boardID == id })
        put("url", "$baseUrl/boards/$id")
    }

    private fun postJson(post: Post) = buildJsonObject {
        put("id", post.id)
        put("details", post.details)
        put("title", post.title)
        put("score", post.voterIDs.size)
        put("author", authorJson(user(post.authorID)))
        put("board", boardJson(post.boardID))
        put("status", "open")
        put("tags", JsonArray(post.tagIDs.map { id ->
            val tag = tags.first { it.id == id }
            buildJsonObject {
                put("id", tag.id)
                put("name", tag.name)
                put("postCount", posts.count { id in it.tagIDs })
                put("url", "$baseUrl/tags/${tag.id}")
            }
        }))
        put("created", post.created)
        put("url", "$baseUrl/posts/${post.id}")
    }

    private fun commentJson(comment: Comment) = buildJsonObject {
        put("id", comment.id)
        put("author", authorJson(user(comment.authorID)))
        put("value", comment.value)
        put("created", comment.created)
    }

    private fun now() = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString()

    private fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

    private fun JsonObject.required(key: String): String = str(key) ?: throw ApiError(400, "missing $key")
}
