package json.adapter

import com.squareup.moshi.JsonAdapter
import kotlin.reflect.KParameter as Parameter
import kotlin.reflect.KProperty1 as Property

/** Links a JSON name to its adapter, the target property and the optional constructor parameter. */
data class Binding(
    val jsonName: String,
    val adapter: JsonAdapter<Any?>,
    val property: Property<Any, Any?>,
    val parameter: Parameter?,
    val propertyIndex: Int,
)
