/*
 * Builds application objects from a dependency container, and also runs a few small text, chart
 * and character helpers, all behind one invoke whose behaviour is picked by the integer kind. Each
 * provider kind expects a DiContainer and resolves every needed type the same way: it refuses when
 * the container is closed, requires a registered provider, and reuses the instance cached in
 * dependencies or else calls the provider with the same container and caches its result. Because a
 * provider gets the container itself, resolving one type can resolve others on the way, and
 * caching makes each type one shared instance per container. The remaining kinds expect a String,
 * SeriesData, ColorStop or Char, and the caller must pass the type that matches kind or the cast
 * throws ClassCastException.
 */
package app.injection

import gradient.ColorStop
import wrapper.ContextWrapper
import events.UiEventHandler
import layout.LayoutModifier
import app.di.DiContainer
import logging.AppLogger
import reminders.CalendarJob
import reminders.CalendarSync
import app.calendar.ReminderService
import app.calendar.WeekSelector
import db.BoardRemoteStore
import errors.ErrorLogger
import math.Precision
import settings.Settings
import app.auth2.BasicAuth
import app.storage.DataStore
import app.storage.LocalDataRepository
import app.storage.LocalDataStore
import app.storage.LoggingDataStore
import board.BoardRepository
import app.config3.RemoteConfigProvider
import app.config3.StateHolder
import analytics.TrackerGroup
import concurrency.Dispatchers
import concurrency.ScopeFactory
import contexts.Contexts
import app.analytics.AnalyticsRouter
import app.sync2.SyncManager
import app.habit.repo.HabitRepository
import storage.file.FileSource
import storage.file.FileSource2
import chart.SeriesData
import syrodor.HabitPrefs
import options.ConfigSettings
import android.app.Application
import android.content.Context
import kotlin.math.abs

// Each kind is one dependency provider or character predicate.
class ProviderFactory(
  val kind: Int,
) : UiEventHandler {

  /**
   * The result is typed Any?, so the caller must cast it to the type the chosen kind builds. Any
   * kind not listed below, negative values included, falls through to the AnalyticsRouter branch
   * at the end.
   */
  override fun invoke(
    container: Any?,
  ): Any? = when (kind) {
    // Builds a CalendarJob from a CalendarSync over the ReminderService, FileSource and Context,
    // in that order.
    0 -> {
      val diContainer = container as DiContainer
      // The closed check comes before each lookup, not just once, so a container that is closed
      // partway through stops the build at the next type with an IllegalStateException.
      if (diContainer.isClosed) error("Syringe is closed, trying to get ${ReminderService::class}")
      // A type with no registered provider fails here rather than returning null, and the message
      // names the missing class.
      val provider = diContainer.providers[ReminderService::class]
        ?: error("${ReminderService::class} could not be found in DiContainer, make sure you injected it")
      // The cached instance wins; the provider runs only on a miss, and its result is stored under
      // the class key so that later lookups get the same object. A provider that cannot be cast to
      // a one-argument function, or one that returns null, ends in error, and nothing is cached.
      val dependency = (diContainer.dependencies[ReminderService::class]
        ?: ((provider as? (DiContainer) -> Any?)
          ?.invoke(diContainer)
          ?: error("Error creating ${ReminderService::class} dependency"))
          .also { diContainer.dependencies[ReminderService::class] = it }) as ReminderService
      if (diContainer.isClosed) error("Syringe is closed, trying to get ${FileSource::class}")
      val provider1 = diContainer.providers[FileSource::class]
        ?: error("${FileSource::class} could not be found in DiContainer, make sure you injected it")
      val dependency1 = (diContainer.dependencies[FileSource::class]
        ?: ((provider1 as? (DiContainer) -> Any?)
          ?.invoke(diContainer)
          ?: error("Error creating ${FileSource::class} dependency"))
          .also { diContainer.dependencies[FileSource::class] = it }) as FileSource
      if (diContainer.isClosed) error("Syringe is closed, trying to get ${Context::class}")
      val provider2 = diContainer.providers[Context::class]
        ?: error("${Context::class} could not be found in DiContainer, make sure you injected it")
      val dependency2 = (diContainer.dependencies[Context::class]
        ?: ((provider2 as? (DiContainer) -> Any?)
          ?.invoke(diContainer)
          ?: error("Error creating ${Context::class} dependency"))
          .also { diContainer.dependencies[Context::class] = it }) as Context
      // CalendarSync takes the service, the file source and the context in this order.
      val calendarSync = CalendarSync(dependency, dependency1, dependency2)
      // Each call makes a fresh scope on a new root job, so the job's lifetime is separate from
      // any other scope created in this class.
      val appContext = ScopeFactory.createScope(ScopeFactory.newRootJob())
      CalendarJob(calendarSync, appContext)
    }
    // FileSource2 needs only Settings.
    1 -> {
      val diContainer1 = container as DiContainer
      if (diContainer1.isClosed) error("Syringe is closed, trying to get ${Settings::class}")
      val provider3 = diContainer1.providers[Settings::class]
        ?: error("${Settings::class} could not be found in DiContainer, make sure you injected it")
      val dependency3 = (diContainer1.dependencies[Settings::class]
        ?: ((provider3 as? (DiContainer) -> Any?)
          ?.invoke(diContainer1)
          ?: error("Error creating ${Settings::class} dependency"))
          .also { diContainer1.dependencies[Settings::class] = it }) as Settings
      FileSource2(dependency3)
    }
    // Builds a FileSource for a fixed file called data.json in the app's private files directory.
    2 -> {
      val diContainer2 = container as DiContainer
      if (diContainer2.isClosed) error("Syringe is closed, trying to get ${Context::class}")
      val provider4 = diContainer2.providers[Context::class]
        ?: error("${Context::class} could not be found in DiContainer, make sure you injected it")
      val dependency4 = (diContainer2.dependencies[Context::class]
        ?: ((provider4 as? (DiContainer) -> Any?)
          ?.invoke(diContainer2)
          ?: error("Error creating ${Context::class} dependency"))
          .also { diContainer2.dependencies[Context::class] = it }) as Context
      // The path is joined with a plain slash, so a files directory at <files> gives
      // <files>/data.json, and the content resolver comes from the same Context.
      FileSource(
        "${dependency4.filesDir.absolutePath}/data.json",
        dependency4.contentResolver
      )
    }
    // Builds the data store. The local store gets the files path and both file sources, and the
    // whole thing is wrapped in a logging layer.
    3 -> {
      val diContainer3 = container as DiContainer
      if (diContainer3.isClosed) error("Syringe is closed, trying to get ${Context::class}")
      val provider5 = diContainer3.providers[Context::class]
        ?: error("${Context::class} could not be found in DiContainer, make sure you injected it")
      val dependency5 = (diContainer3.dependencies[Context::class]
        ?: ((provider5 as? (DiContainer) -> Any?)
          ?.invoke(diContainer3)
          ?: error("Error creating ${Context::class} dependency"))
          .also { diContainer3.dependencies[Context::class] = it }) as Context
      // Only the directory path is kept from the Context, and it is read before the two file
      // sources are resolved.
      val filesDirPath = dependency5.filesDir.absolutePath
      if (diContainer3.isClosed) error("Syringe is closed, trying to get ${FileSource2::class}")
      val provider6 = diContainer3.providers[FileSource2::class]
        ?: error("${FileSource2::class} could not be found in DiContainer, make sure you injected it")
      val dependency6 = (diContainer3.dependencies[FileSource2::class]
        ?: ((provider6 as? (DiContainer) -> Any?)
          ?.invoke(diContainer3)
          ?: error("Error creating ${FileSource2::class} dependency"))
          .also { diContainer3.dependencies[FileSource2::class] = it }) as FileSource2
      if (diContainer3.isClosed) error("Syringe is closed, trying to get ${FileSource::class}")
      val provider7 = diContainer3.providers[FileSource::class]
        ?: error("${FileSource::class} could not be found in DiContainer, make sure you injected it")
      val dependency7 = (diContainer3.dependencies[FileSource::class]
        ?: ((provider7 as? (DiContainer) -> Any?)
          ?.invoke(diContainer3)
          ?: error("Error creating ${FileSource::class} dependency"))
          .also { diContainer3.dependencies[FileSource::class] = it }) as FileSource
      // The caller gets back only the LoggingDataStore, so the LocalDataStore is reachable only
      // through it.
      LoggingDataStore(
        LocalDataStore(
          filesDirPath,
          dependency6, dependency7
        )
      )
    }
    // Builds a LocalDataRepository over whatever DataStore the container resolves.
    4 -> {
      val diContainer4 = container as DiContainer
      if (diContainer4.isClosed) error("Syringe is closed, trying to get ${DataStore::class}")
      val provider8 = diContainer4.providers[DataStore::class]
        ?: error("${DataStore::class} could not be found in DiContainer, make sure you injected it")
      val dependency8 = (diContainer4.dependencies[DataStore::class]
        ?: ((provider8 as? (DiContainer) -> Any?)
          ?.invoke(diContainer4)
          ?: error("Error creating ${DataStore::class} dependency"))
          .also { diContainer4.dependencies[DataStore::class] = it }) as DataStore
      LocalDataRepository(dependency8)
    }
    // Builds a BoardRepository and its remote store on one shared background scope.
    5 -> {
      val diContainer5 = container as DiContainer
      // The scope joins the background dispatcher with a new job. The same appContext1 goes to
      // both BoardRemoteStore and BoardRepository, so both run under that one job.
      val appContext1 = ScopeFactory.createScope(Contexts.combine(Dispatchers.background, ScopeFactory.newJob()))
      val boardRemoteStore = BoardRemoteStore(appContext1)
      // TrackerGroup is resolved after the remote store has been built, so a missing TrackerGroup
      // fails only once that object already exists.
      if (diContainer5.isClosed) error("Syringe is closed, trying to get ${TrackerGroup::class}")
      val provider9 = diContainer5.providers[TrackerGroup::class]
        ?: error("${TrackerGroup::class} could not be found in DiContainer, make sure you injected it")
      val dependency9 = (diContainer5.dependencies[TrackerGroup::class]
        ?: ((provider9 as? (DiContainer) -> Any?)
          ?.invoke(diContainer5)
          ?: error("Error creating ${TrackerGroup::class} dependency"))
          .also { diContainer5.dependencies[TrackerGroup::class] = it }) as TrackerGroup
      BoardRepository(appContext1, boardRemoteStore, dependency9)
    }
    // Builds an ErrorLogger from the AnalyticsRouter and the global AppLogger.logger, not from a
    // logger held in the container.
    6 -> {
      val diContainer6 = container as DiContainer
      if (diContainer6.isClosed) error("Syringe is closed, trying to get ${AnalyticsRouter::class}")
      val provider10 = diContainer6.providers[AnalyticsRouter::class]
        ?: error("${AnalyticsRouter::class} could not be found in DiContainer, make sure you injected it")
      val dependency10 = (diContainer6.dependencies[AnalyticsRouter::class]
        ?: ((provider10 as? (DiContainer) -> Any?)
          ?.invoke(diContainer6)
          ?: error("Error creating ${AnalyticsRouter::class} dependency"))
          .also { diContainer6.dependencies[AnalyticsRouter::class] = it }) as AnalyticsRouter
      ErrorLogger(dependency10, AppLogger.logger)
    }
    // Builds a HabitRepository with its own new background scope, resolving the local repository,
    // the board repository and the error logger in that order.
    7 -> {
      val diContainer7 = container as DiContainer
      val appContext2 = ScopeFactory.createScope(Contexts.combine(Dispatchers.background, ScopeFactory.newJob()))
      if (diContainer7.isClosed) error("Syringe is closed, trying to get ${LocalDataRepository::class}")
      val provider11 = diContainer7.providers[LocalDataRepository::class]
        ?: error("${LocalDataRepository::class} could not be found in DiContainer, make sure you injected it")
      val dependency11 = (diContainer7.dependencies[LocalDataRepository::class]
        ?: ((provider11 as? (DiContainer) -> Any?)
          ?.invoke(diContainer7)
          ?: error("Error creating ${LocalDataRepository::class} dependency"))
          .also { diContainer7.dependencies[LocalDataRepository::class] = it }) as LocalDataRepository
      if (diContainer7.isClosed) error("Syringe is closed, trying to get ${BoardRepository::class}")
      val provider12 = diContainer7.providers[BoardRepository::class]
        ?: error("${BoardRepository::class} could not be found in DiContainer, make sure you injected it")
      val dependency12 = (diContainer7.dependencies[BoardRepository::class]
        ?: ((provider12 as? (DiContainer) -> Any?)
          ?.invoke(diContainer7)
          ?: error("Error creating ${BoardRepository::class} dependency"))
          .also { diContainer7.dependencies[BoardRepository::class] = it }) as BoardRepository
      if (diContainer7.isClosed) error("Syringe is closed, trying to get ${ErrorLogger::class}")
      val provider13 = diContainer7.providers[ErrorLogger::class]
        ?: error("${ErrorLogger::class} could not be found in DiContainer, make sure you injected it")
      val dependency13 = (diContainer7.dependencies[ErrorLogger::class]
        ?: ((provider13 as? (DiContainer) -> Any?)
          ?.invoke(diContainer7)
          ?: error("Error creating ${ErrorLogger::class} dependency"))
          .also { diContainer7.dependencies[ErrorLogger::class] = it }) as ErrorLogger
      // The scope made at the top of this branch is passed first, and the three resolved
      // dependencies follow in the order they were looked up.
      HabitRepository(appContext2, dependency11, dependency12, dependency13)
    }
    // Builds nothing new. It returns the HabitRepository cached under HabitRepository::class, so
    // whatever registration uses this kind shares that one instance.
    8 -> {
      val diContainer8 = container as DiContainer
      if (diContainer8.isClosed) error("Syringe is closed, trying to get ${HabitRepository::class}")
      val provider14 = diContainer8.providers[HabitRepository::class]
        ?: error("${HabitRepository::class} could not be found in DiContainer, make sure you injected it")
      val dependency14 = (diContainer8.dependencies[HabitRepository::class]
        ?: ((provider14 as? (DiContainer) -> Any?)
          ?.invoke(diContainer8)
          ?: error("Error creating ${HabitRepository::class} dependency"))
          .also { diContainer8.dependencies[HabitRepository::class] = it }) as HabitRepository
      dependency14
    }
    // The cast only checks that a DiContainer was passed, and BasicAuth is built with no
    // dependencies.
    9 -> {
      (container as DiContainer)
      BasicAuth()
    }
    // Builds HabitPrefs from the container's Context.
    10 -> {
      val diContainer9 = container as DiContainer
      if (diContainer9.isClosed) error("Syringe is closed, trying to get ${Context::class}")
      val provider15 = diContainer9.providers[Context::class]
        ?: error("${Context::class} could not be found in DiContainer, make sure you injected it")
      val dependency15 = (diContainer9.dependencies[Context::class]
        ?: ((provider15 as? (DiContainer) -> Any?)
          ?.invoke(diContainer9)
          ?: error("Error creating ${Context::class} dependency"))
          .also { diContainer9.dependencies[Context::class] = it }) as Context
      HabitPrefs(dependency15)
    }
    // Same as kind 8: it hands out the single cached HabitRepository, so this registration also
    // resolves to the shared object.
    11 -> {
      val diContainer11 = container as DiContainer
      if (diContainer11.isClosed) error("Syringe is closed, trying to get ${HabitRepository::class}")
      val provider17 = diContainer11.providers[HabitRepository::class]
        ?: error("${HabitRepository::class} could not be found in DiContainer, make sure you injected it")
      val dependency17 = (diContainer11.dependencies[HabitRepository::class]
        ?: ((provider17 as? (DiContainer) -> Any?)
          ?.invoke(diContainer11)
          ?: error("Error creating ${HabitRepository::class} dependency"))
          .also { diContainer11.dependencies[HabitRepository::class] = it }) as HabitRepository
      dependency17
    }
    // Again returns the cached HabitRepository, not a new instance.
    12 -> {
      val diContainer12 = container as DiContainer
      if (diContainer12.isClosed) error("Syringe is closed, trying to get ${HabitRepository::class}")
      val provider18 = diContainer12.providers[HabitRepository::class]
        ?: error("${HabitRepository::class} could not be found in DiContainer, make sure you injected it")
      val dependency18 = (diContainer12.dependencies[HabitRepository::class]
        ?: ((provider18 as? (DiContainer) -> Any?)
          ?.invoke(diContainer12)
          ?: error("Error creating ${HabitRepository::class} dependency"))
          .also { diContainer12.dependencies[HabitRepository::class] = it }) as HabitRepository
      dependency18
    }
    // Again returns the cached HabitRepository, not a new instance.
    13 -> {
      val diContainer13 = container as DiContainer
      if (diContainer13.isClosed) error("Syringe is closed, trying to get ${HabitRepository::class}")
      val provider19 = diContainer13.providers[HabitRepository::class]
        ?: error("${HabitRepository::class} could not be found in DiContainer, make sure you injected it")
      val dependency19 = (diContainer13.dependencies[HabitRepository::class]
        ?: ((provider19 as? (DiContainer) -> Any?)
          ?.invoke(diContainer13)
          ?: error("Error creating ${HabitRepository::class} dependency"))
          .also { diContainer13.dependencies[HabitRepository::class] = it }) as HabitRepository
      dependency19
    }
    // Again returns the cached HabitRepository. Kinds 8 and 11 to 14 all resolve to the same
    // object once it exists.
    14 -> {
      val diContainer14 = container as DiContainer
      if (diContainer14.isClosed) error("Syringe is closed, trying to get ${HabitRepository::class}")
      val provider20 = diContainer14.providers[HabitRepository::class]
        ?: error("${HabitRepository::class} could not be found in DiContainer, make sure you injected it")
      val dependency20 = (diContainer14.dependencies[HabitRepository::class]
        ?: ((provider20 as? (DiContainer) -> Any?)
          ?.invoke(diContainer14)
          ?: error("Error creating ${HabitRepository::class} dependency"))
          .also { diContainer14.dependencies[HabitRepository::class] = it }) as HabitRepository
      dependency20
    }
    // Builds a RemoteConfigProvider from two LayoutModifier objects; only the first gets the
    // resolved HabitPrefs.
    15 -> {
      val diContainer15 = container as DiContainer
      if (diContainer15.isClosed) error("Syringe is closed, trying to get ${HabitPrefs::class}")
      val provider22 = diContainer15.providers[HabitPrefs::class]
        ?: error("${HabitPrefs::class} could not be found in DiContainer, make sure you injected it")
      val dependency22 = (diContainer15.dependencies[HabitPrefs::class]
        ?: ((provider22 as? (DiContainer) -> Any?)
          ?.invoke(diContainer15)
          ?: error("Error creating ${HabitPrefs::class} dependency"))
          .also { diContainer15.dependencies[HabitPrefs::class] = it }) as HabitPrefs
      // The trailing number selects which behaviour the shared class runs.
      RemoteConfigProvider(LayoutModifier(dependency22, 1), LayoutModifier(2))
    }
    // Builds a SyncManager from a new root-job scope and six resolved dependencies.
    16 -> {
      val diContainer16 = container as DiContainer
      // The scope is created before any lookup, and a new one is made on every call of this kind.
      val appContext3 = ScopeFactory.createScope(ScopeFactory.newRootJob())
      // The six lookups run in the order the SyncManager constructor takes them: remote config,
      // config settings, reminder service, local repository, board repository, error logger.
      if (diContainer16.isClosed) error("Syringe is closed, trying to get ${RemoteConfigProvider::class}")
      val provider23 = diContainer16.providers[RemoteConfigProvider::class]
        ?: error("${RemoteConfigProvider::class} could not be found in DiContainer, make sure you injected it")
      val dependency23 = (diContainer16.dependencies[RemoteConfigProvider::class]
        ?: ((provider23 as? (DiContainer) -> Any?)
          ?.invoke(diContainer16)
          ?: error("Error creating ${RemoteConfigProvider::class} dependency"))
          .also { diContainer16.dependencies[RemoteConfigProvider::class] = it }) as RemoteConfigProvider
      if (diContainer16.isClosed) error("Syringe is closed, trying to get ${ConfigSettings::class}")
      val provider24 = diContainer16.providers[ConfigSettings::class]
        ?: error("${ConfigSettings::class} could not be found in DiContainer, make sure you injected it")
      val dependency24 = (diContainer16.dependencies[ConfigSettings::class]
        ?: ((provider24 as? (DiContainer) -> Any?)
          ?.invoke(diContainer16)
          ?: error("Error creating ${ConfigSettings::class} dependency"))
          .also { diContainer16.dependencies[ConfigSettings::class] = it }) as ConfigSettings
      if (diContainer16.isClosed) error("Syringe is closed, trying to get ${ReminderService::class}")
      val provider25 = diContainer16.providers[ReminderService::class]
        ?: error("${ReminderService::class} could not be found in DiContainer, make sure you injected it")
      val dependency25 = (diContainer16.dependencies[ReminderService::class]
        ?: ((provider25 as? (DiContainer) -> Any?)
          ?.invoke(diContainer16)
          ?: error("Error creating ${ReminderService::class} dependency"))
          .also { diContainer16.dependencies[ReminderService::class] = it }) as ReminderService
      if (diContainer16.isClosed) error("Syringe is closed, trying to get ${LocalDataRepository::class}")
      val provider26 = diContainer16.providers[LocalDataRepository::class]
        ?: error("${LocalDataRepository::class} could not be found in DiContainer, make sure you injected it")
      val dependency26 = (diContainer16.dependencies[LocalDataRepository::class]
        ?: ((provider26 as? (DiContainer) -> Any?)
          ?.invoke(diContainer16)
          ?: error("Error creating ${LocalDataRepository::class} dependency"))
          .also { diContainer16.dependencies[LocalDataRepository::class] = it }) as LocalDataRepository
      if (diContainer16.isClosed) error("Syringe is closed, trying to get ${BoardRepository::class}")
      val provider27 = diContainer16.providers[BoardRepository::class]
        ?: error("${BoardRepository::class} could not be found in DiContainer, make sure you injected it")
      val dependency27 = (diContainer16.dependencies[BoardRepository::class]
        ?: ((provider27 as? (DiContainer) -> Any?)
          ?.invoke(diContainer16)
          ?: error("Error creating ${BoardRepository::class} dependency"))
          .also { diContainer16.dependencies[BoardRepository::class] = it }) as BoardRepository
      if (diContainer16.isClosed) error("Syringe is closed, trying to get ${ErrorLogger::class}")
      val provider28 = diContainer16.providers[ErrorLogger::class]
        ?: error("${ErrorLogger::class} could not be found in DiContainer, make sure you injected it")
      val dependency28 = (diContainer16.dependencies[ErrorLogger::class]
        ?: ((provider28 as? (DiContainer) -> Any?)
          ?.invoke(diContainer16)
          ?: error("Error creating ${ErrorLogger::class} dependency"))
          .also { diContainer16.dependencies[ErrorLogger::class] = it }) as ErrorLogger
      // The constructor order matches the lookup order above, with the scope first.
      SyncManager(
        appContext3, dependency23, dependency24, dependency25,
        dependency26, dependency27, dependency28
      )
    }
    // Builds a StateHolder around a ContextWrapper. The wrapper gets the resolved Context and the
    // number 18 unchanged.
    17 -> {
      val diContainer28 = container as DiContainer
      if (diContainer28.isClosed) error("Syringe is closed, trying to get ${Context::class}")
      val provider36 = diContainer28.providers[Context::class]
        ?: error("${Context::class} could not be found in DiContainer, make sure you injected it")
      val dependency36 = (diContainer28.dependencies[Context::class]
        ?: ((provider36 as? (DiContainer) -> Any?)
          ?.invoke(diContainer28)
          ?: error("Error creating ${Context::class} dependency"))
          .also { diContainer28.dependencies[Context::class] = it }) as Context
      StateHolder(ContextWrapper(dependency36, 18))
    }
    // Builds two WeekSelector objects in a chain. The inner one, with argument 0, wraps the
    // ReminderService; the outer one, with argument 1, wraps the inner one.
    18 -> {
      val diContainer29 = container as DiContainer
      if (diContainer29.isClosed) error("Syringe is closed, trying to get ${ReminderService::class}")
      val provider37 = diContainer29.providers[ReminderService::class]
        ?: error("${ReminderService::class} could not be found in DiContainer, make sure you injected it")
      val dependency37 = (diContainer29.dependencies[ReminderService::class]
        ?: ((provider37 as? (DiContainer) -> Any?)
          ?.invoke(diContainer29)
          ?: error("Error creating ${ReminderService::class} dependency"))
          .also { diContainer29.dependencies[ReminderService::class] = it }) as ReminderService
      val scheduler = WeekSelector(dependency37, 0)
      // Only the outer selector is returned, so the inner one is reachable only through it.
      WeekSelector(scheduler, 1)
    }
    // Indents one line of text by two spaces.
    19 -> {
      val line = container as String
      // Blank lines are only widened to two spaces; others get a two-space indent.
      if (line.isBlank()) {
        // For example, an empty string or a single tab becomes two spaces, while three spaces stay
        // unchanged. A non-blank "abc" becomes "  abc".
        if (line.length < 2) "  " else line
      } else {
        "  " + line
      }
    }
    // Finds one x step for a chart. Each series gets its own step, and the steps of all series are
    // then merged with Precision.mergeStep; 1.0 is the result when there are no series.
    20 -> {
      val seriesData = container as SeriesData
      seriesData.series
        .map { series ->
          // Smallest step between neighbouring x values, merged over all non-zero gaps.
          var step: Double? = null
          val points = series.points
          // A series with zero or one point has no gaps, so its step stays null and later falls
          // back to 1.0.
          if (points.isNotEmpty()) {
            val iterator = points.iterator()
            // The first point seeds previousX, so the loop compares each later point with the
            // point just before it.
            var previousX = iterator.next().x
            while (iterator.hasNext()) {
              val x = iterator.next().x
              // abs keeps the gap positive even when x values go down. For x values 0.0, 0.5 and
              // 1.5 the gaps are 0.5 and then 1.0, and these are merged.
              val delta = abs(x - previousX)
              // Repeated x values give a gap of zero and are skipped. For example, 1.0, 1.0, 2.0
              // yields only the gap 1.0.
              if (delta != 0.0) {
                // The first non-zero gap becomes the step as it is; each later gap is merged into
                // it with mergeStep.
                step = step?.let { Precision.mergeStep(it, delta) } ?: delta
              }
              previousX = x
            }
          }
          // A zero can only reach this point as a result of mergeStep, because raw gaps of zero
          // are never stored. The message treats it as x values with more than four decimal
          // places.
          if (step == 0.0) {
            throw IllegalArgumentException("The x values are too precise. The maximum precision is four decimal places.")
          }
          // A series with no usable gap counts as step 1.0 in the merge across series.
          step ?: 1.0
        }
        .reduceOrNull(Precision::mergeStep)
        ?: 1.0
    }
    // Turns a ColorStop into text. Its two components are destructured, so ColorStop must provide
    // component1 and component2.
    21 -> {
      val (key, value) = container as ColorStop
      // With a value the result is key=value, so key "a" and value 3 give "a=3". A null value
      // gives the bare key with no equals sign.
      if (value != null) {
        "$key=$value"
      } else {
        key
      }
    }
    // True only for a hyphen. Kind 23 runs the same test.
    22 -> container as Char == '-'
    23 -> container as Char == '-'
    // Matches the letter T in either case and no other character.
    24 -> {
      val char = container as Char
      char == 'T' || char == 't'
    }
    // True only for a colon. Kind 26 runs the same test.
    25 -> container as Char == ':'
    26 -> container as Char == ':'
    27 -> {
      val char2 = container as Char
      // The range covers only the ASCII digits 0 to 9, so digits from other scripts return false.
      char2 in '0'..'9'
    }
    // Builds a TrackerGroup whose routers array holds only the resolved AnalyticsRouter.
    28 -> {
      val diContainer30 = container as DiContainer
      if (diContainer30.isClosed) error("Syringe is closed, trying to get ${AnalyticsRouter::class}")
      val provider39 = diContainer30.providers[AnalyticsRouter::class]
        ?: error("${AnalyticsRouter::class} could not be found in DiContainer, make sure you injected it")
      val dependency39 = (diContainer30.dependencies[AnalyticsRouter::class]
        ?: ((provider39 as? (DiContainer) -> Any?)
          ?.invoke(diContainer30)
          ?: error("Error creating ${AnalyticsRouter::class} dependency"))
          .also { diContainer30.dependencies[AnalyticsRouter::class] = it }) as AnalyticsRouter
      // routers is set after construction through apply, so it replaces whatever array the
      // no-argument constructor leaves in place.
      TrackerGroup().apply { routers = arrayOf(dependency39) }
    }
    else -> {
      // This branch handles every kind not listed above. It builds one AnalyticsRouter that
      // combines several inner routers.
      val diContainer10 = container as DiContainer
      // Application is resolved before the debug check, so it must be registered even in debug
      // builds, where it is not used.
      if (diContainer10.isClosed) error("Syringe is closed, trying to get ${Application::class}")
      val provider16 = diContainer10.providers[Application::class]
        ?: error("${Application::class} could not be found in DiContainer, make sure you injected it")
      val dependency16 = (diContainer10.dependencies[Application::class]
        ?: ((provider16 as? (DiContainer) -> Any?)
          ?.invoke(diContainer10)
          ?: error("Error creating ${Application::class} dependency"))
          .also { diContainer10.dependencies[Application::class] = it }) as Application
      (if (diContainer10.isDebug) {
        // In debug the combined router wraps only the logger-backed router.
        AnalyticsRouter(AppLogger.logger)
          .let(::listOf)
      } else {
        // Outside debug it wraps three routers in this order: the logger-backed one, one built
        // from the Application, and one with no arguments. The list is turned into an array and
        // spread as varargs into the outer router.
        AnalyticsRouter(AppLogger.logger)
          .let { listOf(it, AnalyticsRouter(dependency16), AnalyticsRouter()) }
      })
        .toTypedArray()
        .let { AnalyticsRouter(*it) }
    }
  }
}
