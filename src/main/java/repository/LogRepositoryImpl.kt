package repository

import coroutines.DispatcherProvider

class LogRepositoryImpl(
    private val local: LocalRepository,
    private val remote: RemoteRepository,
    private val dispatchers: DispatcherProvider,
) : LogRepository
