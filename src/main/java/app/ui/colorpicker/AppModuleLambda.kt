/*
 * Dispatches on caseIndex to one of many small functions that take one untyped argument and return
 * an untyped result, so one class can serve as Compose list builders, a two-way Offset and
 * AnimationVector2D converter, Ktor plugin configuration blocks, a JSON builder and dependency
 * factories. Each branch casts p1 to the type it expects and then either returns a value or falls
 * through to return Unit. Some branches use others: case 0 passes AppModuleLambda(1) as its event
 * handler and case 14 passes AppModuleLambda(15) as the Json builder. The factory branches read
 * and fill the instances map of the DiContainer they receive, so a dependency resolved there is
 * shared with later resolutions from the same container.
 */
package app.ui.colorpicker

import W.G_2
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import app.about.AboutDescription
import app.about.AboutEntryItem
import app.about.AboutHeader
import app.about.data.aboutEntries
import app.calendar.ReminderRepository
import app.calendar.ReminderService
import app.di.DiContainer
import app.habit.editor.HabitEditorAction
import app.habit.editor.HabitEditorState
import app.habit.repo.HabitRepository
import board.widget.BoardRepository
import com.evrivia.canny.models.Post
import com.evrivia.domain.models.BoardReminder
import habit.stats.BoardLogCreator
import habit.stats.BoardLogsSource
import habit.stats.CompletionRateCalculator
import habit.stats.DailyBarsBuilder
import habit.stats.LogMapper
import habit.stats.LogsDateFilter
import habit.stats.LogsSorter
import habit.stats.MonthlyBarsBuilder
import habit.stats.StatSummaryFormatter
import habit.stats.StreakCalculator
import habit.stats.WeeklyBarsBuilder
import io.ktor.client.HttpClient
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultTransformers
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.observer.ResponseObserverConfig
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * caseIndex is fixed at construction and picks the branch that runs on every invoke; an index
 * outside 0 to 28 runs nothing and returns Unit.
 */
@Suppress("UNCHECKED_CAST")
class AppModuleLambda(@JvmField val caseIndex: Int) : (Any?) -> Any? {
    /**
     * p1 must have the type the chosen branch casts it to, or the cast throws ClassCastException;
     * branches that never read p1, such as 17 to 19 and 21 to 28, also accept null.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Builds the reminder section with a default editor state and three fixed daily
                // reminders, the third one inactive, each stamped with the current time.
                val scope = p1 as LazyListScope
                // The handler is branch 1, which does nothing and returns Unit, so taps on the
                // buttons and rows here have no effect.
                scope.ReminderList(
                    state = HabitEditorState(),
                    reminders = listOf(
                        BoardReminder.Daily("1", true, "test 1", "", System.currentTimeMillis()),
                        BoardReminder.Daily("2", true, "test 2", "", System.currentTimeMillis()),
                        BoardReminder.Daily("3", false, "test 3", "", System.currentTimeMillis()),
                    ),
                    uiEvent = AppModuleLambda(1) as (HabitEditorAction) -> Unit
                )
            }
            // Empty branches fall through to the final Unit return, which is why they can be used
            // where a function returning Unit is expected.
            1 -> {}
            2 -> {
                val scope = p1 as LazyListScope
                // The header and the description each come first as a single item, followed by one
                // item for each entry of aboutEntries in list order.
                scope.item { AboutHeader() }
                scope.item { AboutDescription() }
                scope.items(aboutEntries) { entry ->
                    AboutEntryItem(entry)
                }
            }
            3 -> {}
            4 -> {}
            // Returns the id of the given Post; any other argument type throws on the cast.
            5 -> return (p1 as Post).id
            6 -> {
                val offset = p1 as Offset
                // An unspecified offset maps to the shared placeholder vector
                return if (offset.isSpecified) AnimationVector2D(offset.x, offset.y) else G_2.a
            }
            7 -> {
                val vector = p1 as AnimationVector2D
                // This is the inverse of branch 6: v1 becomes x and v2 becomes y, so Offset(3f,
                // 4f) goes to AnimationVector2D(3f, 4f) and back to Offset(3f, 4f).
                return Offset(vector.v1, vector.v2)
            }
            // Installs Ktor's default transformers on the client; the call's result is not
            // returned, so this branch also yields Unit.
            8 -> (p1 as HttpClient).defaultTransformers()
            9 -> {}
            10 -> {}
            11 -> {
                val config = p1 as LoggingConfig
                // INFO logs only each call's method, address and status, never the bodies that carry
                // the API key; println sends them to standard output.
                config.level = LogLevel.INFO
                // The anonymous Logger writes each message as its own line, with no tag or level
                // prefix added.
                config.logger = object : Logger {
                    override fun log(message: String) {
                        println(message)
                    }
                }
            }
            12 -> {
                val config = p1 as ResponseObserverConfig
                // Registers a callback that prints only the status of each response, for example
                // "200 OK", and not its headers or body.
                config.onResponse { response -> println(response.status) }
            }
            13 -> {
                val builder = p1 as DefaultRequest.DefaultRequestBuilder
                // Adds a Content-Type header of application/json to the default request settings,
                // which the client applies to each request it builds.
                builder.header(HttpHeaders.ContentType, ContentType.Application.Json)
            }
            14 -> {
                val config = p1 as ContentNegotiationConfig
                // The Json instance is configured by branch 15, and content negotiation uses it
                // both to decode responses and to encode request bodies.
                config.json(Json(builderAction = AppModuleLambda(15) as JsonBuilder.() -> Unit))
            }
            15 -> {
                val builder = p1 as JsonBuilder
                // ignoreUnknownKeys lets responses carry fields that the models lack, isLenient
                // accepts non-strict JSON such as unquoted strings, and explicitNulls false leaves
                // null properties out when encoding.
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                builder.explicitNulls = false
            }
            16 -> {
                val syringe = p1 as DiContainer
                // Each dependency is resolved from the cache or created once from its registered factory
                if (syringe.isClosed) {
                    throw IllegalStateException("Syringe is closed, trying to get ${HabitRepository::class}")
                }
                // The factory map is checked before the cache, so a missing factory throws even
                // when an instance of that type is already cached.
                val habitRepositoryFactory = syringe.factories[HabitRepository::class]
                    ?: throw IllegalStateException(
                        "${HabitRepository::class} could not be found in DiContainer, make sure you injected it"
                    )
                val cachedHabitRepository = syringe.instances[HabitRepository::class]
                val habitRepository = if (cachedHabitRepository == null) {
                    // The safe cast yields null when the stored factory is not a one-argument
                    // function, and that null is reported as a creation error; the new instance is
                    // stored so later resolutions from this container reuse it.
                    val created = (habitRepositoryFactory as? (DiContainer) -> HabitRepository)?.invoke(syringe)
                        ?: throw IllegalStateException("Error creating ${HabitRepository::class} dependency")
                    syringe.instances[HabitRepository::class] = created
                    created
                } else {
                    cachedHabitRepository as HabitRepository
                }

                // The same steps repeat for each dependency in a fixed order, so if a later
                // dependency fails, the earlier ones stay cached.
                if (syringe.isClosed) {
                    throw IllegalStateException("Syringe is closed, trying to get ${BoardLogsSource::class}")
                }
                val logsSourceFactory = syringe.factories[BoardLogsSource::class]
                    ?: throw IllegalStateException(
                        "${BoardLogsSource::class} could not be found in DiContainer, make sure you injected it"
                    )
                val cachedLogsSource = syringe.instances[BoardLogsSource::class]
                val logsSource = if (cachedLogsSource == null) {
                    val created = (logsSourceFactory as? (DiContainer) -> BoardLogsSource)?.invoke(syringe)
                        ?: throw IllegalStateException("Error creating ${BoardLogsSource::class} dependency")
                    syringe.instances[BoardLogsSource::class] = created
                    created
                } else {
                    cachedLogsSource as BoardLogsSource
                }

                if (syringe.isClosed) {
                    throw IllegalStateException("Syringe is closed, trying to get ${BoardLogCreator::class}")
                }
                val logCreatorFactory = syringe.factories[BoardLogCreator::class]
                    ?: throw IllegalStateException(
                        "${BoardLogCreator::class} could not be found in DiContainer, make sure you injected it"
                    )
                val cachedLogCreator = syringe.instances[BoardLogCreator::class]
                val logCreator = if (cachedLogCreator == null) {
                    val created = (logCreatorFactory as? (DiContainer) -> BoardLogCreator)?.invoke(syringe)
                        ?: throw IllegalStateException("Error creating ${BoardLogCreator::class} dependency")
                    syringe.instances[BoardLogCreator::class] = created
                    created
                } else {
                    cachedLogCreator as BoardLogCreator
                }

                if (syringe.isClosed) {
                    throw IllegalStateException("Syringe is closed, trying to get ${CompletionRateCalculator::class}")
                }
                val calculatorFactory = syringe.factories[CompletionRateCalculator::class]
                    ?: throw IllegalStateException(
                        "${CompletionRateCalculator::class} could not be found in DiContainer, make sure you injected it"
                    )
                val cachedCalculator = syringe.instances[CompletionRateCalculator::class]
                val calculator = if (cachedCalculator == null) {
                    val created = (calculatorFactory as? (DiContainer) -> CompletionRateCalculator)?.invoke(syringe)
                        ?: throw IllegalStateException("Error creating ${CompletionRateCalculator::class} dependency")
                    syringe.instances[CompletionRateCalculator::class] = created
                    created
                } else {
                    cachedCalculator as CompletionRateCalculator
                }
                // A new BoardRepository is built on every call, while the four dependencies passed
                // to it come from the container's cache.
                return BoardRepository(habitRepository, logsSource, logCreator, calculator)
            }
            // This branch and the other no-argument branches ignore p1 and return a new object on
            // each call.
            17 -> return BoardLogsSource()
            18 -> return BoardLogCreator()
            19 -> return LogMapper()
            20 -> {
                val syringe = p1 as DiContainer
                // Resolves ReminderService with the same closed, factory and cache steps as branch
                // 16, then wraps it in a new ReminderRepository.
                if (syringe.isClosed) {
                    throw IllegalStateException("Syringe is closed, trying to get ${ReminderService::class}")
                }
                val serviceFactory = syringe.factories[ReminderService::class]
                    ?: throw IllegalStateException(
                        "${ReminderService::class} could not be found in DiContainer, make sure you injected it"
                    )
                val cachedService = syringe.instances[ReminderService::class]
                val reminderService = if (cachedService == null) {
                    val created = (serviceFactory as? (DiContainer) -> ReminderService)?.invoke(syringe)
                        ?: throw IllegalStateException("Error creating ${ReminderService::class} dependency")
                    syringe.instances[ReminderService::class] = created
                    created
                } else {
                    cachedService as ReminderService
                }
                return ReminderRepository(reminderService)
            }
            21 -> return DailyBarsBuilder()
            22 -> return LogsDateFilter()
            23 -> return StatSummaryFormatter()
            24 -> return WeeklyBarsBuilder()
            25 -> return MonthlyBarsBuilder()
            26 -> return StreakCalculator()
            27 -> return CompletionRateCalculator()
            28 -> return LogsSorter()
            else -> {}
        }
        // Reached by every branch without its own return, including unknown indices.
        return Unit
    }
}
