// Stand-in for Cloud Firestore (firebase-firestore is not on Maven Central): a document of the in-memory database.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(
    internal val firestore: FirebaseFirestore,
    val path: String,
) {
    val id: String get() = path.substringAfterLast('/')

    /** Replaces the document with the fields of a map or of an object's getters. */
    fun set(data: Any): Task<Void> = firestore.batch().set(this, data).commit()

    fun delete(): Task<Void> = firestore.batch().delete(this).commit()

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(this, firestore.read(path)))

    fun collection(collectionPath: String): CollectionReference = firestore.collection("$path/$collectionPath")

    override fun equals(other: Any?) = other is DocumentReference && other.path == path && other.firestore === firestore

    override fun hashCode() = path.hashCode()
}
