/*
 * Holds a shared lookup-failure exception and maps a FirebaseUser to IdentifiedItem, with null
 * name or email becoming empty strings.
 */
package app.auth2

import app.defaults.IdentifiedItem
import com.google.firebase.auth.FirebaseUser

val userLookupError: Exception=Exception("Failed to get user")

fun FirebaseUser.toUserData(): IdentifiedItem {
    return IdentifiedItem(
        this.uid, this.displayName?:"", this.email?:""
    )
}
