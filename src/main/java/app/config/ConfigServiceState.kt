/*
 * Immutable snapshot of the config screen's loading flag, chosen service, parameter groups and
 * current values.
 */
package app.config

import com.evrivia.domain.models.ConfigServiceType
import remoteconfig.ConfigParam

data class ConfigServiceState(
    val isLoading: Boolean,
    val activeConfigServiceType: ConfigServiceType?,
    val paramGroups: List<ParamGroup>,
    val paramValues: Map<ConfigParam, Any?>
) {
    /**
     * Returns activeConfigServiceType unchanged, including null.
     */
    val serviceType: ConfigServiceType?
        get() = activeConfigServiceType
}
