package analytics

/**
 * One analytics event: its name and its parameters. Trackers receive [properties], which holds
 * every parameter whose value is present; a parameter given as null is left out, so no tracker is
 * sent a null value.
 */
open class PayloadBase(Params: Map<*, *>, EventName: String) {

    /**
     * An event without parameters.
     */
    constructor(EventName: String) : this(emptyMap<String, Any>(), EventName)

    val name: String = EventName

    val properties: Map<String, Any> =
        Params.entries
            .mapNotNull { (key, value) -> value?.let { key.toString() to it } }
            .toMap()
}
