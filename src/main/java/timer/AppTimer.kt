/*
 * Declares AppTimer, an interface with no members, so implementing it requires nothing.
 */
package timer

interface AppTimer
