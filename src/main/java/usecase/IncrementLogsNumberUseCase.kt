package usecase

import datastore.AppData

/**
 * Counts one more start of the app and records the build that started.
 */
class IncrementLogsNumberUseCase(private val buildNumber: Long) : (AppData) -> AppData {
    override fun invoke(data: AppData): AppData =
        data.copy(logsNumber = data.logsNumber + 1, buildNumber = buildNumber)
}
