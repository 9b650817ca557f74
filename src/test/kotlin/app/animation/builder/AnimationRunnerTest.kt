/*
 * Plays a runner built from one keyframe followed by a parallel group of two keyframes. The frame
 * clock is stepped by hand, and the test checks the sequencing from the values recorded on every
 * frame.
 */
package app.animation.builder

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AnimationRunnerTest {
    /** Hands out frames 16 ms apart and records, per frame, the values seen. */
    private class StepClock(val seen: MutableList<List<Float>>, val probe: () -> List<Float>) : MonotonicFrameClock {
        var time = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            // Yielding first lets the other animation coroutines run before the next frame time is
            // handed out.
            yield()
            time += 16_000_000L
            // The probe runs after the frame callback, so each recorded triple holds the values
            // that frame produced.
            return onFrame(time).also { seen += probe() }
        }
    }

    @Test
    fun sequenceWaitsForEachStepAndParallelGroupsRunTogetherFromRecordedStarts() {
        val a = Animatable(0f)
        val b = Animatable(0f)
        val c = Animatable(0f)
        val runner = AnimationRunner()
        runner.root.addKeyframe(a, 1f, tween<Float>(100))
        runner.root.addParallel {
            addKeyframe(b, 2f, tween<Float>(100))
            addKeyframe(c, 3f, tween<Float>(100))
        }
        val seen = mutableListOf<List<Float>>()
        val clock = StepClock(seen) { listOf(a.value, b.value, c.value) }
        // Playing a second time, starting from values already at their targets, must again end
        // exactly on the targets.
        repeat(2) {
            runBlocking(clock) { runner.play(this) }
            assertEquals(listOf(1f, 2f, 3f), listOf(a.value, b.value, c.value))
        }
        // b and c never move before a has finished, and are under way at the same time after
        for ((va, vb, vc) in seen) if (va < 1f) assertEquals(listOf(0f, 0f), listOf(vb, vc))
        // At least one frame must show b and c both partway to their targets, which shows they
        // move together rather than one after the other.
        assertTrue(seen.any { (_, vb, vc) -> vb in 0.1f..1.9f && vc in 0.1f..2.9f })
    }
}
