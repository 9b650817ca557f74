package app.config

import activityresult.ActivityResultHandler

/** The activity that a screen's view model works with, for the document pickers' results. */
class ConfigProvider(val holder: Holder) {
    class Holder(val current: ActivityResultHandler)
}
