package repository

import android.content.Context
import coroutines.DispatcherProvider

class LocalRepositoryImpl(
    private val context: Context,
    private val dispatchers: DispatcherProvider,
) : LocalRepository
