/*
 * Enum with two constants, LOCAL and REMOTE, plus an empty companion object.
 */
package com.evrivia.domain.models

import androidx.annotation.Keep

@Keep
enum class ConfigServiceType {
    LOCAL,
    REMOTE;

    companion object
}
