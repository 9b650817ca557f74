// Stand-in for Cloud Firestore (firebase-firestore is not on Maven Central): turns written values into stored fields as Firestore does (maps as they are, objects by their getters, whole numbers as Long, other numbers as Double).
package com.google.firebase.firestore

import java.lang.reflect.Modifier

internal object DocumentData {
    fun fieldsOf(data: Any): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        return toStored(data) as? Map<String, Any?>
            ?: throw IllegalArgumentException("Invalid data. Data must be a Map or a custom object, but it was ${data.javaClass.name}")
    }

    fun toStored(value: Any?): Any? = when (value) {
        null, is String, is Boolean, is Long -> value
        is Int, is Short, is Byte -> (value as Number).toLong()
        is Float, is Double -> (value as Number).toDouble()
        is Char -> value.toString()
        is Enum<*> -> value.name
        is Map<*, *> -> value.entries.associate { (k, v) -> k.toString() to toStored(v) }
        is Iterable<*> -> value.map { toStored(it) }
        is Array<*> -> value.map { toStored(it) }
        else -> beanFields(value)
    }

    /** Public getters (getX / isX) of a custom object, named as Firestore names them. */
    private fun beanFields(value: Any): Map<String, Any?> {
        val fields = sortedMapOf<String, Any?>()
        for (method in value.javaClass.methods) {
            if (method.parameterCount != 0 || Modifier.isStatic(method.modifiers) || method.declaringClass == Any::class.java) continue
            val name = method.name
            val property = when {
                name.startsWith("get") && name.length > 3 && name != "getClass" -> name.substring(3)
                name.startsWith("is") && name.length > 2 && (method.returnType == Boolean::class.javaPrimitiveType || method.returnType == Boolean::class.javaObjectType) -> name.substring(2)
                else -> continue
            }
            if (property.contains('-') || property.contains('$')) continue
            fields[property.replaceFirstChar { it.lowercaseChar() }] = toStored(method.invoke(value))
        }
        return fields
    }
}
