package nfc

/** The failure states, under the name their handlers import. */
typealias NfcFailure = NfcState.NfcFailure
