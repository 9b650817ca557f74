/*
 * Declares SendEventUseCase, an interface with no members.
 */
package eventbus

interface SendEventUseCase
