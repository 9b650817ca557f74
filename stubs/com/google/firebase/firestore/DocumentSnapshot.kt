// Stand-in for Cloud Firestore (firebase-firestore is not on Maven Central): a read copy of one document of the in-memory database.
package com.google.firebase.firestore

open class DocumentSnapshot internal constructor(
    val reference: DocumentReference,
    private val fields: Map<String, Any?>?,
) {
    val id: String get() = reference.id

    fun exists(): Boolean = fields != null

    /** The document's fields; whole numbers come back as Long and the others as Double, as Firestore stores them. */
    open val data: Map<String, Any?>? get() = fields

    fun get(field: String): Any? = fields?.get(field)
}

class QueryDocumentSnapshot internal constructor(
    reference: DocumentReference,
    fields: Map<String, Any?>,
) : DocumentSnapshot(reference, fields) {
    override val data: Map<String, Any?> get() = super.data!!
}
