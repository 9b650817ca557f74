package json.adapter

/** Marks a constructor argument that the JSON did not supply; compared by identity only. */
@JvmField
val ABSENT_VALUE: Any = Any()
