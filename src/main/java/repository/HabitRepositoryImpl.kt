package repository

import app.board.actions3.BoardRepository
import app.context.AppContext
import app.di.Syringe
import app.habit.repo.HabitRepository
import app.storage.LocalDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app's habit repository over the local data and the remote boards; it gets its own
 * background scope, and reports errors through the container's error logger.
 */
fun HabitRepositoryImpl(store: LocalDataRepository, service: BoardRepository): HabitRepository =
    HabitRepository(AppContext(SupervisorJob() + Dispatchers.IO), store, service, Syringe.get())
