/*
 * Defines the places in the app from which a subscribe screen can be reached, each paired with a
 * fixed dotted label string.
 */
package com.evrivia.navigation

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming the enum, so its constant names survive a
 * minified build.
 */
@Keep
enum class SubscribeNavigatedFrom(val analyticsName: String) {
    ONBOARDING("Onboarding"),
    ONBOARDING__BOARD_CREATOR__BOARD_EDITOR("Onboarding->EvmeVik->BoardEditor"),
    HOME_ADD_MORE_BOARDS("Home.AddMoreBoards"),
    HOME_UNLOCK_BOARDS("Home.UnlockBoards"),
    HABIT_VIEW_UNLOCK_STATE("HabitView.UnlockStat"),
    HABIT_VIEW_UNLOCK_MONTH_COMPARISON_GRAPH("HabitView.UnlockMonthComparisonGraph"),
    HABIT_VIEW_ANALYTICS("HabitView.BoardAnalytics"),
    HABIT_EDITOR_ADD_REMINDER("HabitEditor.AddReminder"),
    SETTINGS_ENABLE_CLOUD_BACKUP("Settings.EnableCloudBackup"),
    SETTINGS_SYNC_DATA("Settings.SyncData"),
    SETTINGS_PURCHASE("Settings.Purchase");
}
