package json.adapter

import java.util.AbstractMap.SimpleEntry
import kotlin.reflect.KParameter as Parameter
import kotlin.reflect.KParameter as ParameterImpl

/** Map view over constructor arguments that hides parameters whose value is absent. */
class ArgumentMap(
    val parameterKeys: List<Parameter>,
    val parameterValues: Array<Any?>,
) : AbstractMutableMap<Parameter, Any?>() {

    /**
     * Rebuilt on every access in parameterKeys order; parameters holding ABSENT_VALUE are left
     * out.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<Parameter, Any?>>
        get() = parameterKeys
            .mapIndexed { index, key -> SimpleEntry<Parameter, Any?>(key, parameterValues[index]) }
            .filterTo(LinkedHashSet<MutableMap.MutableEntry<Parameter, Any?>>()) { it.value !== ABSENT_VALUE }

    override fun containsKey(key: Parameter): Boolean {
        // The key must be a ParameterImpl whose index lies within values.
        return parameterValues[(key as ParameterImpl).index] !== ABSENT_VALUE
    }

    override fun get(key: Parameter): Any? {
        val value = parameterValues[(key as ParameterImpl).index]
        if (value !== ABSENT_VALUE) {
            return value
        }
        // An absent parameter also reads as null; only containsKey tells it from an explicit null.
        return null
    }

    // Writes are ignored; the map only exposes the collected arguments.
    override fun put(key: Parameter, value: Any?): Any? = null
}
