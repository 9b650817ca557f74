// Stand-in for Cloud Firestore (firebase-firestore is not on Maven Central): equality filters over one collection of the in-memory database.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    private val collectionPath: String,
    private val filters: List<(Map<String, Any?>) -> Boolean>,
) {
    fun whereEqualTo(field: String, value: Any?): Query =
        Query(firestore, collectionPath, filters + { data -> sameValue(data[field], value) })

    fun whereIn(field: String, values: List<Any?>): Query =
        Query(firestore, collectionPath, filters + { data -> values.any { sameValue(data[field], it) } })

    fun get(): Task<QuerySnapshot> {
        val matches = firestore.list(collectionPath)
            .filter { (_, data) -> filters.all { it(data) } }
            .map { (path, data) -> QueryDocumentSnapshot(DocumentReference(firestore, path), data) }
        return Tasks.forResult(QuerySnapshot(matches))
    }

    private fun sameValue(stored: Any?, wanted: Any?): Boolean {
        val normalized = DocumentData.toStored(wanted)
        // Firestore compares numbers by value, so 1 (Long) equals 1.0 (Double).
        if (stored is Number && normalized is Number) return stored.toDouble() == normalized.toDouble()
        return stored == normalized
    }
}
