/*
 * Declares the NFC log event processor type, which has no members.
 */
package nfclog

interface NfcLogEventProcessor
