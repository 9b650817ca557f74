package app.data.repository

import app.habit.repo.HabitRepository

/** The boards repository: local storage, and the remote store when sync is on. */
typealias BoardRepositoryImpl = HabitRepository
