package app.di

import globals.AppGlobals

/**
 * Global access to the process container for code that cannot reach the Application
 * (view models built by factories, receivers, workers).
 */
object Syringe {
    val container: DiContainer
        get() = AppGlobals.container

    inline fun <reified T : Any> get(): T = container.resolve(T::class)

    val app: config.BuildInfo
        get() = AppGlobals.buildInfo
}
