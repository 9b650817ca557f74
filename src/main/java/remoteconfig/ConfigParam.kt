package remoteconfig

/**
 * Remote config parameters; [key] is the name in the remote config and in the local overrides.
 */
enum class ConfigParam(val key: String) {
    SHOW_IN_APP_CANNY("show_in_app_canny"),
    SHOW_PRECISE_LOG_BALLOON("show_precise_log_balloon"),
    UPLOAD_TO_FIRESTORE("upload_to_firestore"),
    ENABLE_IMPORT_EXPORT_DATA_GOOGLE_USERS("enable_import_export_data_google_users"),
    SUBSCRIPTION_ENABLED("subscription_enabled"),
    CLOUD_BACKUP_AND_RESTORE_AFTER("cloud_backup_and_restore_after"),
    LATEST_APP_BUILD_NUMBER("latest_app_build_number"),
    SHOW_BOARD_COMPLETION_EFFECT("show_board_completion_effect"),
    USER_GROUP("user_group"),
    LOGGING_LEVEL("logging_level"),
}
