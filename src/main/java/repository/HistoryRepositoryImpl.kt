package repository

import coroutines.DispatcherProvider

class HistoryRepositoryImpl(
    private val logs: LogRepository,
    private val local: LocalRepository,
    private val dispatchers: DispatcherProvider,
) : HistoryRepository
