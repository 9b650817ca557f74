package app.autofill

import T0.A0_2

/**
 * Each z0 call forwards to properties, with no caching.
 */
class LayoutModifier(@JvmField val properties: (y_2) -> Unit) : u0.q_2(), A0_2 {
    override fun z0(y: y_2) {
        properties.invoke(y)
    }
}
