/*
 * Event carrying one config parameter and its new value, which may be null.
 */
package app.config

import remoteconfig.ConfigParam

data class OnValueChanged(val param: ConfigParam, val value: Any?) : ConfigEvent
