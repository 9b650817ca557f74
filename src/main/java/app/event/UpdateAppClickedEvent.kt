package app.event

/**
 * Sent as Home.UpdateAppClicked, with the place of the clicked control under the key location.
 */
data class UpdateAppClickedEvent(val location: String) :
    TrackedEvent("UpdateAppClicked", mapOf("location" to location), 5)
