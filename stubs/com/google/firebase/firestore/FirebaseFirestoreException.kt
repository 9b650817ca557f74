// Stand-in for Cloud Firestore (firebase-firestore is not on Maven Central): the error a failed operation on the in-memory database reports.
package com.google.firebase.firestore

class FirebaseFirestoreException(detailMessage: String, val code: Code) : Exception(detailMessage) {
    enum class Code { INVALID_ARGUMENT }
}
