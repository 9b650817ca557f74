package app.di

/**
 * Implemented by the Application: it owns the process-wide [DiContainer].
 */
interface AppDI {
    var diContainer: DiContainer

    val appDiContainer: DiContainer
        get() = diContainer
}
