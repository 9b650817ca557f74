package repository

import android.content.Context
import coroutines.DispatcherProvider

class FirestoreRepositoryImpl(
    private val context: Context,
    private val dispatchers: DispatcherProvider,
) : FirestoreRepository
