package model

import analytics.PayloadBase

/** Tracked when a scanned card was read for writing. */
object NfcCardRead : PayloadBase(emptyMap<String, Any>(), "NfcCardRead")
