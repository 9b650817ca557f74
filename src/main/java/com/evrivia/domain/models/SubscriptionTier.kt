package com.evrivia.domain.models

import androidx.annotation.Keep

/**
 * Enum representing different subscription tiers in the app.
 */
@Keep
public enum class SubscriptionTier {
    /**
     * Constant names are the JSON values, so renaming one breaks stored data.
     */
    BASIC,

    PLUS,

    PRO;

    public companion object
}
