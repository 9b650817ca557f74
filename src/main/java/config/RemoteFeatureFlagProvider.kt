package config

import app.config3.RemoteConfigProvider
import models.FeatureFlag
import remoteconfig.ConfigParam

/**
 * Feature flags read from the remote config, each under the parameter of the same name.
 */
class RemoteFeatureFlagProvider(private val config: RemoteConfigProvider) : FeatureFlagProvider {
    override fun isEnabled(flag: FeatureFlag): Boolean? = config.getBoolean(ConfigParam.valueOf(flag.name))
}
