@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package routes

import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import kotlin.reflect.KClass

/** The route of [entry], decoded as [route]. */
fun <T : Any> routeOf(entry: NavBackStackEntry, route: KClass<T>): T = entry.toRoute(route)
