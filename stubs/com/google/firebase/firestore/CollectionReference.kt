// Stand-in for Cloud Firestore (firebase-firestore is not on Maven Central): a collection of the in-memory database.
package com.google.firebase.firestore

import java.util.UUID

class CollectionReference internal constructor(
    firestore: FirebaseFirestore,
    val path: String,
) : Query(firestore, path, emptyList()) {
    val id: String get() = path.substringAfterLast('/')

    fun document(documentPath: String): DocumentReference {
        require(documentPath.isNotEmpty()) { "Provided document path must not be empty." }
        return DocumentReference(firestore, "$path/${FirebaseFirestore.normalize(documentPath)}")
    }

    /** A new document with a random id. */
    fun document(): DocumentReference = document(UUID.randomUUID().toString().replace("-", ""))
}
