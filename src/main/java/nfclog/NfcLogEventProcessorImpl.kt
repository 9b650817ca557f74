/*
 * Implements NfcLogEventProcessor, adding no members or constructor arguments of its own.
 */
package nfclog

class NfcLogEventProcessorImpl : NfcLogEventProcessor
