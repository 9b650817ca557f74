package app.canny

import Wa.d_2
import Wa.f_2
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import mb.y_2
import od.k0_2

object CannyHttpClients {

    val client: d_2 = run {
        val config = f_2()
        config.a(fb.z_2.c) {
            json(
                json = Json {
                    isLenient = true
                    explicitNulls = false
                    encodeDefaults = true
                }, contentType = ContentType.Application.Json
            )
            // A second JSON registration covers responses labelled text/html. It also sets
            // ignoreUnknownKeys, so extra keys in those responses are skipped, while
            // application/json responses with unknown keys fail to decode.
            json(
                json = Json {
                    isLenient = true
                    explicitNulls = false
                    encodeDefaults = true
                    ignoreUnknownKeys = true
                }, contentType = ContentType.Text.Html
            )
        }
        config.a(gb.i_2.a) {
            level = LogLevel.ALL
        }
        config.a(cb.i_2.b) {
            contentType(ContentType.Application.Json)
        }
        config.a(eb.h_2.d) {
        }
        // Engine setup: defaults first, then the engine block held by the client config
        val engineConfig = ab.h_2()
        engineConfig.a = { followRedirects(true) }
        engineConfig.b = ab.g(0)
        config.d.invoke(engineConfig)
        val engine = ab.d_2(engineConfig)
        val httpClient = d_2(engine, config)
        // The !! throws if the client's context holds no job under this key.
        val job = httpClient.d.get(od.B_2.b)!!
        // Release the engine once the client's job completes
        (job as k0_2).invokeOnCompletion { engine.close() }
        httpClient
    }

    fun isSuccess(statusCode: y_2): Boolean {
        val statusCodeValue = statusCode.a
        // Both bounds are inclusive: 200 and 299 count as success, and 300 does not.
        return statusCodeValue in 200..299
    }

}
