// Stand-in for Firebase Authentication (firebase-auth is not on Maven Central): the outcome of a sign-in or link.
package com.google.firebase.auth

class AuthResult internal constructor(val user: FirebaseUser?)
