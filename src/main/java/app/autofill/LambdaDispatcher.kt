/*
 * Implements a one-argument function object whose invoke switches on tag to one of 29 numbered
 * bodies (0 to 28) plus a fallback for any other tag. Each body casts p1 and captured to the types
 * it expects, so pairing a tag with the wrong captured type fails with ClassCastException on the
 * first invoke, not at construction. The bodies are unrelated: semantics and layer callbacks, a
 * one-time heat-map reveal animation, reflection filters over methods, clamped color building,
 * data-store teardown and a tree walk. Tag 22 builds another dispatcher with the same tag to
 * recurse.
 */
package app.autofill

import B0.L_2
import B0.M_2
import F.k0_2
import T0.H_2
import android.adservices.measurement.MeasurementManager
import android.content.Context
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import app.ui.callbacks.m4_2
import java.lang.reflect.Method
import java.util.Arrays
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import t.A0_2
import t.E0_2
import app.datastore.N_2
import app.datastore.Y

/**
 * Single-argument function whose body is chosen by [tag]; [captured] is the object that body works on.
 */
class LambdaDispatcher(
    @JvmField val captured: Any?,
    @JvmField val tag: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (tag) {
            0 -> {
                // Tag 0 forwards p1 and the a of the captured h_2 to w_2.f and returns Unit.
                w_2.f(p1 as y_2, (captured as h_2).a)
                Unit
            }
            1 -> {
                // Tag 1 appends the captured k0_2's current value to the list and returns true.
                // The cast fails if that value is not a Float.
                val list = p1 as MutableList<Any?>
                val k0 = captured as k0_2
                list.add(k0.invoke() as Float)
                true
            }
            2 -> {
                p1 as b4.a_2
                val g = captured as f4.g
                // For example, bounds.left -40, viewport.a 10 and g.g.a 300 give minX 50 and maxX
                // 350. The vertical range comes straight from viewport b and d.
                val bounds = g.f.b.e
                val viewport = g.l
                val minX = abs(bounds.left) + viewport.a
                val maxX = abs(bounds.left) + viewport.a + g.g.a
                val minY = viewport.b
                val maxY = viewport.d
                // Rows with at least one cell inside the visible area
                val intersecting = g.c.filter { row ->
                    row.any { cell ->
                        val cellBounds = cell.b
                        // The expression maxX - minX + minX equals maxX. A cell counts when its
                        // span from a to a + e() overlaps minX..maxX and its span from b to b +
                        // d() overlaps minY..maxY. The comparisons are strict, so a cell that only
                        // touches an edge is excluded.
                        cellBounds.a < maxX - minX + minX &&
                            cellBounds.e() + cellBounds.a > minX &&
                            cellBounds.b < maxY - minY + minY &&
                            cellBounds.d() + cellBounds.b > minY
                    }
                }

                // g.a is a once-only latch. It is set even when props is null, so later calls
                // never start the animation.
                if (intersecting.isNotEmpty() && !g.a) {
                    g.a = true
                    val props = g.e
                    if (props != null) {
                        val data = intersecting.toTypedArray()
                        val heatMapView = g.i
                        // Integer division picks the middle row and the middle cell of that row.
                        // For example, 5 rows with 4 cells in row 2 give the pivot (2, 2).
                        val mRow = data.size / 2
                        val mCol = data[mRow].size / 2
                        val pivot = i4.g(mRow, mCol, 0)

                        // Each cell keeps its distance from the middle cell
                        val rowCount = data.size
                        // The column count comes from the first row and is used for every row.
                        val colCount = data[0].size
                        val indexes = ArrayList<i4.g>()
                        for (row in 0 until rowCount) {
                            for (col in 0 until colCount) {
                                // This is a Manhattan distance. Cell (0, 0) with pivot (2, 2) gets
                                // distance 4.
                                val distance = abs(col - pivot.b) + abs(row - pivot.a)
                                indexes.add(i4.g(row, col, distance))
                            }
                        }

                        if (indexes.size > 1) {
                            // A list of one entry needs no sort. The linked map below groups
                            // distances in the order they first appear, so group order follows
                            // this sort.
                            Hb.t_2.s0(indexes, Ga.x_2(5))
                        }

                        val groups = indexes.groupByTo(linkedMapOf()) {
                            it.c
                        }

                        val colorStops = Array(data.size) { i -> Array(data[i].size) { Gb.l_2(0f, 0f) } }
                        val colorStyles = Array(data.size) { i -> Array(data[i].size) { Gb.l_2(0f, 0f) } }

                        var endTime = props.b
                        var elapsed = 0L

                        colorStops[0][0] = Gb.l_2(0f, endTime.toFloat())

                        // Cells at the same distance share one time window
                        for (entry in groups.entries) {
                            // Each group moves the window forward by props.d. With props.b 100 and
                            // props.d 50, the first group gets (50, 150) and the second (100,
                            // 200). endTime ends at props.b plus d times the number of groups.
                            val step = props.d
                            elapsed += step
                            val groupEnd = props.b + elapsed
                            endTime += step

                            for (index in entry.value) {
                                colorStyles[index.a][index.b] = Gb.l_2(0f, 1f)
                                colorStops[index.a][index.b] = Gb.l_2(elapsed.toFloat(), groupEnd.toFloat())
                            }
                        }

                        val groupSet = Hb.q_2.r0(groups.values)

                        val staticCallback = props.c
                        val onEnd = D7.g(17, props, data)
                        val dynamicCallback = a4.b_2(props, groupSet, colorStops, colorStyles, data)

                        heatMapView.b(
                            a4.a_2(
                                endTime,
                                staticCallback,
                                onEnd,
                                null,
                                dynamicCallback,
                                19
                            )
                        )
                    }
                }
                Unit
            }
            3 -> {
                p1 as String
                ((captured as P3.l_2).c as AtomicInteger).getAndIncrement()
            }
            4 -> {
                p1 as lc.d_2
                // Tag 4 gives false unless h() is 1. Otherwise it checks the signature derived
                // from the descriptor against the key set of kc.d_2.j.
                if (p1.h() == 1) {
                    val descriptor = p1.m_3() as lc.f_2
                    val signature = Mc.d_2.g(descriptor)
                    kc.d_2.j.containsKey(signature)
                } else {
                    false
                }
            }
            5 -> {
                val module = p1 as lc.y_2
                module.l().h((captured as ic.h_2).t())
            }
            6 -> {
                p1 as h2.a_2
                val c = captured as n2.e
                // Tag 6 only submits the work to the executor from c.d(), so invoke returns before
                // that work runs.
                c.d().execute(n2.a_2(c, p1, 0))
                Unit
            }
            7 -> {
                p1 as Context
                val context = captured as Context
                // Tag 7 ignores p1 and builds from the captured context.
                val manager = MeasurementManager.get(context)
                n3.b_2(manager)
            }
            8 -> {
                p1 as Jc.c_2
                val module = captured as oc.y_2
                val storageManager = module.d
                oc.v_2(module, p1, storageManager)
            }
            // Tags 9 to 11 render an element with toString, except the captured object itself,
            // which becomes "(this)". This keeps a container that holds itself from recursing
            // without end.
            9 -> if (p1 !== captured) p1.toString() else "(this)"
            10 -> if (p1 !== captured) p1.toString() else "(this)"
            11 -> if (p1 !== captured) p1.toString() else "(this)"
            12 -> {
                val method = p1 as Method
                var result = false
                // Tag 12 rejects synthetic methods. For enum classes it also rejects the
                // no-argument values and valueOf(String), so a valueOf(int) would still pass.
                if (!method.isSynthetic) {
                    if ((captured as rc.n_2).a.isEnum) {
                        val name = method.name
                        // Skips the generated values() and valueOf(String) of enums
                        val isEnumMember = if (name == "values") {
                            method.parameterTypes.isEmpty()
                        } else if (name == "valueOf") {
                            Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))
                        } else {
                            false
                        }
                        if (!isEnumMember) {
                            result = true
                        }
                    } else {
                        result = true
                    }
                }
                result
            }
            // Tag 13 is an equality test against the captured object.
            13 -> p1 == captured
            14 -> {
                p1 as t.r_2
                val colorSpace = captured as C0.c_2
                var r = p1.b
                // Tag 14 clamps r and alpha into 0 to 1, and g and b into -0.5 to 0.5. The color
                // is built in the C0.d_2.x space and then converted to the captured space. For
                // example, g of 0.7 becomes 0.5.
                if (r < 0.0F) {
                    r = 0.0F
                } else {
                    if (r > 1.0F) {
                        r = 1.0F
                    }
                }

                var g = p1.c
                if (g < -0.5F) {
                    g = -0.5F
                } else {
                    if (g > 0.5F) {
                        g = 0.5F
                    }
                }

                var b = p1.d
                if (b < -0.5F) {
                    b = -0.5F
                } else {
                    if (b > 0.5F) {
                        b = 0.5F
                    }
                }

                var a = p1.a
                if (a < 0.0F) {
                    a = 0.0F
                } else {
                    if (a > 1.0F) {
                        a = 1.0F
                    }
                }

                val rgb = L_2.b(r, g, b, a, C0.d_2.x)
                val color = B0.u_2.b(rgb, colorSpace)
                B0.u_2(color)
            }
            // Tag 15 is true when p1 differs from the current value of state d.
            15 -> p1 != (captured as E0_2).d.value
            16 -> {
                p1 as M_2
                val a0 = captured as A0_2
                // Tag 16 copies the current value of state u, as a Float, into p1.b.
                p1.b((a0.u.value as Number).toFloat())
                Unit
            }
            17 -> {
                p1 as r1.c_2
                val layoutNode = captured as H_2
                layoutNode.b0(p1)
                Unit
            }
            18 -> {
                p1 as Throwable?
                val dataStore = captured as N_2
                // Tag 18 first publishes a non-null cause to h as a Y. The lazy j is closed only
                // if something already created it, so teardown never creates it.
                if (p1 != null) {
                    dataStore.h.J(Y(p1))
                }
                if (dataStore.j.isInitialized()) {
                    (dataStore.j.value as u2.k0_2).close()
                }
                Unit
            }
            19 -> {
                p1 as lc.d_2
                // Tag 19 ignores p1 and looks up a key derived from the captured oc.J_2.
                uc.F_2.i.containsKey(Ub.a_2.n(captured as oc.J_2))
            }
            20 -> {
                p1 as Jc.c_2
                val analysisResult = captured as P3.e
                // Entry for the package itself or its parent with the shortest remaining path
                (analysisResult.a as Map<*, *>).filter { entry ->
                    val key = entry.key as Jc.c_2
                    // Tag 20 compares p1's parent e() only when d() is false. If no entry matches,
                    // takeIf yields null, so the result is null.
                    p1 == key || (if (p1.d()) null else p1.e()) == key
                }.takeIf { map ->
                    map.isNotEmpty()
                }?.minByOrNull { V4.g.C(it.key as Jc.c_2, p1).b().length }?.value
            }
            21 -> {
                p1 as Throwable?
                (captured as P5.b_2).cancel(false)
                Unit
            }
            22 -> {
                val node = p1 as x0.e
                // Tag 22 skips a node's whole subtree when a.y is false. Otherwise the child in A
                // is handled first, and the walk goes below it only if that call continues. A and
                // z are cleared only after their subtree is done.
                if (!node.a.y) {
                    T0.E0_2.SkipSubtreeAndContinueTraversal
                } else {
                    val child = node.A
                    if (child != null) {
                        val visitor = LambdaDispatcher(captured as h6.k, 22)
                        if (visitor.invoke(child) == T0.E0_2.ContinueTraversal) {
                            T0.f_2.C(child, visitor)
                        }
                    }
                    node.A = null
                    node.z = null
                    T0.E0_2.ContinueTraversal
                }
            }
            23 -> {
                p1 as M_2
                val transform = captured as C1.k
                // The pivot is set when either coordinate is present, and a missing one defaults
                // to 0.5. For example, d 0.2 with e NaN gives (0.2, 0.5). Every NaN field further
                // down leaves its property unchanged.
                if (!transform.d.isNaN() || !transform.e.isNaN()) {
                    p1.v(
                        L_2.k(
                            if (transform.d.isNaN()) 0.5f else transform.d,
                            if (transform.e.isNaN()) 0.5f else transform.e
                        )
                    )
                }
                if (!transform.f.isNaN()) {
                    p1.f(transform.f)
                }
                if (!transform.g.isNaN()) {
                    p1.g(transform.g)
                }
                if (!transform.h.isNaN()) {
                    p1.i(transform.h)
                }
                if (!transform.i.isNaN()) {
                    p1.y(transform.i)
                }
                if (!transform.j.isNaN()) {
                    p1.z(transform.j)
                }
                if (!transform.k.isNaN()) {
                    p1.o(transform.k)
                }
                if (!transform.l.isNaN() || !transform.m.isNaN()) {
                    // If only one scale value is set, the other defaults to 1.
                    p1.l(if (transform.l.isNaN()) 1.0f else transform.l)
                    p1.n(if (transform.m.isNaN()) 1.0f else transform.m)
                }
                if (!transform.n.isNaN()) {
                    p1.b(transform.n)
                }
                Unit
            }
            24 -> {
                p1 as rc.d_2
                val context = captured as xc.c_2
                vc.c_2.b(context.a, p1, context.c)
            }
            25 -> {
                p1 as rc.B_2
                val resolver = captured as i3.i_2
                // A p1 missing from the map returns null. Otherwise the position is offset from
                // resolver.a, so an a of 2 and an index of 1 give 3.
                val indexedPart = (resolver.d as LinkedHashMap<*, *>)[p1] as Int?
                indexedPart?.let { index ->
                    val outerContext = resolver.b as Cc.c_2
                    val components = outerContext.c as xc.a_2
                    val lazyQualifiers = outerContext.e_2
                    val innerContext = Cc.c_2(components, resolver, lazyQualifiers as Gb.i_2<*>)
                    val owner = resolver.c as lc.l_2
                    val annotatedContext = fd.d_2.l(innerContext, owner.annotations)
                    val position = resolver.a + index
                    yc.D_2(annotatedContext, p1, position, owner)
                }
            }
            26 -> {
                p1 as T0.J_2
                val block = captured as m4_2
                // Tag 26 runs the block on p1, then always calls p1.b() afterwards.
                block.invoke(p1)
                p1.b()
                Unit
            }
            27 -> {
                p1 as M_2
                captured as ShadowGraphicsLayerElement
                // Tag 27 scales the first captured value by p1.a() at the time of the call. The
                // other values are copied as they are.
                p1.o(captured.a * p1.a())
                p1.r(captured.b)
                p1.d(captured.c)
                p1.c(captured.d)
                p1.t(captured.e)
                Unit
            }
            28 -> {
                p1 as rc.w_2
                var result = false
                // Tag 28 requires the captured predicate to accept p1 first. On interfaces it
                // rejects toString() and hashCode() with no parameters, and equals whose single
                // parameter is the class java.lang.Object.
                if (((captured as yc.a_2).b as (Any?) -> Any?).invoke(p1) as Boolean) {
                    val javaMethod = p1.b() as Method
                    // toString(), hashCode() and equals(Object) declared on an interface are skipped
                    val isObjectMethod = if (javaMethod.declaringClass.isInterface) {
                        when (p1.c().b()) {
                            "toString" -> p1.g().isEmpty()
                            "equals" -> {
                                val parameter = Hb.p_2.c1(p1.g()) as rc.C_2?
                                val classType = parameter?.a as? rc.p_2
                                if (classType == null) {
                                    false
                                } else {
                                    val type = classType.b
                                    type is rc.n_2 && type.c().b() == "java.lang.Object"
                                }
                            }
                            "hashCode" -> p1.g().isEmpty()
                            else -> false
                        }
                    } else {
                        false
                    }
                    if (!isObjectMethod) {
                        result = true
                    }
                }
                result
            }
            else -> {
                // Every tag outside 0 to 28 lands here.
                p1 as bd.f_2
                val i = captured as yc.i_2
                yc.n_2(i.u, i, i.s, i.t != null, i.B)
            }
        }
    }
}
