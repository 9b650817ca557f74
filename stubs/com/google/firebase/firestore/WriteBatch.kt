// Stand-in for Cloud Firestore (firebase-firestore is not on Maven Central): writes to the in-memory database applied together on commit, at most 500 per batch as in Firestore.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class WriteBatch internal constructor(private val firestore: FirebaseFirestore) {
    private val writes = mutableListOf<Pair<String, Map<String, Any?>?>>()
    private var committed = false

    fun set(documentRef: DocumentReference, data: Any): WriteBatch {
        check(!committed) { "A write batch can no longer be used after commit() has been called." }
        writes += documentRef.path to DocumentData.fieldsOf(data)
        return this
    }

    fun delete(documentRef: DocumentReference): WriteBatch {
        check(!committed) { "A write batch can no longer be used after commit() has been called." }
        writes += documentRef.path to null
        return this
    }

    /**
     * Applies the writes at once and returns an already completed task, unlike Firestore, whose
     * commit task completes only after the backend acknowledges them.
     */
    fun commit(): Task<Void> {
        check(!committed) { "A write batch can no longer be used after commit() has been called." }
        committed = true
        if (writes.size > MAX_WRITES) {
            return Tasks.forException(
                FirebaseFirestoreException("maximum $MAX_WRITES writes allowed per request", FirebaseFirestoreException.Code.INVALID_ARGUMENT)
            )
        }
        firestore.commit(writes)
        return Tasks.forResult(null)
    }

    fun interface Function {
        fun apply(batch: WriteBatch)
    }

    private companion object {
        const val MAX_WRITES = 500
    }
}
