package di

import app.di.Syringe

/**
 * Property delegate that resolves [T] from the process container on first use.
 */
inline fun <reified T : Any> inject(): Lazy<T> = lazy { Syringe.get<T>() }
