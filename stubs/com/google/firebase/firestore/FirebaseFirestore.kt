// Stand-in for Cloud Firestore (firebase-firestore is not on Maven Central): one in-memory database per process, with collections, documents, equality queries and batch writes.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.TreeMap

class FirebaseFirestore private constructor() {
    /** Document path ("users/u1/boards/b1") to its fields, kept in path order. */
    private val documents = TreeMap<String, Map<String, Any?>>()

    fun collection(collectionPath: String): CollectionReference {
        val path = normalize(collectionPath)
        require(path.split('/').size % 2 == 1) { "Invalid collection reference: $collectionPath" }
        return CollectionReference(this, path)
    }

    fun batch(): WriteBatch = WriteBatch(this)

    /** Applies every write the function adds, all or none. */
    fun runBatch(batchFunction: WriteBatch.Function): Task<Void> {
        val batch = batch()
        return try {
            batchFunction.apply(batch)
            batch.commit()
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    internal fun read(path: String): Map<String, Any?>? = synchronized(documents) { documents[path] }

    /** The documents directly inside a collection (not those of its subcollections). */
    internal fun list(collectionPath: String): List<Pair<String, Map<String, Any?>>> = synchronized(documents) {
        val prefix = "$collectionPath/"
        documents.subMap(prefix, true, "${collectionPath}0", false)
            .filterKeys { it.indexOf('/', prefix.length) < 0 }
            .map { it.key to it.value }
    }

    internal fun commit(writes: List<Pair<String, Map<String, Any?>?>>) = synchronized(documents) {
        for ((path, data) in writes) {
            if (data == null) documents.remove(path) else documents[path] = data
        }
    }

    companion object {
        private val shared by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = shared

        internal fun normalize(path: String) = path.trim('/')
    }
}
