package params

import common.ColorStop

/**
 * Builds an event's parameter map from named values, keeping their order.
 */
object EventParams {

    @JvmStatic
    fun of(param: ColorStop): Map<String, Any?> = mapOf(param.key to param.value)

    @JvmStatic
    fun ofAll(params: Array<ColorStop>): Map<String, Any?> = params.associate { it.key to it.value }
}
