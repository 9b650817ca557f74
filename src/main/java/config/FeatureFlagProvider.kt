package config

import models.FeatureFlag

interface FeatureFlagProvider {
    /** The flag's value, or null when it has no value yet. */
    fun isEnabled(flag: FeatureFlag): Boolean?
}
