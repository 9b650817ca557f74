/*
 * Implements AppCoroutineScope with no members or constructor parameters.
 */
package coroutines

class AppCoroutineScopeImpl : AppCoroutineScope
