package json.adapter

import adapters.JsonAdapter
import reflect.Parameter
import reflect.Property

/** Links a JSON name to its adapter, the target property and the optional constructor parameter. */
data class Binding(
    val jsonName: String,
    val adapter: JsonAdapter,
    val property: Property,
    val parameter: Parameter?,
    val propertyIndex: Int,
)
