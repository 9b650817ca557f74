package app.event

/**
 * Sent as Home.CloseBottomSheet, with the closed sheet's name under the key bottomSheet.
 */
data class CloseBottomSheetEvent(val bottomSheet: String) :
    TrackedEvent("CloseBottomSheet", mapOf("bottomSheet" to bottomSheet), 5)
