/*
 * Y is a parameterless function whose invoke runs one branch per value of a from 0 to 28, plus a
 * fallback for any other value, and applies it to the payload b cast to whatever type that branch
 * expects. If a and b are paired wrongly, the cast fails with ClassCastException. Several branches
 * build view models and resolve their dependencies from Syringe.container. They share its
 * instances cache, so an object created for one branch is reused by later ones. Other branches
 * count days in date ranges, check a back-stack entry's state before reading its saved state,
 * resume a frame-clock awaiter, and notify observed scopes. The container must be open and have
 * providers registered before any view-model branch runs.
 */
package androidx.lifecycle

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.view.View
import analytics.TrackerGroup
import appcontext.AppContextHolder
import app.auth2.AuthRepository
import board.BoardLogReader
import board.BoardLogStore
import board.BoardRepository
import app.board.actions.BoardLogViewModel
import app.quabevik.QuabeVikViewModel
import calendar.CalendarPrefs
import app.calendar.ReminderRepository
import app.calendar.ReminderService
import app.calendar.WeekSelector
import com.skydoves.balloon.Balloon
import app.config3.RemoteConfigProvider
import data.BoardDataSource
import app.calendar2.DateSelection
import app.destinations.BoardAnalyticsRoute
import app.destinations.EvmeVikDestination
import app.destinations.HabitViewRoute
import app.destinations.HomeDestination
import app.destinations.IdleState
import app.di.DiContainer
import errors.ErrorLogger
import app.ui.callbacks.K4_2
import app.ui.callbacks.f6_2
import app.ui.callbacks.i3_2
import app.ui.callbacks.p0_2
import app.ui.callbacks.v0_2
import app.board2.HabitViewModel
import i0.s0_2
import i0.x0_2
import app.sync.MainNavigationHandler
import app.reminders.ReminderAlarmScheduler
import app.ui.screen.ScreenViewModel
import habit.stats.AuthModule
import habit.stats.BoardLogCreator
import habit.stats.BoardLogsSource
import habit.stats.DailyBarsBuilder
import habit.stats.HabitLogsDateFilterResult
import habit.stats.LogsDateFilter
import habit.stats.SessionModule
import habit.stats.StatSummaryFormatter
import syringe.Syringe
import t.k0_2
import v.q0_2
import v.y0_2
import app.startup.BoardWidgetService

/**
 * b is the untyped payload and a chooses the branch. Both are fixed at construction, so every call
 * to invoke on one instance runs the same branch on the same object.
 */
class Y(@JvmField val b: Any?, @JvmField val a: Int) : () -> Any? {

    /**
     * Builds a BoardLogViewModel for branch 16. It resolves seventeen dependencies one after
     * another from the container. If a lookup fails partway through, it throws, but the
     * dependencies resolved before it stay cached in instances.
     */
    private fun d(): Any {
        // b must be a HomeDestination here. Its openEditHabitScreen flag is the only value d takes
        // from the payload, and it becomes the first constructor argument.
        val openEditHabitScreen: Boolean = (b as HomeDestination).openEditHabitScreen

        // Every lookup in this file follows this pattern. It throws if the container is closed. It
        // throws if no provider is registered, even when an instance is already cached, because
        // providers is checked first. It reuses a cached instance when there is one. Otherwise it
        // calls the provider as a (DiContainer) -> Any? function, and a provider that is not such
        // a function, or that returns null, raises "Error creating". The result is written back to
        // instances each time. This lookup resolves BoardDataSource, despite the variable's name.
        val boardRepository = (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${BoardDataSource::class}") }.providers[BoardDataSource::class] ?: throw IllegalStateException("${BoardDataSource::class} could not be found in DiContainer, make sure you injected it")).let {
            (Syringe.container.instances[BoardDataSource::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${BoardDataSource::class} dependency")).also {
                Syringe.container.instances[BoardDataSource::class] = it
            }) as BoardDataSource
        }

        val boardLogReader = (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${BoardLogReader::class}") }.providers[BoardLogReader::class] ?: throw IllegalStateException("${BoardLogReader::class} could not be found in DiContainer, make sure you injected it")).let {
            (Syringe.container.instances[BoardLogReader::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${BoardLogReader::class} dependency")).also {
                Syringe.container.instances[BoardLogReader::class] = it
            }) as BoardLogReader
        }

        val boardLogStore: BoardLogStore = (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${BoardLogStore::class}") }.providers[BoardLogStore::class] ?: throw IllegalStateException("${BoardLogStore::class} could not be found in DiContainer, make sure you injected it")).let {
            (Syringe.container.instances[BoardLogStore::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${BoardLogStore::class} dependency")).also {
                Syringe.container.instances[BoardLogStore::class] = it
            }) as BoardLogStore
        }

        val remoteConfigProvider: RemoteConfigProvider = (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${RemoteConfigProvider::class}") }.providers[RemoteConfigProvider::class] ?: throw IllegalStateException("${RemoteConfigProvider::class} could not be found in DiContainer, make sure you injected it")).let {
            (Syringe.container.instances[RemoteConfigProvider::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${RemoteConfigProvider::class} dependency")).also {
                Syringe.container.instances[RemoteConfigProvider::class] = it
            }) as RemoteConfigProvider
        }

        val reminderService: ReminderService = (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${ReminderService::class}") }.providers[ReminderService::class] ?: throw IllegalStateException("${ReminderService::class} could not be found in DiContainer, make sure you injected it")).let {
            (Syringe.container.instances[ReminderService::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${ReminderService::class} dependency")).also {
                Syringe.container.instances[ReminderService::class] = it
            }) as ReminderService
        }

        val calendarPrefs = (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${CalendarPrefs::class}") }.providers[CalendarPrefs::class] ?: throw IllegalStateException("${CalendarPrefs::class} could not be found in DiContainer, make sure you injected it")).let {
            (Syringe.container.instances[CalendarPrefs::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${CalendarPrefs::class} dependency")).also {
                Syringe.container.instances[CalendarPrefs::class] = it
            }) as CalendarPrefs
        }

        val reminderRepository: ReminderRepository = (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${ReminderRepository::class}") }.providers[ReminderRepository::class] ?: throw IllegalStateException("${ReminderRepository::class} could not be found in DiContainer, make sure you injected it")).let {
            (Syringe.container.instances[ReminderRepository::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${ReminderRepository::class} dependency")).also {
                Syringe.container.instances[ReminderRepository::class] = it
            }) as ReminderRepository
        }

        val reminderAlarmScheduler: ReminderAlarmScheduler = (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${ReminderAlarmScheduler::class}") }.providers[ReminderAlarmScheduler::class] ?: throw IllegalStateException("${ReminderAlarmScheduler::class} could not be found in DiContainer, make sure you injected it")).let {
            (Syringe.container.instances[ReminderAlarmScheduler::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${ReminderAlarmScheduler::class} dependency")).also {
                Syringe.container.instances[ReminderAlarmScheduler::class] = it
            }) as ReminderAlarmScheduler
        }

        val trackerGroup: TrackerGroup = (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${TrackerGroup::class}") }.providers[TrackerGroup::class] ?: throw IllegalStateException("${TrackerGroup::class} could not be found in DiContainer, make sure you injected it")).let {
            (Syringe.container.instances[TrackerGroup::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${TrackerGroup::class} dependency")).also {
                Syringe.container.instances[TrackerGroup::class] = it
            }) as TrackerGroup
        }

        val logError: ErrorLogger = (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${ErrorLogger::class}") }.providers[ErrorLogger::class] ?: throw IllegalStateException("${ErrorLogger::class} could not be found in DiContainer, make sure you injected it")).let {
            (Syringe.container.instances[ErrorLogger::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${ErrorLogger::class} dependency")).also {
                Syringe.container.instances[ErrorLogger::class] = it
            }) as ErrorLogger
        }

        val boardWidgetService = (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${BoardWidgetService::class}") }.providers[BoardWidgetService::class] ?: throw IllegalStateException("${BoardWidgetService::class} could not be found in DiContainer, make sure you injected it")).let {
            (Syringe.container.instances[BoardWidgetService::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${BoardWidgetService::class} dependency")).also {
                Syringe.container.instances[BoardWidgetService::class] = it
            }) as BoardWidgetService
        }

        // The variable widgetSyncAfterMarkDone holds the WeekSelector resolved from the container
        // and is passed as the thirteenth constructor argument.
        val widgetSyncAfterMarkDone = (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${WeekSelector::class}") }.providers[WeekSelector::class] ?: throw IllegalStateException("${WeekSelector::class} could not be found in DiContainer, make sure you injected it")).let {
            (Syringe.container.instances[WeekSelector::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${WeekSelector::class} dependency")).also {
                Syringe.container.instances[WeekSelector::class] = it
            }) as WeekSelector
        }

        val logsDateFilter: LogsDateFilter = (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${LogsDateFilter::class}") }.providers[LogsDateFilter::class] ?: throw IllegalStateException("${LogsDateFilter::class} could not be found in DiContainer, make sure you injected it")).let {
            (Syringe.container.instances[LogsDateFilter::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${LogsDateFilter::class} dependency")).also {
                Syringe.container.instances[LogsDateFilter::class] = it
            }) as LogsDateFilter
        }

        val sessionModule: SessionModule = (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${SessionModule::class}") }.providers[SessionModule::class] ?: throw IllegalStateException("${SessionModule::class} could not be found in DiContainer, make sure you injected it")).let {
            (Syringe.container.instances[SessionModule::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${SessionModule::class} dependency")).also {
                Syringe.container.instances[SessionModule::class] = it
            }) as SessionModule
        }

        val dailyBarsBuilder: DailyBarsBuilder = (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${DailyBarsBuilder::class}") }.providers[DailyBarsBuilder::class] ?: throw IllegalStateException("${DailyBarsBuilder::class} could not be found in DiContainer, make sure you injected it")).let {
            (Syringe.container.instances[DailyBarsBuilder::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${DailyBarsBuilder::class} dependency")).also {
                Syringe.container.instances[DailyBarsBuilder::class] = it
            }) as DailyBarsBuilder
        }

        val boardLogsSource: BoardLogsSource = (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${BoardLogsSource::class}") }.providers[BoardLogsSource::class] ?: throw IllegalStateException("${BoardLogsSource::class} could not be found in DiContainer, make sure you injected it")).let {
            (Syringe.container.instances[BoardLogsSource::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${BoardLogsSource::class} dependency")).also {
                Syringe.container.instances[BoardLogsSource::class] = it
            }) as BoardLogsSource
        }

        val boardLogCreator: BoardLogCreator = (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${BoardLogCreator::class}") }.providers[BoardLogCreator::class] ?: throw IllegalStateException("${BoardLogCreator::class} could not be found in DiContainer, make sure you injected it")).let {
            (Syringe.container.instances[BoardLogCreator::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${BoardLogCreator::class} dependency")).also {
                Syringe.container.instances[BoardLogCreator::class] = it
            }) as BoardLogCreator
        }

        // The arguments are positional, so their order must match BoardLogViewModel's constructor.
        // Swapping two values of different types would not compile, but swapping two of the same
        // type would.
        return BoardLogViewModel(openEditHabitScreen, boardRepository, boardLogReader, boardLogStore, remoteConfigProvider, reminderService, calendarPrefs, reminderRepository, reminderAlarmScheduler, trackerGroup, logError, boardWidgetService, widgetSyncAfterMarkDone, logsDateFilter, sessionModule, dailyBarsBuilder, boardLogsSource, boardLogCreator)
    }

    /**
     * Branches that only perform side effects return Unit. Branches 19, 21 and 28 can return null.
     * Branch 19 and branch 28 leave invoke early through a bare return.
     */
    override fun invoke(): Any? {
        return when (a) {
            0 -> X.g(b as j0_2)
            1 -> Balloon.Builder.a(b as Runnable)
            2 -> com.skydoves.balloon.internals.a(b as View)
            // Counts the days covered by the filter's interval, counting both ends. Equal start
            // and end millis give 0 + 1 = 1. Start on the 1st at 09:00 and end on the 3rd at 08:00
            // gives calendar dates 1 and 3, DAYS.between returns 2, and the result is 3. An end
            // one day before the start gives -1 + 1 = 0.
            3 -> {
                val timeInterval = (b as HabitLogsDateFilterResult).timeInterval
                val start = timeInterval.start
                val end = timeInterval.end
                (if (start == end) 0L else {
                    // One Calendar in the default time zone is reused for both conversions. The
                    // start date's fields must be read before timeInMillis is overwritten with the
                    // end.
                    val calendarInstance = java.util.Calendar.getInstance()
                    calendarInstance.timeInMillis = start
                    // Calendar.MONTH counts from 0, while LocalDate.of expects months 1 to 12.
                    // Without the +1, January would become an invalid month 0.
                    val localDate = java.time.LocalDate.of(calendarInstance.get(java.util.Calendar.YEAR), calendarInstance.get(java.util.Calendar.MONTH)+1,
                        calendarInstance.get(java.util.Calendar.DAY_OF_MONTH))

                    calendarInstance.timeInMillis = end
                    val localDate2 = java.time.LocalDate.of(calendarInstance.get(java.util.Calendar.YEAR), calendarInstance.get(java.util.Calendar.MONTH)+1,
                        calendarInstance.get(java.util.Calendar.DAY_OF_MONTH))
                    // Comparing LocalDate values rather than millis means only calendar dates
                    // count. Times of day on the same date give 0.
                    java.time.temporal.ChronoUnit.DAYS.between(localDate, localDate2)
                }).toInt().plus(1)
            }
            4 -> {
                // The value returned by the call below is discarded, and the branch yields Unit.
                val node = b as v0_2
                od.G_2.B(node.A0(), null, null, p0_2(node, null), 3)
                Unit
            }
            5 -> {
                // If n or its a is null, the result is 0.0F. A null returned by the final call
                // also falls back to 0.0F.
                val n = (b as f6_2).n
                n?.a?.a() ?: 0.0F
            }
            6 -> {
                (b as i3_2).d.invoke()
                Unit
            }
            7 -> (b as K4_2).c
            // Returns a value read from a view model tied to the back-stack entry. Both state
            // checks come before the factory is touched, so an entry that is not yet added, or
            // already destroyed, never creates a view model.
            8 -> {
                val entry = (b as f3.i_2).s
                if (!entry.i) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                // Compares the entry's lifecycle state with DESTROYED. A destroyed entry must not
                // hand out its SavedStateHandle.
                if (entry.j.d == p_2.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                val factory = entry.m.value as f0_2
                val provider: h0_2 = Eb.c_2.b(entry.a, factory, 4)
                val modelClass = i3.b_2::class
                // qualifiedName is null for local and anonymous classes, which cannot be given a
                // stable key.
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // This is the default key format that AndroidX ViewModelProvider uses for a lookup
                // by class alone. Using it returns the same instance that a keyless get for this
                // class would.
                val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName"
                ((provider.a as P3.i_2).z(key, modelClass) as i3.b_2).b
            }
            9 -> f3.L_2.f(b as Context)
            10 -> {
                val activity: Activity = (b as AuthRepository).activity
                g2.f_2()
            }
            11 -> {
                // Takes the awaiter while holding the recomposer's lock. If the recomposer's state
                // is at or below ShuttingDown, it throws instead, and the awaiter just taken is
                // dropped.
                val recomposer = b as x0_2
                val continuation = synchronized(recomposer.c) {
                    val awaiter = recomposer.w()
                    // This relies on enum ordinal order. Every state declared before ShuttingDown,
                    // as well as ShuttingDown itself, fails this check.
                    if ((recomposer.u.value as s0_2) <= s0_2.ShuttingDown) {
                        throw od.G_2.a("Recomposer shutdown; frame clock awaiter will never resume", recomposer.e)
                    }
                    awaiter
                }
                // Resuming after the synchronized block means the continuation never runs while
                // the lock is held. A null awaiter means nothing was waiting, and the branch just
                // returns Unit.
                if (continuation != null) {
                    (continuation as od.m_2).resumeWith(Result.success(Unit))
                }
                Unit
            }
            // The analytics view model needs only the route's boardID and nothing from the
            // container.
            12 -> QuabeVikViewModel(boardId = (b as BoardAnalyticsRoute).boardID)
            // Builds a HabitViewModel from the route's boardID plus fourteen dependencies, in
            // constructor order. The lookups share the cache used by d, so BoardLogReader,
            // BoardLogStore and the others are the same objects that branch 16 receives. This
            // branch resolves BoardRepository, while d resolves BoardDataSource.
            13 -> HabitViewModel(
                (b as HabitViewRoute).boardID,
                (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${BoardLogReader::class}") }.providers[BoardLogReader::class] ?: throw IllegalStateException("${BoardLogReader::class} could not be found in DiContainer, make sure you injected it")).let {
                    (Syringe.container.instances[BoardLogReader::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${BoardLogReader::class} dependency")).also {
                        Syringe.container.instances[BoardLogReader::class] = it
                    }) as BoardLogReader
                },
                (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${BoardLogStore::class}") }.providers[BoardLogStore::class] ?: throw IllegalStateException("${BoardLogStore::class} could not be found in DiContainer, make sure you injected it")).let {
                    (Syringe.container.instances[BoardLogStore::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${BoardLogStore::class} dependency")).also {
                        Syringe.container.instances[BoardLogStore::class] = it
                    }) as BoardLogStore
                },
                (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${BoardRepository::class}") }.providers[BoardRepository::class] ?: throw IllegalStateException("${BoardRepository::class} could not be found in DiContainer, make sure you injected it")).let {
                    (Syringe.container.instances[BoardRepository::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${BoardRepository::class} dependency")).also {
                        Syringe.container.instances[BoardRepository::class] = it
                    }) as BoardRepository
                },
                (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${ReminderService::class}") }.providers[ReminderService::class] ?: throw IllegalStateException("${ReminderService::class} could not be found in DiContainer, make sure you injected it")).let {
                    (Syringe.container.instances[ReminderService::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${ReminderService::class} dependency")).also {
                        Syringe.container.instances[ReminderService::class] = it
                    }) as ReminderService
                },
                (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${ReminderAlarmScheduler::class}") }.providers[ReminderAlarmScheduler::class] ?: throw IllegalStateException("${ReminderAlarmScheduler::class} could not be found in DiContainer, make sure you injected it")).let {
                    (Syringe.container.instances[ReminderAlarmScheduler::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${ReminderAlarmScheduler::class} dependency")).also {
                        Syringe.container.instances[ReminderAlarmScheduler::class] = it
                    }) as ReminderAlarmScheduler
                },
                (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${TrackerGroup::class}") }.providers[TrackerGroup::class] ?: throw IllegalStateException("${TrackerGroup::class} could not be found in DiContainer, make sure you injected it")).let {
                    (Syringe.container.instances[TrackerGroup::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${TrackerGroup::class} dependency")).also {
                        Syringe.container.instances[TrackerGroup::class] = it
                    }) as TrackerGroup
                },
                (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${ErrorLogger::class}") }.providers[ErrorLogger::class] ?: throw IllegalStateException("${ErrorLogger::class} could not be found in DiContainer, make sure you injected it")).let {
                    (Syringe.container.instances[ErrorLogger::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${ErrorLogger::class} dependency")).also {
                        Syringe.container.instances[ErrorLogger::class] = it
                    }) as ErrorLogger
                },
                (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${WeekSelector::class}") }.providers[WeekSelector::class] ?: throw IllegalStateException("${WeekSelector::class} could not be found in DiContainer, make sure you injected it")).let {
                    (Syringe.container.instances[WeekSelector::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${WeekSelector::class} dependency")).also {
                        Syringe.container.instances[WeekSelector::class] = it
                    }) as WeekSelector
                },
                (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${LogsDateFilter::class}") }.providers[LogsDateFilter::class] ?: throw IllegalStateException("${LogsDateFilter::class} could not be found in DiContainer, make sure you injected it")).let {
                    (Syringe.container.instances[LogsDateFilter::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${LogsDateFilter::class} dependency")).also {
                        Syringe.container.instances[LogsDateFilter::class] = it
                    }) as LogsDateFilter
                },
                (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${AuthModule::class}") }.providers[AuthModule::class] ?: throw IllegalStateException("${AuthModule::class} could not be found in DiContainer, make sure you injected it")).let {
                    (Syringe.container.instances[AuthModule::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${AuthModule::class} dependency")).also {
                        Syringe.container.instances[AuthModule::class] = it
                    }) as AuthModule
                },
                (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${DailyBarsBuilder::class}") }.providers[DailyBarsBuilder::class] ?: throw IllegalStateException("${DailyBarsBuilder::class} could not be found in DiContainer, make sure you injected it")).let {
                    (Syringe.container.instances[DailyBarsBuilder::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${DailyBarsBuilder::class} dependency")).also {
                        Syringe.container.instances[DailyBarsBuilder::class] = it
                    }) as DailyBarsBuilder
                },
                (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${StatSummaryFormatter::class}") }.providers[StatSummaryFormatter::class] ?: throw IllegalStateException("${StatSummaryFormatter::class} could not be found in DiContainer, make sure you injected it")).let {
                    (Syringe.container.instances[StatSummaryFormatter::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${StatSummaryFormatter::class} dependency")).also {
                        Syringe.container.instances[StatSummaryFormatter::class] = it
                    }) as StatSummaryFormatter
                },
                (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${BoardLogsSource::class}") }.providers[BoardLogsSource::class] ?: throw IllegalStateException("${BoardLogsSource::class} could not be found in DiContainer, make sure you injected it")).let {
                    (Syringe.container.instances[BoardLogsSource::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${BoardLogsSource::class} dependency")).also {
                        Syringe.container.instances[BoardLogsSource::class] = it
                    }) as BoardLogsSource
                },
                (Syringe.container.also { if (it.isClosed) throw IllegalStateException("Syringe is closed, trying to get ${BoardLogCreator::class}") }.providers[BoardLogCreator::class] ?: throw IllegalStateException("${BoardLogCreator::class} could not be found in DiContainer, make sure you injected it")).let {
                    (Syringe.container.instances[BoardLogCreator::class] ?: ((it as? (DiContainer) -> Any?)?.invoke(Syringe.container) ?: throw IllegalStateException("Error creating ${BoardLogCreator::class} dependency")).also {
                        Syringe.container.instances[BoardLogCreator::class] = it
                    }) as BoardLogCreator
                }
            )
            14 -> {
                // b is cast twice, and both casts must succeed. bc and sc are passed to
                // ScreenViewModel unchanged.
                val bc = (b as EvmeVikDestination).bc
                val sc = (b as EvmeVikDestination).sc
                ScreenViewModel(bc, sc)
            }
            15 -> {
                (b as MainNavigationHandler).invoke(IdleState)
                Unit
            }
            16 -> d()
            // Returns the payload itself, unchanged.
            17 -> b
            // Context.getSystemService(Class) returns null when the class is not a supported
            // system service, so callers can receive null.
            18 -> (b as AppContextHolder).context.getSystemService(AlarmManager::class.java)
            19 -> {
                val holder = b as o1.b_2
                // the packed value with both halves NaN marks an unspecified size
                if ((holder.c.value as A0.e).a != 9205357640488583168L) {
                    val state = holder.c
                    if (!A0.e.e((state.value as A0.e).a)) {
                        // The packed Long is read again from state.value, so the value handed on
                        // is the one current at this moment.
                        val packed = (state.value as A0.e).a
                        return holder.a.b(packed)
                    }
                }
                null
            }
            20 -> {
                val holder = b as r0.a_2
                val consumer = holder.a
                // The branch requires holder.d to be set. A null throws IllegalArgumentException
                // before consumer.a is called with the holder and that value.
                val obj = holder.d ?: throw IllegalArgumentException("Value should be initialized")
                consumer.a(holder, obj)
            }
            // Starts from a collection built from zero pairs and passes it to the payload's y
            // call. An empty result afterwards is returned as null rather than as an empty
            // collection.
            21 -> g7.u_2.k(*arrayOf<Pair<String, Any?>>()).let {
                (b as r0.h_2).b.y(it)
                return@let if (it.isEmpty()) null else it
            }
            22 -> {
                val observer = b as s0.q_2
                // Repeats the notification pass for as long as observer.c() returns true.
                do {
                    synchronized(observer.g) {
                        // The field c, set under the lock on g, keeps a nested call on the same
                        // observer from starting a second pass. The finally block clears the flag
                        // even when a callback throws.
                        if (!observer.c) {
                            observer.c = true
                            try {
                                val scopeMaps = observer.f
                                val content = scopeMaps.a
                                val size = scopeMaps.c
                                // Only the first size entries of the backing array are visited.
                                // Slots beyond size may hold stale data.
                                for (i in 0 until size) {
                                    val scopeMap = content[i] as s0.p_2
                                    val scopes = scopeMap.g
                                    val elements = scopes.b
                                    val metadata = scopes.a
                                    // Groups 0 through lastIndex are walked, and the final
                                    // metadata word is never read. With one metadata word,
                                    // lastIndex is -1 and the set is skipped, but scopes.b() below
                                    // still runs.
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var groupIndex = 0
                                        // walk the metadata words, eight slots each, and notify every occupied slot
                                        while (true) {
                                            var word = metadata[groupIndex]
                                            // When the masked word equals the constant, the whole
                                            // group is skipped without per-slot checks, and the
                                            // walk moves to the next word.
                                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                                // This gives 8 slots for every group before
                                                // lastIndex and 7 for the last one. For groupIndex 0
                                                // and lastIndex 1, (0 - 1).inv() is 0, which shifts
                                                // to 0, so 8 slots. For groupIndex 1, (0).inv() is
                                                // -1, which shifts to 1, so 7 slots.
                                                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    // A low byte below 128 marks an occupied slot. The
                                                    // element index is groupIndex * 8 + slot, so group
                                                    // 2, slot 3 reads element 19. Shifting the word by 8
                                                    // brings the next slot's byte down.
                                                    if ((word and 0xffL) < 128L) {
                                                        val element = elements[(groupIndex shl 3) + slot]
                                                        scopeMap.a.invoke(element)
                                                    }
                                                    word = word shr 8
                                                }
                                                // Only the last group has fewer than 8 slots, so
                                                // this ends the walk after it has been scanned.
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            // This stop also covers a last group that the test
                                            // above skipped entirely.
                                            if (groupIndex == lastIndex) {
                                                break
                                            }
                                            groupIndex++
                                        }
                                    }
                                    // Runs on each scope set after its elements have been passed
                                    // to scopeMap.a, whether or not any slot was occupied.
                                    scopes.b()
                                }
                            } finally {
                                observer.c = false
                            }
                        }
                    }
                } while (observer.c())
                Unit
            }
            23 -> t.e.m((b as od.E_2).b())
            24 -> {
                (b as k0_2).let {
                    // Reads f into a local so that the null check and the read of f.l use the same
                    // object. A missing f resets r to 0.
                    val f = it.f
                    it.r = if (f != null) (f.l.value as Number).toLong() else 0L
                }
            }
            25 -> {
                val editor = (b as u3.e)
                // Passes a new u3.b_2 wrapping the editor to the object returned by editor.i().
                // The branch yields Unit.
                editor.i().a(u3.b_2(editor))
                Unit
            }
            26 -> {
                (b as v.J_2).let {
                    // Copying V to a local gives a stable value for both the null check and the
                    // call. The branch returns true whether or not a callback was set.
                    val onInvalidate = it.V
                    if (onInvalidate != null) onInvalidate()
                }
                true
            }
            27 -> {
                val local = q0_2.a
                (b as y0_2).let {
                    // The nullable cast lets a missing config pass through as null instead of
                    // throwing.
                    val config = T0.f_2.i(it, local) as v.t_2?
                    it.L = config
                    if (config != null) {
                        // M is rebuilt from the four fields of config whenever L changes, so the
                        // two stay in step. When L is null, M is cleared too.
                        it.M = v.s_2(config.a, config.b, config.c, config.d)
                    } else {
                        it.M = null
                    }
                }
                Unit
            }
            // Counts whole days from start to end without adding 1, unlike branch 3. Dates three
            // days apart give 3, and the same date gives 0. The result is a Long. If either end is
            // null, the result is null.
            28 -> {
                val selection = b as DateSelection
                val start = selection.start
                if (start != null) {
                    val end = selection.end
                    if (end != null) {
                        return java.time.temporal.ChronoUnit.DAYS.between(start, end)
                    }
                }
                null
            }
            else -> qd.o_2.a((b as qd.h_2).i()) as x.e0_2
        }
    }
}
