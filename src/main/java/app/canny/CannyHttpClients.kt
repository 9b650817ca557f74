/*
 * Builds one shared Ktor HttpClient on the OkHttp engine and offers a check for 2xx status codes.
 * The client is created when the object is first used. Plugins go onto a config object first, and
 * the client is then built from that config and a separately created engine. The engine's lifetime
 * is tied to the client's coroutine Job, so finishing the client also closes the engine.
 */
package app.canny

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Job

object CannyHttpClients {

    val client: HttpClient = run {
        val config = HttpClientConfig<OkHttpConfig>()
        config.install(ContentNegotiation) {
            // With explicitNulls off, null properties are left out when encoding, and absent
            // nullable ones read as null. encodeDefaults writes properties even when they hold
            // their default value.
            json(
                json = Json {
                    isLenient = true
                    explicitNulls = false
                    encodeDefaults = true
                }, contentType = ContentType.Application.Json
            )
            // Responses labelled text/html are also parsed as JSON. Unlike the application/json
            // setup above, unknown keys are skipped here instead of failing decoding.
            json(
                json = Json {
                    isLenient = true
                    explicitNulls = false
                    encodeDefaults = true
                    ignoreUnknownKeys = true
                }, contentType = ContentType.Text.Html
            )
        }
        config.install(Logging) {
            level = LogLevel.INFO
        }
        config.install(DefaultRequest) {
            // Every request built by this client starts with a JSON content type.
            contentType(ContentType.Application.Json)
        }
        config.install(HttpCache) {
        }
        // Engine setup: the OkHttp defaults, with redirects followed
        val engineConfig = OkHttpConfig()
        engineConfig.config { followRedirects(true) }
        val engine = OkHttpEngine(engineConfig)
        val httpClient = HttpClient(engine, config)
        // The !! throws if the client's coroutine context holds no Job.
        val job = httpClient.coroutineContext[Job]!!
        // Release the engine once the client's job completes
        job.invokeOnCompletion { engine.close() }
        httpClient
    }

    fun isSuccess(statusCode: HttpStatusCode): Boolean {
        val statusCodeValue = statusCode.value
        // The range is inclusive: 200 and 299 pass, while 199 and 304 fail.
        return statusCodeValue in 200..299
    }

}
