/*
 * Checks a container built from a map of types to factories. Each type is made once and then
 * shared, a factory may resolve its own dependencies, and unknown types or a closed container
 * throw IllegalStateException.
 */
package app.di

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class DiContainerTest {
    private class Clock
    private class Service(val clock: Clock)

    @Test
    fun resolvesOneInstancePerTypeRefusesWhenClosedAndRejectsUnknownTypes() {
        /**
         * Counts Clock factory calls, to show that the Service's clock and a direct resolve share
         * one instance.
         */
        var clocksMade = 0
        val container = DiContainer(
            mapOf(
                Clock::class to { _: DiContainer -> clocksMade++; Clock() },
                Service::class to { c: DiContainer -> Service(c.get()) },
            ),
        )

        val service = container.resolve<Service>()
        assertSame(service, container.resolve<Service>())
        assertSame(service.clock, container.resolve<Clock>())
        assertEquals(1, clocksMade)

        val unknown = assertThrows(IllegalStateException::class.java) { container.resolve<String>() }
        assertTrue(unknown.message!!.contains("could not be found"))

        /**
         * Once closed, the container refuses even a type it has already made.
         */
        container.isClosed = true
        assertThrows(IllegalStateException::class.java) { container.resolve<Clock>() }
    }
}
