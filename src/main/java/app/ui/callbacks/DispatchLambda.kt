/*
 * Packs many unrelated one-argument callbacks into one class and picks the behaviour from the
 * integer kind given at construction. invoke casts receiver, captured and the argument to the
 * types that kind expects, so a kind paired with the wrong values fails with a ClassCastException.
 * Several kinds do some setup and then return a DisposeAction built with another kind number and
 * the same pair of objects, so the matching teardown gets what it needs. Kind 5 creates a kind 6
 * instance as its draw step. The kinds cover dial drawing, navigation options, accessibility
 * listeners, offset scaling, edit-op logging, chart measuring, glyph positions, drag and scroll
 * deltas, and onboarding answers.
 */
package app.ui.callbacks

import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import base.AnchorInfo
import base.AnchorPosition
import base.AnchorSource
import base.DisposeAction
import cache.CacheScope
import charts.ChartModel
import charts.MeasureContext
import charts.MeasureResult
import charts.NoResult
import collection.ValueCollector
import com.evrivia.domain.models.OnboardingQuestion
import coroutines.Launcher
import coroutines.StartMode
import coroutines.TaskScope
import dimens.DialTokens
import dispatch.HandlerDispatcher
import draw.DrawCallback
import drawing.DrawingScope
import effects.GlyphState
import errors.ThrowableHelper
import geometry.Offsets
import geometry.PackedOffset
import gestures.Axis
import gestures.DeltaAccumulator
import gestures.DragNode
import gestures.FlingHandler
import gestures.PendingRequest
import gestures.ScrollConfig
import gestures.ScrollDispatcher
import gestures.VelocityValue
import graphics.BrushFill
import graphics.OutlineGeometry
import graphics.OutlineShape
import graphics.Palette
import graphics.PathShape
import graphics.PointValue
import graphics.ShapeOutline
import input.CodePointDeleteOp
import input.CommitTextOp
import input.ComposingRegionOp
import input.DeleteAllOp
import input.EditOp
import input.FinishComposingOp
import input.SelectionOp
import input.SetComposingTextOp
import input.SurroundingDeleteOp
import interaction.ActionSource
import interaction.UserAction
import layers.ChartLayer
import maths.MathUtils
import navhost.EntryNavigator
import navhost.NavHostEffectResult
import navigation.Destination
import navigation.DestinationGraph
import navigation.Destinations
import navigation.NavOptionsSpec
import navigation.NavigationController
import node.NodeDrawScope
import onboarding.UserAnsweredAQuestion
import refs.ValueRef
import requests.RequestHolder
import runtime.MutableValue
import runtime.RecomposeCoordinator
import runtime.RunState
import runtime.StateValue
import runtime.ValueSink
import sequences.SequenceOps
import sizes.SizeUtils
import strings.StringHelpers
import support.ValueMapper
import tasks.ScheduledTask
import textlayout.LayoutResult
import transition.AnimationEntry
import transition.DeferredAnimation
import transition.EntryTracker
import transition.TrackedEntry
import transition.TransitionDisposer
import transition.TransitionJob
import transition.TransitionModel
import units.PixelSize
import units.ScreenDensity
import util.Listeners
import widgets.AccessibilityStateHolder
import widgets.DeltaTarget
import widgets.EventObserver
import widgets.PositionHolder
import widgets.ServiceListenerApi
import widgets.SliderTrack
import java.util.concurrent.CancellationException
import kotlin.math.cos
import kotlin.math.sin

/**
 * Single-argument callback whose behaviour is chosen by [kind]; [receiver] and [captured]
 * are the values it closes over.
 */
class DispatchLambda(
    val kind: Int, val receiver: Any?, val captured: Any?,
) : (Any?) -> Any? {
    /**
     * Builds a kind 4 callback: the AnimationEntry supplies the scale factor and the MutableValue
     * receives the scaled offset.
     */
    constructor(owner: ScaleOwner, receiver: AnimationEntry, captured: MutableValue) : this(4, receiver, captured)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each kind from 0 to 28 has its own branch. Every other value, including negatives and
        // numbers above 28, falls into the final onboarding branch.
        return when (kind) {
            0 -> {
                // Wraps the anchor with the captured source and publishes it through the holder's
                // state.
                val anchor = p1 as AnchorInfo
                val position = AnchorPosition(captured as AnchorSource, anchor)
                (receiver as PositionHolder).state.value = position
                Unit
            }
            1 -> {
                val source = p1 as NodeDrawScope
                val outer = receiver as DialState
                // selectorCenter packs x into the high 32 bits and y into the low 32 bits, so top
                // takes the x half and bottom the y half, each converted to pixels.
                val top = source.toPx(Float.fromBits((ClockDial.selectorCenter(outer) shr 32).toInt()))
                val bottom = source.toPx(Float.fromBits((ClockDial.selectorCenter(outer) and 0xFFFFFFFFL).toInt()))
                // x and y packed into one long, x in the high 32 bits
                val topLeft = (top.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xFFFFFFFFL)
                // Half the handle size in pixels is the base radius, before it is scaled to this
                // dial.
                val radiusPx = source.toPx(DialTokens.handleSize) / 2.0f
                val size0 = outer.selectorRadius()
                val canvas = source.canvas
                // Scales the radius by the ratio of the selector radius to the full dial size.
                // Example: radiusPx 24, selector radius 100 px and dial 200 px give resolved 12.
                val resolved = radiusPx * canvas.dpToPx(size0) / canvas.dpToPx(DialTokens.dialSize)
                val band = captured as DialColors
                val kitBox = band.selectorColor
                // The drawing order sets the layering. The default-colour circle is drawn first,
                // the content goes over it, and then the selector circle goes over the content.
                DrawingScope.drawCircleDefault(source, Palette.defaultColor, resolved, topLeft, null, 0, 56)
                source.drawContent()
                DrawingScope.drawCircleDefault(source, kitBox, resolved, topLeft, null, 11, 56)
                val kitGap = source.toPx(DialTokens.trackWidth)
                // cos and sin take radians, so the angle value is read as radians. a0 is the x
                // offset and a1 the y offset from the selector centre. Example: angle 0 and
                // resolved 10 give an offset of (10, 0).
                val a0 = cos((outer.angle.value() as Number).toFloat().toDouble()).toFloat() * resolved
                val a1 = sin((outer.angle.value() as Number).toFloat().toDouble()).toFloat() * resolved
                val off1 = Offsets.plus(topLeft, (a1.toRawBits().toLong() and 0xFFFFFFFFL) or (a0.toRawBits().toLong() shl 32))
                // Draws the hand from the canvas centre to the rotated point, with trackWidth as
                // the stroke width.
                DrawingScope.drawLineDefault(source, kitBox, SizeUtils.center(canvas.size()), off1, kitGap, 0, 240)
                DrawingScope.drawCircleDefault(source, kitBox, source.toPx(DialTokens.centerSize) / 2, SizeUtils.center(canvas.size()), null, 0, 120)
                // The overlay-colour circle is drawn last, so it sits above the hand, the centre
                // dot and the selector.
                DrawingScope.drawCircleDefault(source, band.overlayColor, resolved, topLeft, null, 4, 56)
                Unit
            }
            2 -> {
                // Enter and exit animations are cleared for every destination. The pop-up settings
                // below are set only for graphs.
                val event = p1 as NavOptionsSpec
                val queue = event.animations
                queue.enter = 0
                queue.exit = 0
                val owner = receiver as Destination
                // For a destination that is not a graph, the only effect is the zeroed animations.
                if (owner !is DestinationGraph) return Unit
                val eventList = Destinations.hierarchy(owner).iterator()
                val distance = captured as NavigationController
                // If any destination in the owner's hierarchy is the current entry's destination,
                // the options are left alone. A null current entry compares as null, so it never
                // matches a non-null destination.
                for (target in eventList) {
                    val bounds = distance.core.currentEntry()
                    if (target == bounds?.destination) return Unit
                }
                val bounds2 = distance.core.graph()
                // Walks the root graph with the StepLambda(23) sequence and uses the id of its
                // last element as popUpToId.
                event.popUpToId = (SequenceOps.last(SequenceOps.generate(StepLambda(23), bounds2)) as Destination).info.id
                event.inclusive = false
                event.inclusive = false
                event.saveState = true
                Unit
            }
            3 -> {
                // Only ON_RESUME does anything here; every other lifecycle event just returns
                // Unit.
                if ((p1 as Lifecycle.Event) == Lifecycle.Event.ON_RESUME) {
                    val state = receiver as AccessibilityStateHolder
                    val manager = captured as AccessibilityManager
                    // The current enabled flag is stored before the listener is added, so the
                    // state holds a value before the first change callback arrives.
                    state.enabledState.value = manager.isEnabled
                    manager.addAccessibilityStateChangeListener(state)
                    val legacy = state.touchListener
                    if (legacy != null) {
                        legacy.enabledState.value = manager.isTouchExplorationEnabled
                        manager.addTouchExplorationStateChangeListener(legacy)
                    }
                    // The service listener is read and registered only on API 33 and later, and
                    // only when the holder has one.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val wide = state.serviceListener
                        if (wide != null) {
                            wide.primaryEnabled.value = AccessibilityStateHolder.primaryServiceEnabled(manager)
                            wide.secondaryEnabled.value = AccessibilityStateHolder.secondaryServiceEnabled(manager)
                            ServiceListenerApi.register(manager, Listeners.wrap(wide))
                        }
                    }
                }
                Unit
            }
            4 -> {
                val result = p1 as PackedOffset
                val pressPosition = ((receiver as AnimationEntry).currentValue.value as Number).toFloat()
                // Multiplies both components of the incoming offset by the animation's current
                // value. Example: (10, 20) at value 0.5 gives (5, 10).
                val x = Float.fromBits((result.packed shr 32).toInt()) * pressPosition
                val y = Float.fromBits((result.packed and 0xFFFFFFFFL).toInt()) * pressPosition
                val target = captured as MutableValue
                // The target is written only when x or y actually differs, so an equal offset
                // causes no state write. A NaN component always counts as different.
                if (Float.fromBits(((target.value as PackedOffset).packed shr 32).toInt()) != x
                    || Float.fromBits(((target.value as PackedOffset).packed and 0xFFFFFFFFL).toInt()) != y
                ) {
                    val screenPos = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
                    target.value = PackedOffset(screenPos)
                }
                Unit
            }
            5 -> {
                val scope = p1 as CacheScope
                // The outline is built once per cache pass from the size and layout direction. The
                // draw-behind step then reuses it.
                val node = scope.params.size()
                val layoutDirection = scope.params.layoutDirection
                val buildResult = (receiver as OutlineShape).createOutline(node, layoutDirection, scope)
                val offset = captured as ColorProvider
                scope.drawBehind(DrawCallback(DispatchLambda(6, buildResult, offset), 26))
            }
            6 -> {
                val step = p1 as DrawingScope
                // The colour is read from the provider on each draw, not stored when the outline
                // is built.
                val color = (captured as ColorProvider).color()
                ShapeOutline.draw(step, receiver as ShapeOutline, color)
                Unit
            }
            // Has no side effect of its own; it only returns a kind 7 DisposeAction holding the
            // state and navigator.
            7 -> DisposeAction(7, receiver as StateValue, captured as EntryNavigator)
            8 -> {
                val owner = receiver as NavigationController
                val holder = captured as LifecycleOwner
                val state = owner.core
                // Rebinds only when the lifecycle owner changes. The observer is removed from the
                // old owner before it is added to the new one, so through this path it is attached
                // to at most one owner.
                if (holder != state.lifecycleOwner) {
                    val current = state.lifecycleOwner
                    val source = state.lifecycleObserver
                    if (current != null) current.lifecycle?.removeObserver(source)
                    state.lifecycleOwner = holder
                    holder.lifecycle.addObserver(source)
                }
                NavHostEffectResult()
            }
            9 -> {
                val sink = receiver as ValueSink
                // Every value goes to the sink. The collector also gets it when one is present,
                // and a null collector is skipped.
                sink.record(p1)
                (captured as ValueCollector?)?.add(p1)
                Unit
            }
            10 -> {
                val done = receiver as RecomposeCoordinator
                var parentResult = captured as Throwable?
                var reason = p1 as Throwable?
                synchronized(done.lock) {
                    // When both a parent cause and a reason exist, the reason becomes a suppressed
                    // exception of the parent, unless it is a CancellationException, which is
                    // dropped. The reason itself is never used as the close cause.
                    if (parentResult != null) {
                        if (reason != null) {
                            if (reason is CancellationException) reason = null
                            if (reason != null) ThrowableHelper.addSuppressed(parentResult, reason)
                        }
                    } else {
                        parentResult = null
                    }
                    done.closeCause = parentResult
                    // The run state is moved to ShutDown after closeCause is set, inside the same
                    // lock.
                    done.runState.update(null, RunState.ShutDown)
                }
                Unit
            }
            11 -> {
                val copy = p1 as EditOp
                // " > " marks the op that is the same instance as the receiver, checked by
                // identity. Three spaces keep the other lines aligned with it.
                val prefix = StringHelpers.builder(if ((receiver as EditOp) === copy) " > " else "   ")
                val text = when (copy) {
                    is CommitTextOp -> {
                        // Commit and composing ops log only the text length, never the text
                        // itself.
                        val builder = StringBuilder("CommitTextCommand(text.length=")
                        builder.append(copy.annotated.text.length)
                        builder.append(", newCursorPosition=")
                        StringHelpers.appendClosing(builder, copy.newCursorPosition, ')')
                    }
                    is SetComposingTextOp -> {
                        val builder = StringBuilder("SetComposingTextCommand(text.length=")
                        builder.append(copy.annotated.text.length)
                        builder.append(", newCursorPosition=")
                        StringHelpers.appendClosing(builder, copy.newCursorPosition, ')')
                    }
                    is ComposingRegionOp -> copy.toString()
                    is SurroundingDeleteOp -> copy.toString()
                    is CodePointDeleteOp -> copy.toString()
                    is SelectionOp -> copy.toString()
                    is FinishComposingOp -> "FinishComposingTextCommand()"
                    is DeleteAllOp -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: " + (copy::class.simpleName ?: "{anonymous EditCommand}")
                }
                // Result is the prefix followed by the op's description.
                prefix.append(text).toString()
            }
            12 -> {
                val result = p1 as ChartModel?
                val sampler = receiver as MeasureContext
                // The sampler is reset on every call, including a null model, so nothing from an
                // earlier measurement carries over.
                sampler.first = null
                sampler.second = null
                sampler.extras = LinkedHashMap()
                sampler.scale = 1.0
                if (result != null) {
                    val layer = (captured as ValueRef).value as ChartLayer
                    // The scale is computed from the layer's scaleProvider before measuring, and
                    // measure may read it during the pass.
                    sampler.scale = (layer.scaleProvider.invoke(result) as Number).toDouble()
                    val measurer = layer.measurer
                    // The measurer gets the sampler as its context before measure runs, so the
                    // measurement writes into this sampler. The branch returns MeasureResult
                    // wrapping the sampler, or NoResult when there is no model.
                    measurer.context = sampler
                    layer.measure(result, measurer)
                    MeasureResult(sampler)
                } else {
                    NoResult
                }
            }
            // Removes the captured task from the handler's queue if it is still pending.
            13 -> {
                (receiver as HandlerDispatcher).handler.removeCallbacks(captured as ScheduledTask)
                Unit
            }
            14 -> {
                // Wraps the captured callback as a lifecycle observer. The returned kind 8
                // DisposeAction holds the same owner and observer for teardown.
                val callback = EventObserver(captured as (Any?) -> Any?, 1)
                val lifecycle0 = receiver as LifecycleOwner
                lifecycle0.lifecycle.addObserver(callback)
                DisposeAction(8, lifecycle0, callback)
            }
            15 -> {
                val target = receiver as EntryTracker
                val contribution = captured as TrackedEntry
                // Registers the entry and marks the tracker active. The kind 9 DisposeAction
                // receives both objects.
                target.entries.add(contribution)
                target.active.value = true
                DisposeAction(9, target, contribution)
            }
            16 -> {
                // The transition job is launched with StartMode.UNDISPATCHED in the receiver's
                // scope, and a TransitionDisposer is returned as the effect result.
                val start = StartMode.UNDISPATCHED
                val job = TransitionJob(captured as TransitionModel, null)
                Launcher.launch(receiver as TaskScope, null, start, job, 1)
                TransitionDisposer()
            }
            17 -> {
                val parent = receiver as TransitionModel
                val child = captured as TransitionModel
                // Adds the child under the parent. The kind 10 DisposeAction holds the same pair
                // for removal.
                parent.children.add(child)
                DisposeAction(10, parent, child)
            }
            18 -> DisposeAction(11, receiver as TransitionModel, captured as DeferredAnimation)
            19 -> {
                val parent = receiver as TransitionModel
                val entry = captured as AnimationEntry
                // Adds the animation entry to the parent. The kind 12 DisposeAction receives the
                // same pair.
                parent.animations.add(entry)
                DisposeAction(12, parent, entry)
            }
            20 -> {
                val scope = p1 as NodeDrawScope
                // Content is drawn first, so the path fill lands on top of it. Kind 21 does the
                // same with an outline's path.
                scope.drawContent()
                DrawingScope.drawPathDefault(scope, receiver as PathShape, captured as BrushFill, 0.0f, null, 60)
                Unit
            }
            21 -> {
                val scope = p1 as NodeDrawScope
                scope.drawContent()
                DrawingScope.drawPathDefault(scope, (receiver as OutlineGeometry).path, captured as BrushFill, 0.0f, null, 60)
                Unit
            }
            22 -> {
                val interaction = captured as UserAction
                (receiver as ActionSource).remove(interaction)
                Unit
            }
            23 -> {
                val provider = p1 as LayoutResult
                // The receiver string's length sets how many character indices get a position and
                // a height.
                val length = (receiver as String).length
                val glyphs = captured as GlyphState
                var i = 0
                while (i < length) {
                    val paragraphs = provider.paragraphs
                    val box = paragraphs.boundingBox(i)
                    val width = box.right - box.left
                    val half = 2f
                    // Centre x is the character's horizontal position plus half its box width,
                    // later divided by the paragraph width. Example: position 40, width 10 and
                    // paragraph width 200 give 45/200 = 0.225.
                    val centerX = paragraphs.horizontalPosition(i, true) + width / half
                    val line = paragraphs.lineForOffset(i)
                    // vertical centre of the line: heights of all lines above plus half of this one
                    var centerY = 0.0f
                    if (line >= 0) {
                        var row = 0
                        while (true) {
                            var height = paragraphs.lineHeight(row)
                            if (row == line) height /= half
                            centerY += height
                            if (row == line) break
                            row++
                        }
                    }
                    // Both positions and heights must already be allocated; a null value throws
                    // here.
                    val positions = glyphs.positions!!
                    positions.set(i, PointValue(ShapeOutline.packOffset(centerX / paragraphs.width, centerY / paragraphs.height)))
                    val heights = glyphs.heights!!
                    heights.set(i, paragraphs.lineHeight(line))
                    i++
                }
                // One fresh object is offered after every index is written, so each layout signals
                // a single update.
                glyphs.updates.offer(Any())
                Unit
            }
            24 -> {
                (receiver as RequestHolder).requests.remove(captured as PendingRequest)
                Unit
            }
            25 -> {
                val source = (p1 as VelocityValue).packed
                val animation = captured as DragNode
                // Negates the delta when reverseDirection is set. Example: (3, -7) reversed
                // becomes (-3, 7).
                val scrollDelta = Offsets.times(if (animation.reverseDirection) -1.0f else 1.0f, source)
                val axis = animation.orientation
                // Vertical uses the low 32 bits (y) and any other axis uses the high 32 bits (x).
                // In the example above, vertical gives an amount of 7.
                val amount = Float.fromBits((if (axis == Axis.Vertical) scrollDelta and 0xFFFFFFFFL else scrollDelta shr 32).toInt())
                val metrics = receiver as DeltaTarget
                // Mode 0 maps the amount and applies it to the slider track. Every other mode
                // passes the raw amount to the fling handler.
                when (metrics.mode) {
                    0 -> {
                        val finish = metrics.target as ValueMapper
                        SliderTrack.apply(finish.track as SliderTrack, finish.map(amount))
                    }
                    else -> {
                        (metrics.target as FlingHandler).onDelta.invoke(amount)
                    }
                }
                Unit
            }
            26 -> {
                val velocity = (p1 as VelocityValue).packed
                // The velocity goes through copyMasked with 0.0f and selector 1 for horizontal,
                // and selector 2 for any other orientation. The result is then dispatched with 1.
                val paint = if ((captured as ScrollConfig).orientation == Axis.Horizontal) {
                    Offsets.copyMasked(0.0f, 1, velocity)
                } else {
                    Offsets.copyMasked(0.0f, 2, velocity)
                }
                (receiver as ScrollDispatcher).dispatch(1, paint)
                Unit
            }
            27 -> {
                val line = receiver as DeltaAccumulator
                // The pending delta is read and cleared before the callback runs, so any delta
                // added during the callback is kept for the next call.
                val offset = line.pendingDelta
                line.pendingDelta = 0.0f
                (captured as (Any?) -> Any?).invoke(offset)
                Unit
            }
            28 -> {
                // Divides the low 32 bits of the packed size by the density and rounds. Example:
                // 300 px at density 2.0 gives 150.
                val rounded = MathUtils.roundToInt((p1 as PixelSize).packed.and(0xFFFFFFFFL).toInt() / (captured as ScreenDensity).density())
                (receiver as (Any?) -> Any?).invoke(rounded)
                Unit
            }
            else -> {
                // Builds an answer event from the captured question's id and the answer text, then
                // passes it to the receiver callback.
                val answer = p1 as String
                val answered = UserAnsweredAQuestion((captured as OnboardingQuestion).id, answer)
                (receiver as (Any?) -> Any?).invoke(answered)
                Unit
            }
        }
    }
}
