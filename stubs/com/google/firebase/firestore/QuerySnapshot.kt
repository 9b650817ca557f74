// Stand-in for Cloud Firestore (firebase-firestore is not on Maven Central): the result of a query on the in-memory database.
package com.google.firebase.firestore

class QuerySnapshot internal constructor(
    val documents: List<QueryDocumentSnapshot>,
) : Iterable<QueryDocumentSnapshot> {
    val isEmpty: Boolean get() = documents.isEmpty()

    fun size(): Int = documents.size

    override fun iterator(): Iterator<QueryDocumentSnapshot> = documents.iterator()
}
