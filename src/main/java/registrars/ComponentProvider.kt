package registrars

import com.google.firebase.components.ComponentContainer

/** Builds one component from the dependencies in the container. */
fun interface ComponentProvider {
    fun register(d: ComponentContainer): Any
}
