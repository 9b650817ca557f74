package app.di

import app.board.actions.BoardLogViewModel
import app.domain.repository.BoardLogSource
import app.domain.repository.BoardSource
import app.habit.repo.HabitRepository
import app.startup.BoardWidgetService
import boards.BoardsStore
import providers.IconCategoryProvider
import habit.stats.BoardLogCreator
import habit.stats.BoardLogsSource
import habit.stats.DailyBarsBuilder
import habit.stats.HtmlSanitizer
import habit.stats.LogMapper
import habit.stats.LogsDateFilter
import kotlin.reflect.KClass
import preferences.RemindersFeatureIntro
import stats.ProgressCalculator

/**
 * Registers what the home screen and its board jobs resolve: the stored boards and logs (both
 * served by [HabitRepository]), the log creator and the bars, filter and progress helpers.
 */
fun MutableMap<KClass<*>, (DiContainer) -> Any>.registerHomeServices() {
    this[BoardSource::class] = { it.get<HabitRepository>() }
    this[BoardLogSource::class] = { it.get<HabitRepository>() }
    this[LogMapper::class] = { LogMapper() }
    this[HtmlSanitizer::class] = { HtmlSanitizer() }
    this[BoardLogCreator::class] = { BoardLogCreator() }
    this[BoardLogsSource::class] = { BoardLogsSource() }
    this[LogsDateFilter::class] = { LogsDateFilter }
    this[DailyBarsBuilder::class] = { DailyBarsBuilder() }
    this[ProgressCalculator::class] = { ProgressCalculator() }
    this[RemindersFeatureIntro::class] = { RemindersFeatureIntro(it.get()) }
    this[BoardWidgetService::class] = { BoardWidgetService() }
    this[BoardsStore::class] = { BoardsStore(it.get()) }
    this[IconCategoryProvider::class] = { IconCategoryProvider() }
}

/**
 * The home screen's view model, with its services from the container; [canRequestReview] comes
 * from the home route.
 */
fun homeViewModel(canRequestReview: Boolean): BoardLogViewModel {
    val container = Syringe.container
    return BoardLogViewModel(
        canRequestReview,
        container.get(),
        container.get(),
        container.get(),
        container.get(),
        container.get(),
        container.get(),
        container.get(),
        container.get(),
        container.get(),
        container.get(),
        container.get(),
        container.get(),
        container.get(),
        container.get(),
        container.get(),
        container.get(),
        container.get(),
    )
}
