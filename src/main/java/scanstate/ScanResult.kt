package scanstate

import scan.ScannedCard

/** What a card scan found, as the scanning screen shows it. */
sealed interface ScanResult

data class KnownCard(val card: ScannedCard) : ScanResult

data class UnknownCard(val cardId: String) : ScanResult

data class ScanError(val message: String) : ScanResult
