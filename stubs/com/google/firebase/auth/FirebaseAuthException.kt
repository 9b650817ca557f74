// Stand-in for Firebase Authentication (firebase-auth is not on Maven Central): the errors sign-in and linking report.
package com.google.firebase.auth

open class FirebaseAuthException(val errorCode: String, detailMessage: String) : Exception(detailMessage)

class FirebaseAuthUserCollisionException(code: String, detailMessage: String) : FirebaseAuthException(code, detailMessage)

class FirebaseAuthInvalidCredentialsException(code: String, detailMessage: String) : FirebaseAuthException(code, detailMessage)
