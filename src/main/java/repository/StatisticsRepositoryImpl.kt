package repository

import coroutines.DispatcherProvider

class StatisticsRepositoryImpl(
    private val logs: LogRepository,
    private val history: HistoryRepository,
    private val dispatchers: DispatcherProvider,
) : StatisticsRepository
