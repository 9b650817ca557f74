/*
 * Marker interface with no members, implemented by AppCoroutineScopeImpl.
 */
package coroutines

interface AppCoroutineScope
