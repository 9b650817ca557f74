/*
 * A FlowCollector that does one of several jobs picked by its kind code. It casts the emitted
 * value, target and extra to whatever that kind expects, so a mismatch surfaces as a
 * ClassCastException on the first emit. Kinds 0, 5 and 6 fold interaction streams into state: a
 * bitmask, a focused flag and a pressed flag. Kind 4 feeds ripples and a state layer on a ripple
 * node, kind 2 animates an Offset and kind 1 forwards events to a sink. Kinds 3, 7, 8 and the
 * fallback wrap another collector: they map preferences to a setting, record downstream failures,
 * stop on a failed predicate, or run an action first.
 */
package app.core

import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import common.EventContext
import events.Event
import events.EventSink
import flowinternal.AbortFlowException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import material.FocusedStateNode
import material.PressedStateNode
import nodes.invalidateDraw
import nodes.invalidateNode
import prefs.Preferences
import ripple.DefaultTweenSpec
import ripple.RippleNode
import settings.SettingKeys
import settings.StoredSetting
import statelayer.StateLayer

/**
 * Flow collector whose work is chosen by [kind]; [target] and [extra] hold the objects each kind acts on.
 */
class StateCollector(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : FlowCollector<Any?> {

    /** Runs [action] on every value, then passes the value on to [collector]. */
    constructor(collector: FlowCollector<Any?>, action: suspend (Any?) -> Unit) : this(9, collector, action)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val effect = value as Interaction
                val interactions = target as MutableObjectList<Interaction>
                // Start interactions are kept in the list, and each end interaction removes the
                // start it refers to. An end whose start is absent leaves the list unchanged.
                if (effect is HoverInteraction.Enter || effect is FocusInteraction.Focus || effect is PressInteraction.Press) {
                    interactions.add(effect)
                } else {
                    when (effect) {
                        is HoverInteraction.Exit -> interactions.remove(effect.enter)
                        is FocusInteraction.Unfocus -> interactions.remove(effect.focus)
                        is PressInteraction.Release -> interactions.remove(effect.press)
                        is PressInteraction.Cancel -> interactions.remove(effect.press)
                    }
                }

                // Bit flags of the active interactions: 1 focused, 2 hovered, 4 pressed.
                var mask = 0
                // The mask is rebuilt from the whole list rather than toggled, so a bit stays set
                // while any matching interaction is active. Hovering plus two presses gives 2 | 4
                // = 6 until both presses end.
                interactions.forEach {
                    when (it) {
                        is HoverInteraction.Enter -> mask = mask or 2
                        is FocusInteraction.Focus -> mask = mask or 1
                        is PressInteraction.Press -> mask = mask or 4
                    }
                }
                val holder = extra as InteractionStateHolder
                // The mask is written on every emit, even when the interaction changed nothing.
                holder.state.intValue = mask
            }

            1 -> {
                val event = value as Event
                val context = extra as EventContext
                (target as EventSink).deliver(context, event)
            }

            2 -> {
                val topPadding = value as Offset
                val animatable = target as Animatable<Offset, AnimationVector2D>
                // Only a change in y between two specified offsets animates. The first offset, an
                // unspecified one, or a change in x alone jumps straight to the value. The
                // animation is launched in extra's scope, so emit returns at once, while a snap
                // suspends the collector until it is applied.
                if (animatable.value.isSpecified && topPadding.isSpecified && animatable.value.y != topPadding.y) {
                    (extra as CoroutineScope).launch { animatable.animateTo(topPadding) }
                } else {
                    animatable.snapTo(topPadding)
                }
            }

            3 -> {
                val preferences = value as Preferences
                // A missing key yields StoredSetting(null); a stored value of another type fails
                // the String cast.
                val storedValue = preferences[SettingKeys.storedValue] as String?
                (target as FlowCollector<Any?>).emit(StoredSetting(storedValue))
            }

            4 -> {
                val effect = value as Interaction
                val rippleNode = target as RippleNode
                if (effect is PressInteraction) {
                    // Presses become ripples at once when the node knows its size and otherwise
                    // wait in pendingInteractions. They never touch the state layer.
                    if (rippleNode.hasValidSize) rippleNode.addRipple(effect) else rippleNode.pendingInteractions.add(effect)
                    return
                }
                // The state layer is created on the first non-press interaction. It takes its tint
                // from bounded and its alpha source from rippleAlpha, and the node's draw is
                // invalidated.
                val st = rippleNode.stateLayer ?: run {
                    val drawable = rippleNode.rippleAlpha
                    val tint = rippleNode.bounded
                    val created = StateLayer()
                    created.tint = tint
                    created.drawable = drawable
                    created.icon = Animatable(0f)
                    created.pulseEffects = ArrayList()
                    invalidateDraw(rippleNode)
                    rippleNode.stateLayer = created
                    created
                }
                val isHover = effect is HoverInteraction.Enter
                // pulseEffects keeps active interactions in arrival order. Interaction types not
                // listed here leave both the list and the animation alone.
                when (effect) {
                    is HoverInteraction.Enter -> st.pulseEffects.add(effect)
                    is HoverInteraction.Exit -> st.pulseEffects.remove(effect.enter)
                    is FocusInteraction.Focus -> st.pulseEffects.add(effect)
                    is FocusInteraction.Unfocus -> st.pulseEffects.remove(effect.focus)
                    is DragInteraction.Start -> st.pulseEffects.add(effect)
                    is DragInteraction.Stop -> st.pulseEffects.remove(effect.start)
                    is DragInteraction.Cancel -> st.pulseEffects.remove(effect.start)
                    else -> return
                }

                // The most recent active interaction decides what the layer shows; st.act holds
                // the one last animated toward.
                val newEffect = st.pulseEffects.lastOrNull()

                // Nothing animates when the top entry is unchanged, for example when an older
                // hover ends while a newer focus is still active.
                if (st.act != newEffect) {
                    val scope = extra as CoroutineScope
                    if (newEffect != null) {
                        val alpha = st.drawable.invoke()
                        // The target alpha is chosen by the type of the interaction just emitted
                        // and read from the object that drawable returns.
                        val targetAlpha = if (isHover) {
                            alpha.pending_amp
                        } else if (effect is FocusInteraction.Focus) {
                            alpha.checking_amp
                        } else if (effect is DragInteraction.Start) {
                            alpha.reset_amp
                        } else {
                            0f
                        }

                        val animationSpec: TweenSpec<Float> = when (newEffect) {
                            is HoverInteraction.Enter -> DefaultTweenSpec
                            is FocusInteraction.Focus -> TweenSpec(durationMillis = 45, easing = LinearEasing)
                            is DragInteraction.Start -> TweenSpec(durationMillis = 45, easing = LinearEasing)
                            else -> DefaultTweenSpec
                        }

                        // The animation runs in extra's scope, so emit does not wait. A later
                        // animateTo on the same Animatable cancels one that is still running.
                        scope.launch { st.icon.animateTo(targetAlpha, animationSpec) }
                    } else {
                        // With nothing left active, the fade-out spec depends on the interaction
                        // that was showing: 150 ms linear after a drag, DefaultTweenSpec
                        // otherwise.
                        val animationSpec: TweenSpec<Float> = when (st.act) {
                            is HoverInteraction.Enter -> DefaultTweenSpec
                            is FocusInteraction.Focus -> DefaultTweenSpec
                            is DragInteraction.Start -> TweenSpec(durationMillis = 150, easing = LinearEasing)
                            else -> DefaultTweenSpec
                        }

                        scope.launch { st.icon.animateTo(0f, animationSpec) }
                    }
                    st.act = newEffect
                }
            }

            5 -> {
                val effect = value as Interaction
                val list = target as ArrayList<Interaction>
                if (effect is FocusInteraction.Focus) {
                    list.add(effect)
                } else if (effect is FocusInteraction.Unfocus) {
                    list.remove(effect.focus)
                }
                // The node counts as focused while any Focus lacks its Unfocus; onFocusChanged
                // runs only when that flag flips.
                val focused = !list.isEmpty()
                val node = extra as FocusedStateNode
                if (focused != node.isFocused) {
                    node.isFocused = focused
                    node.onFocusChanged()
                }
            }

            6 -> {
                val effect = value as Interaction
                val counter = target as Ref.IntRef
                // A counter lets overlapping presses nest: two presses and one release leave 1, so
                // the node stays pressed.
                if (effect is PressInteraction.Press) counter.element++
                else if (effect is PressInteraction.Release) counter.element--
                else if (effect is PressInteraction.Cancel) counter.element--
                val pressed = counter.element > 0
                val node = extra as PressedStateNode
                // The node is invalidated only when the pressed flag actually changes.
                if (node.isPressed != pressed) {
                    node.isPressed = pressed
                    invalidateNode(node)
                }
            }

            7 -> {
                try {
                    (target as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    // Remember the failure as coming from downstream before rethrowing it.
                    (extra as Ref.ObjectRef<Throwable?>).element = e
                    throw e
                }
            }

            8 -> {
                // Values pass downstream while the predicate holds. The first value that fails it
                // is not passed on; instead an exception tagged with this collector ends the
                // collection.
                if ((target as suspend (Any?) -> Boolean)(value)) {
                    (extra as FlowCollector<Any?>).emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }

            else -> {
                (extra as suspend (Any?) -> Unit)(value)
                (target as FlowCollector<Any?>).emit(value)
            }
        }
    }
}
