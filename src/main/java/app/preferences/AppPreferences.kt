/*
 * Collects the app's persisted settings as properties of one object, each tied to a fixed key in
 * HabitPrefs. Plain values use PreferenceDelegate, whose last argument is a type code (0 Boolean,
 * 2 Int, 3 Long, 4 String) that picks the cast and the default. Enums and the first day of week
 * use PreferenceFactory, which takes an encode lambda, a decode lambda and the stored class. The
 * seed colour and the system theme also get a MutableStateFlow, filled once from the stored value
 * and later fed by SaveIntPreferenceLambda and SaveSystemThemeLambda.
 */
package app.preferences

import app.context.AppContext
import app.defaults.Defaults
import app.mapping.PreferenceFactory
import app.calendar.ReminderService
import syrodor.HabitPrefs
import app.defaults.BoardsViewStyle
import com.evrivia.core.models.HourFormat
import com.evrivia.core.models.SystemTheme
import com.evrivia.domain.models.ConfigServiceType
import java.time.DayOfWeek
import colors.BoardColors
import kotlinx.coroutines.flow.MutableStateFlow

class AppPreferences(
    val store: AppContext,
    prefs: HabitPrefs,
    lastAppUpdateVersionDialogShowed: Long,
) : ReminderService {
    /**
     * Saved data is found by its key string, so renaming a key leaves earlier values unread; with
     * nothing stored, this reads 2.
     */
    var userGroupVersion by
    PreferenceDelegate(
        prefs,
        "userGroupVersion",
        2,
        2,
    )
    var onboardingVersion by
    PreferenceDelegate(
        prefs,
        "onboardingVersion",
        0,
        2,
    )
    var lastSyncTime by
    PreferenceDelegate(
        prefs,
        "lastSyncTime",
        0L,
        3,
    )
    var backupFolderPath by
    PreferenceDelegate(
        prefs,
        "backupFolderPath",
        "",
        4,
    )

    // Stored as the day number
    var selectedFirstDayOfWeek by
    PreferenceFactory(
        { day: DayOfWeek -> day.value },
        { value: Int -> DayOfWeek.of(value) },
        prefs,
        Int::class.java,
        Defaults.firstDayOfWeek,
        "selectedFirstDayOfWeekNumber",
    )
    /**
     * Enums are stored by name and read back with valueOf, so a stored string must match an
     * existing constant name; renaming a constant leaves values saved under the old name
     * unreadable.
     */
    var hourFormat by
    PreferenceFactory(
        { format: HourFormat -> format.name },
        { value: String -> HourFormat.valueOf(value) },
        prefs,
        String::class.java,
        Defaults.hourFormat,
        "hourFormat",
    )
    /**
     * The key differs from the property name; keep homeBoardsViewStyle unchanged so existing data
     * is still found.
     */
    var boardsViewStyle by
    PreferenceFactory(
        { style: BoardsViewStyle -> style.name },
        { value: String -> BoardsViewStyle.valueOf(value) },
        prefs,
        String::class.java,
        Defaults.boardsViewStyle,
        "homeBoardsViewStyle",
    )
    var didIntroducePreciseLogBottomSheetFeature by
    PreferenceDelegate(
        prefs,
        "didIntroducePreciseLogBottomSheetFeature",
        false,
        0,
    )
    var disallowNotificationPermissionCount by
    PreferenceDelegate(
        prefs,
        "disallowNotificationPermissionCount",
        0,
        2,
    )
    /**
     * The default is the constructor argument of the same name: if 5 is passed and nothing is
     * saved under this key, the property reads 5.
     */
    var lastAppUpdateVersionDialogShowed by
    PreferenceDelegate(
        prefs,
        "lastAppUpdateVersionDialogShowed",
        lastAppUpdateVersionDialogShowed,
        3,
    )
    var didMigrateLocalDataToCloud by
    PreferenceDelegate(
        prefs,
        "didMigrateLocalDataToCloud",
        false,
        0,
    )
    var didResetDailyWidgetRefreshWorker by
    PreferenceDelegate(
        prefs,
        "didResetDailyWidgetRefreshWorker",
        false,
        0,
    )
    var didIntroduceRemindersFeature by
    PreferenceDelegate(
        prefs,
        "didIntroduceRemindersFeature",
        false,
        0,
    )
    var didIntroduceAmoledTheme by
    PreferenceDelegate(
        prefs,
        "didIntroduceAmoledTheme",
        false,
        0,
    )
    var didRequestAppReviewDuringOnboarding by
    PreferenceDelegate(
        prefs,
        "didRequestAppReviewDuringOnboarding",
        false,
        0,
    )
    var refreshTheme by
    PreferenceDelegate(
        prefs,
        "refreshTheme",
        false,
        0,
    )
    var feedbackDismissed by
    PreferenceDelegate(
        prefs,
        "feedbackDismissed",
        false,
        0,
    )
    /** How many times Home was started; above the threshold Home offers the backup file. */
    var launchCount by
    PreferenceDelegate(
        prefs,
        "launchCount",
        0,
        2,
    )
    var sessionReminderDismissed by
    PreferenceDelegate(
        prefs,
        "sessionReminderDismissed",
        false,
        0,
    )
    var activeConfigServiceType by
    PreferenceFactory(
        { type: ConfigServiceType -> type.name },
        { value: String -> ConfigServiceType.valueOf(value) },
        prefs,
        String::class.java,
        ConfigServiceType.REMOTE,
        "activeConfigServiceType",
    )

    var appSeedColor by
    PreferenceDelegate(
        prefs,
        "appSeedColor",
        Defaults.appSeedColor,
        2,
    )
    /**
     * Must stay below appSeedColor, because initializers run in order and the delegate has to
     * exist before it is read. Assigning appSeedColor later does not emit into this flow anywhere
     * in this class.
     */
    val appSeedColorFlow = MutableStateFlow(appSeedColor)
    /**
     * The same object as appSeedColorFlow under a second name, not a read-only copy.
     */
    val appSeedColorStateFlow = appSeedColorFlow
    /**
     * The key spells Heatmap with a lower-case m, unlike the property; keep it so saved values are
     * found.
     */
    var defaultHeatMapColor by
    PreferenceDelegate(
        prefs,
        "defaultHeatmapColor",
        Defaults.heatMapColor,
        2,
    )
    var systemTheme by
    PreferenceFactory(
        { theme: SystemTheme -> theme.name },
        { value: String -> SystemTheme.valueOf(value) },
        prefs,
        String::class.java,
        Defaults.systemTheme,
        "systemTheme",
    )
    /**
     * Seeded from the stored theme; MutableStateFlow drops emissions equal to its current value,
     * so collectors see only changes.
     */
    val systemThemeFlow = MutableStateFlow(systemTheme)
    val systemThemeStateFlow = systemThemeFlow

    /** The colour a new board starts with when nothing else chose one. */
    val defaultBoardColor: Int
        get() = BoardColors.defaultColor
}
