/*
 * Declares the default remote-config parameter groups. Each ParamGroup pairs a map from
 * ConfigParam to the Kotlin class of its value with a title, giving Boolean feature flags and
 * Double numeric settings.
 */
package app.config

import remoteconfig.ConfigParam

object ConfigDefaults {
    /**
     * Built once, when the object is first accessed, and exposed as read-only lists and maps.
     */
    val defaultGroups: List<ParamGroup> = listOf(
        ParamGroup(
            mapOf(
                ConfigParam.SHOW_IN_APP_CANNY to Boolean::class,
                ConfigParam.SHOW_PRECISE_LOG_BALLOON to Boolean::class,
                ConfigParam.UPLOAD_TO_FIRESTORE to Boolean::class,
                ConfigParam.ENABLE_IMPORT_EXPORT_DATA_GOOGLE_USERS to Boolean::class,
                ConfigParam.SHOW_IN_APP_CANNY to Boolean::class,
                ConfigParam.SUBSCRIPTION_ENABLED to Boolean::class
            ), "Feature Flags"
        ),
        ParamGroup(
            mapOf(
                ConfigParam.CLOUD_BACKUP_AND_RESTORE_AFTER to Double::class,
                ConfigParam.LATEST_APP_BUILD_NUMBER to Double::class
            ), "Stuff"
        )
    )
}
