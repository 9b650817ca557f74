package com.evrivia.habittracker.mainActivity

import android.content.Intent
import androidx.lifecycle.ViewModel
import app.preferences.AppPreferences
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import app.di.Syringe
import logging.AppLogger
import nfc.NfcLogServiceImpl
import settings.SettingsRepository
import ui.UiEvent

/**
 * State of the activity itself: the stored settings it starts from and the UI effects it shows.
 */
class MainViewModel(
    private val settingsRepository: SettingsRepository,
) : ViewModel() {
    val settings: AppPreferences
        get() = settingsRepository.settings

    private val uiEventChannel = Channel<UiEvent>(Channel.BUFFERED)

    val uiEvents: Flow<UiEvent> = uiEventChannel.receiveAsFlow()

    /**
     * A tag discovered while no read or write was requested: a card check-in.
     */
    suspend fun handleNfcIntent(intent: Intent) {
        AppLogger.debug("NFC intent received, action=${intent.action}, data=${intent.data}")
        Syringe.get<NfcLogServiceImpl>().logFromIntent(intent, showNotification = true)
    }
}
