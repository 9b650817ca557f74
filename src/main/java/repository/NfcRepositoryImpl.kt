package repository

import coroutines.DispatcherProvider

class NfcRepositoryImpl(
    private val local: LocalRepository,
    private val dispatchers: DispatcherProvider,
) : NfcRepository
