package app.event

/** The settings were opened; tracked as "SettingsOpened". */
fun BookmarkScreenEvent(showBookmarkScreen: Boolean) = SettingsOpenedEvent(showBookmarkScreen)
