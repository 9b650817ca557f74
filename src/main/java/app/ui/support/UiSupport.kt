/*
 * Gathers stateless helpers for the UI layer in one companion: vector icons built on first use and
 * cached in companion fields, a fixed catalogue of habit units, content-resolver lookups that read
 * one column of the first row, accessibility collection details derived from sibling positions, a
 * recursive conversion of layout element trees into node descriptions, bundle packing, and several
 * UI-building functions driven by a composer and a change mask. The data paths are linked:
 * canWrite relies on queryForString and queryForLong, both collection-info methods call
 * isSpreadWide, and toLayoutNode calls toDimensionType and the two alignment converters. The
 * UI-building functions each compute a dirty mask from their arguments, forward a reshaped mask to
 * the call they wrap, and finally register a restart lambda that calls the same function again
 * with bit 0 of changed set.
 */
package app.ui.support

import H2.D0_2
import H2.R0_2
import H2.u0_2
import H2.z0_2

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import android.widget.TextView

import app.ui.callbacks.r5_2

import app.habit.editor.HabitUnit
import app.habit.editor.HabitUnitCategory

import java.io.Serializable

import kotlin.reflect.KClass

import t.T0_2

/**
 * Instances only supply the two abstract members; every helper lives in the companion and needs no
 * instance.
 */
abstract class UiSupport {

    /**
     * Subclasses pair this test with resolveValue over the same value type; no code in this class
     * calls either member.
     */
    abstract fun matches(value: S0.h_2): Boolean

    /**
     * Returns null-capable results, so callers must accept a null even when matches returned true.
     */
    abstract fun resolveValue(value: S0.h_2): Any?

    companion object {
        // Marked volatile so a write made on one thread becomes visible to readers on other
        // threads; no code in this class touches it.
        @JvmField @Volatile var primarySpec: H.w_2? = null

        // Volatile for the same cross-thread visibility as primarySpec; also not read or written
        // by any code in this class.
        @JvmField @Volatile var secondarySpec: H.w_2? = null

        // Lazily built vector icons.
        @JvmField var _earIcon: H0.f_2? = null
        // Backing cache for barbellIcon; null until that getter first runs, then holds the built
        // instance.
        @JvmField var _barbellIcon: H0.f_2? = null
        // Backing cache for camperIcon; written once by its getter and returned on every later
        // access.
        @JvmField var _camperIcon: H0.f_2? = null
        @JvmField var _coinIcon: H0.f_2? = null
        @JvmField var _pendingIcon: H0.f_2? = null
        @JvmField var _checkCircleIcon: H0.f_2? = null
        @JvmField var _extraIcon: H0.f_2? = null
        @JvmField var _spareIcon: H0.f_2? = null

        /** Resolves the class a serial descriptor was captured for, unwrapping nullable descriptors. */
        @JvmStatic
        fun Fd.g.descriptorKClass(): KClass<*>? {
            // A captured descriptor carries its class in field b, which is returned directly.
            if (this is Fd.b_2) {
                return this.b
            }
            // A wrapping descriptor is unwrapped one level per call through its field a, so a
            // chain of wrappers resolves to the innermost captured class.
            if (this is Hd.k0_2) {
                return this.a.descriptorKClass()
            }
            // Any other descriptor kind yields null instead of throwing, so callers must handle a
            // missing class.
            return null
        }

        // Builds the outlined check-circle icon on first access and returns the cached instance
        // afterwards.
        @JvmStatic
        val checkCircleIcon: H0.f_2
            get() {
                // Reading the field into a local first means the null check and the return see the
                // same value.
                val cached = _checkCircleIcon
                if (cached != null) {
                    return cached
                }
                // The name string and the four 24.0f values are fixed, so every build of this icon
                // is identical and caching one instance is enough.
                val builder = H0.e("Outlined.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultFillType = H0.I_2.a
                val fill = B0.T_2(B0.u_2.b)
                val path = b0.a_2.f(12.0f, 2.0f)
                path.f(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                path.p(4.48f, 10.0f, 10.0f, 10.0f)
                path.p(10.0f, -4.48f, 10.0f, -10.0f)
                path.o(17.52f, 2.0f, 12.0f, 2.0f)
                path.e()
                path.l(12.0f, 20.0f)
                path.g(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                path.p(3.59f, -8.0f, 8.0f, -8.0f)
                path.p(8.0f, 3.59f, 8.0f, 8.0f)
                path.p(-3.59f, 8.0f, -8.0f, 8.0f)
                path.e()
                path.l(16.59f, 7.58f)
                path.j(10.0f, 14.17f)
                path.k(-2.59f, -2.58f)
                path.j(6.0f, 13.0f)
                b0.a_2.s(path, 4.0f, 4.0f, 8.0f, -8.0f)
                // The whole path, including both closing e() calls, is added as one part with a
                // fill value and no stroke value.
                H0.e.a(builder, path.b, 0, fill, null, 1.0f, 0, 2, 1.0f)
                // The built value is stored before returning, so the second call takes the early
                // return above.
                return builder.b().also { _checkCircleIcon = it }
            }

        // Returns the cached ear icon if present; otherwise builds it from three parts and caches
        // it.
        @JvmStatic
        val earIcon: H0.f_2
            get() {
                val cached = _earIcon
                if (cached != null) {
                    return cached
                }
                // Same argument shape as the check-circle icon except for the name and the last
                // integer.
                val builder = H0.e("Ear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                // The background part opens every icon built from lists in this class the same
                // way: the same three entries, the same A4.a_2.o call and closing H0.k.c entry.
                val background = ArrayList<Any>(32)
                background.add(H0.o_2(0.0f, 0.0f))
                background.add(H0.u_2(24.0f))
                background.add(H0.A_2(24.0f))
                A4.a_2.o(0.0f, background)
                background.add(H0.k.c)
                // The background is added with both the fill and stroke arguments null, unlike the
                // later parts, which each pass a stroke value.
                H0.e.a(builder, background, 0, null, null, 2.0f, 1, 1, 1.0f)
                // Each part creates its own stroke value from the same constant rather than
                // sharing one instance across parts.
                val outerStroke = B0.T_2(B0.L_2.e(4278190080L))
                val outer = ArrayList<Any>(32)
                outer.add(H0.o_2(6.0f, 10.0f))
                outer.add(H0.s_2(7.0f, 7.0f, 0.0f, true, true, 13.0f, 3.6f))
                outer.add(H0.s_2(10.0f, 10.0f, 0.0f, false, true, -2.0f, 2.0f))
                outer.add(H0.s_2(8.0f, 8.0f, 0.0f, false, false, -2.0f, 3.0f))
                outer.add(H0.s_2(4.5f, 4.5f, 0.0f, false, true, -6.8f, 1.4f))
                H0.e.a(builder, outer, 0, null, outerStroke, 2.0f, 1, 1, 1.0f)
                val innerStroke = B0.T_2(B0.L_2.e(4278190080L))
                val inner = ArrayList<Any>(32)
                // The inner part starts at (10, 10) and consists of a single arc entry after its
                // starting point.
                inner.add(H0.o_2(10.0f, 10.0f))
                inner.add(H0.s_2(3.0f, 3.0f, 0.0f, true, true, 5.0f, 2.2f))
                H0.e.a(builder, inner, 0, null, innerStroke, 2.0f, 1, 1, 1.0f)
                // Caches the result so later reads of earIcon skip all of the list building above.
                return builder.b().also { _earIcon = it }
            }

        // Returns the cached barbell icon or builds it from a background plus seven stroked parts.
        @JvmStatic
        val barbellIcon: H0.f_2
            get() {
                val cached = _barbellIcon
                if (cached != null) {
                    return cached
                }
                val builder = H0.e("Barbell", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                val background = ArrayList<Any>(32)
                background.add(H0.o_2(0.0f, 0.0f))
                background.add(H0.u_2(24.0f))
                background.add(H0.A_2(24.0f))
                A4.a_2.o(0.0f, background)
                background.add(H0.k.c)
                H0.e.a(builder, background, 0, null, null, 2.0f, 1, 1, 1.0f)
                // The two end parts are single entries of equal length and opposite sign, starting
                // at 2 and 22 on the first axis.
                val leftEndStroke = B0.T_2(B0.L_2.e(4278190080L))
                val leftEnd = ArrayList<Any>(32)
                leftEnd.add(H0.o_2(2.0f, 12.0f))
                leftEnd.add(H0.u_2(1.0f))
                H0.e.a(builder, leftEnd, 0, null, leftEndStroke, 2.0f, 1, 1, 1.0f)
                val leftOuterPlateStroke = B0.T_2(B0.L_2.e(4278190080L))
                val leftOuterPlate = ArrayList<Any>(32)
                // The right outer plate further down uses the same steps with the signs of the
                // first-axis moves flipped and the arc sweep flag set to true.
                leftOuterPlate.add(H0.o_2(6.0f, 8.0f))
                leftOuterPlate.add(H0.u_2(-2.0f))
                leftOuterPlate.add(H0.s_2(1.0f, 1.0f, 0.0f, false, false, -1.0f, 1.0f))
                leftOuterPlate.add(H0.A_2(6.0f))
                leftOuterPlate.add(H0.s_2(1.0f, 1.0f, 0.0f, false, false, 1.0f, 1.0f))
                leftOuterPlate.add(H0.u_2(2.0f))
                H0.e.a(builder, leftOuterPlate, 0, null, leftOuterPlateStroke, 2.0f, 1, 1, 1.0f)
                val leftPlateStroke = B0.T_2(B0.L_2.e(4278190080L))
                // The plate parts are built with H0.g objects, and their b lists are what gets
                // added, while other parts use plain ArrayLists.
                val leftPlate = H0.g(0, 0.toByte())
                leftPlate.l(6.0f, 7.0f)
                leftPlate.u(10.0f)
                leftPlate.d(1.0f, 1.0f, false, false, 1.0f, 1.0f)
                leftPlate.i(1.0f)
                leftPlate.d(1.0f, 1.0f, false, false, 1.0f, -1.0f)
                leftPlate.u(-10.0f)
                leftPlate.d(1.0f, 1.0f, false, false, -1.0f, -1.0f)
                leftPlate.i(-1.0f)
                leftPlate.d(1.0f, 1.0f, false, false, -1.0f, 1.0f)
                leftPlate.e()
                H0.e.a(builder, leftPlate.b, 0, null, leftPlateStroke, 2.0f, 1, 1, 1.0f)
                val barStroke = B0.T_2(B0.L_2.e(4278190080L))
                val bar = ArrayList<Any>(32)
                bar.add(H0.o_2(9.0f, 12.0f))
                bar.add(H0.u_2(6.0f))
                H0.e.a(builder, bar, 0, null, barStroke, 2.0f, 1, 1, 1.0f)
                val rightPlateStroke = B0.T_2(B0.L_2.e(4278190080L))
                // Repeats the left plate's calls exactly except for the starting pair, (15, 7)
                // here against (6, 7), so both plates have the same shape.
                val rightPlate = H0.g(0, 0.toByte())
                rightPlate.l(15.0f, 7.0f)
                rightPlate.u(10.0f)
                rightPlate.d(1.0f, 1.0f, false, false, 1.0f, 1.0f)
                rightPlate.i(1.0f)
                rightPlate.d(1.0f, 1.0f, false, false, 1.0f, -1.0f)
                rightPlate.u(-10.0f)
                rightPlate.d(1.0f, 1.0f, false, false, -1.0f, -1.0f)
                rightPlate.i(-1.0f)
                rightPlate.d(1.0f, 1.0f, false, false, -1.0f, 1.0f)
                rightPlate.e()
                H0.e.a(builder, rightPlate.b, 0, null, rightPlateStroke, 2.0f, 1, 1, 1.0f)
                val rightOuterPlateStroke = B0.T_2(B0.L_2.e(4278190080L))
                val rightOuterPlate = ArrayList<Any>(32)
                rightOuterPlate.add(H0.o_2(18.0f, 8.0f))
                rightOuterPlate.add(H0.u_2(2.0f))
                rightOuterPlate.add(H0.s_2(1.0f, 1.0f, 0.0f, false, true, 1.0f, 1.0f))
                rightOuterPlate.add(H0.A_2(6.0f))
                rightOuterPlate.add(H0.s_2(1.0f, 1.0f, 0.0f, false, true, -1.0f, 1.0f))
                rightOuterPlate.add(H0.u_2(-2.0f))
                H0.e.a(builder, rightOuterPlate, 0, null, rightOuterPlateStroke, 2.0f, 1, 1, 1.0f)
                val rightEndStroke = B0.T_2(B0.L_2.e(4278190080L))
                val rightEnd = ArrayList<Any>(32)
                rightEnd.add(H0.o_2(22.0f, 12.0f))
                rightEnd.add(H0.u_2(-1.0f))
                H0.e.a(builder, rightEnd, 0, null, rightEndStroke, 2.0f, 1, 1, 1.0f)
                // Stores the barbell icon so it is built at most once per stored value.
                return builder.b().also { _barbellIcon = it }
            }

        // Returns the cached camper icon or builds it from a background and seven stroked parts.
        @JvmStatic
        val camperIcon: H0.f_2
            get() {
                val cached = _camperIcon
                if (cached != null) {
                    return cached
                }
                val builder = H0.e("Camper", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                val background = ArrayList<Any>(32)
                background.add(H0.o_2(0.0f, 0.0f))
                background.add(H0.u_2(24.0f))
                background.add(H0.A_2(24.0f))
                A4.a_2.o(0.0f, background)
                background.add(H0.k.c)
                H0.e.a(builder, background, 0, null, null, 2.0f, 1, 1, 1.0f)
                // The rear and front wheel parts differ only in their starting pair, (5, 18) and
                // (15, 18), so both wheels have the same shape.
                val rearWheelStroke = B0.T_2(B0.L_2.e(4278190080L))
                val rearWheel = ArrayList<Any>(32)
                rearWheel.add(H0.o_2(5.0f, 18.0f))
                rearWheel.add(H0.s_2(2.0f, 2.0f, 0.0f, true, false, 4.0f, 0.0f))
                rearWheel.add(H0.s_2(2.0f, 2.0f, 0.0f, false, false, -4.0f, 0.0f))
                H0.e.a(builder, rearWheel, 0, null, rearWheelStroke, 2.0f, 1, 1, 1.0f)
                val frontWheelStroke = B0.T_2(B0.L_2.e(4278190080L))
                val frontWheel = ArrayList<Any>(32)
                frontWheel.add(H0.o_2(15.0f, 18.0f))
                frontWheel.add(H0.s_2(2.0f, 2.0f, 0.0f, true, false, 4.0f, 0.0f))
                frontWheel.add(H0.s_2(2.0f, 2.0f, 0.0f, false, false, -4.0f, 0.0f))
                H0.e.a(builder, frontWheel, 0, null, frontWheelStroke, 2.0f, 1, 1, 1.0f)
                // The body part starts at the same point as the rear wheel, (5, 18), so the two
                // parts join there.
                val bodyStroke = B0.T_2(B0.L_2.e(4278190080L))
                val body = ArrayList<Any>(32)
                body.add(H0.o_2(5.0f, 18.0f))
                body.add(H0.u_2(-1.0f))
                body.add(H0.s_2(1.0f, 1.0f, 0.0f, false, true, -1.0f, -1.0f))
                body.add(H0.A_2(-11.0f))
                body.add(H0.s_2(2.0f, 2.0f, 0.0f, false, true, 2.0f, -2.0f))
                body.add(H0.u_2(12.0f))
                body.add(H0.s_2(4.0f, 4.0f, 0.0f, false, true, 4.0f, 4.0f))
                body.add(H0.u_2(-18.0f))
                H0.e.a(builder, body, 0, null, bodyStroke, 2.0f, 1, 1, 1.0f)
                val axleStroke = B0.T_2(B0.L_2.e(4278190080L))
                val axle = ArrayList<Any>(32)
                axle.add(H0.o_2(9.0f, 18.0f))
                axle.add(H0.u_2(6.0f))
                H0.e.a(builder, axle, 0, null, axleStroke, 2.0f, 1, 1, 1.0f)
                val frontStroke = B0.T_2(B0.L_2.e(4278190080L))
                val front = ArrayList<Any>(32)
                front.add(H0.o_2(19.0f, 18.0f))
                front.add(H0.u_2(1.0f))
                front.add(H0.s_2(1.0f, 1.0f, 0.0f, false, false, 1.0f, -1.0f))
                front.add(H0.A_2(-4.0f))
                // I2.d_2.l appends the final entry of the front part before the list is added.
                I2.d_2.l(-3.0f, -5.0f, front)
                H0.e.a(builder, front, 0, null, frontStroke, 2.0f, 1, 1, 1.0f)
                val beltStroke = B0.T_2(B0.L_2.e(4278190080L))
                val belt = ArrayList<Any>(32)
                belt.add(H0.o_2(21.0f, 13.0f))
                belt.add(H0.u_2(-7.0f))
                H0.e.a(builder, belt, 0, null, beltStroke, 2.0f, 1, 1, 1.0f)
                val doorStroke = B0.T_2(B0.L_2.e(4278190080L))
                val door = ArrayList<Any>(32)
                door.add(H0.o_2(14.0f, 8.0f))
                door.add(H0.A_2(10.0f))
                H0.e.a(builder, door, 0, null, doorStroke, 2.0f, 1, 1, 1.0f)
                // Caches the camper icon in its backing field before returning it.
                return builder.b().also { _camperIcon = it }
            }

        /** Provides a list of common habit units grouped by category. */
        @JvmStatic
        fun getUnitSuffixOptions(): List<*> {
            val unitsInit = d8.d_2.a
            // Builds a new list on every call, in five categories and sixteen units in all: an
            // untitled group (count, percentage), then units, time, length and volume. Each entry
            // pairs a resource-backed name with the suffix shown after a value, for example "km"
            // for kilometers or a double quote for inches.
            return L0.c_2.d0(
                arrayOf(
                    // No units category
                    HabitUnitCategory(
                        null,
                        L0.c_2.d0(
                            arrayOf(
                                HabitUnit(B9.d_2(R.string.unit_name_count), ""),
                                HabitUnit(B9.d_2(R.string.unit_name_percentage), "%"),
                            )
                        ),
                    ),
                    HabitUnitCategory(
                        B9.d_2(R.string.unit_category_units),
                        L0.c_2.d0(
                            arrayOf(
                                HabitUnit(B9.d_2(R.string.unit_name_dollars), "\$"),
                                HabitUnit(B9.d_2(R.string.unit_name_euros), "€"),
                            )
                        ),
                    ),
                    HabitUnitCategory(
                        B9.d_2(R.string.unit_category_time),
                        L0.c_2.d0(
                            arrayOf(
                                HabitUnit(B9.d_2(R.string.unit_name_hours), "h"),
                                HabitUnit(B9.d_2(R.string.unit_name_minutes), "min"),
                                HabitUnit(B9.d_2(R.string.unit_name_seconds), "sec"),
                            )
                        ),
                    ),
                    HabitUnitCategory(
                        B9.d_2(R.string.unit_category_length),
                        L0.c_2.d0(
                            arrayOf(
                                HabitUnit(B9.d_2(R.string.unit_name_meters), "m"),
                                HabitUnit(B9.d_2(R.string.unit_name_kilometers), "km"),
                                HabitUnit(B9.d_2(R.string.unit_name_inches), "\""),
                                HabitUnit(B9.d_2(R.string.unit_name_feet), "'"),
                                HabitUnit(B9.d_2(R.string.unit_name_yards), "yd"),
                                HabitUnit(B9.d_2(R.string.unit_name_miles), "mi"),
                            )
                        ),
                    ),
                    HabitUnitCategory(
                        B9.d_2(R.string.unit_category_volume),
                        L0.c_2.d0(
                            arrayOf(
                                HabitUnit(B9.d_2(R.string.unit_name_milliliters), "ml"),
                                HabitUnit(B9.d_2(R.string.unit_name_liters), "l"),
                                HabitUnit(B9.d_2(R.string.unit_name_ounces_volume), "oz"),
                            )
                        ),
                    ),
                )
            )
        }

        // Input type zero is the platform's TYPE_NULL, which marks a field that takes no typed
        // text; any other value means the view is set up for entry.
        @JvmStatic
        fun hasInputType(text: EditText): Boolean {
            return text.inputType != 0
        }

        // Reads one long column of the first row. A missing row, a SQL NULL, a failed query or a
        // null cursor all return defaultValue, and the cursor is closed in every case.
        @JvmStatic
        fun queryForLong(context: Context, uri: Uri, column: String, defaultValue: Long): Long {
            val resolver: ContentResolver = context.contentResolver
            var cursor: Cursor? = null
            try {
                // Only the one requested column is projected, so index 0 below always refers to
                // it.
                cursor = resolver.query(uri, arrayOf(column), null, null, null)
                // If query returns null, the !! throws a NullPointerException, which the catch
                // below turns into defaultValue.
                if (!cursor!!.moveToFirst() || cursor.isNull(0)) {
                    return defaultValue
                }
                return cursor.getLong(0)
            } catch (e: Exception) {
                // Failures are logged as warnings and never rethrown, so callers cannot tell a
                // failed query from a missing value.
                Log.w("DocumentFile", "Failed query: $e")
                return defaultValue
            } finally {
                // Runs on every path, including the early returns, so the cursor is never left
                // open.
                closeQuietly(cursor)
            }
        }

        // Same flow as queryForLong but returns null both for a missing or NULL value and for any
        // failure.
        @JvmStatic
        fun queryForString(context: Context, uri: Uri, column: String): String? {
            val resolver: ContentResolver = context.contentResolver
            var cursor: Cursor? = null
            try {
                cursor = resolver.query(uri, arrayOf(column), null, null, null)
                // Both an empty result and a NULL cell give null, so callers treat "no row" and
                // "no value" alike.
                if (!cursor!!.moveToFirst() || cursor.isNull(0)) {
                    return null
                }
                return cursor.getString(0)
            } catch (e: Exception) {
                Log.w("DocumentFile", "Failed query: $e")
                return null
            } finally {
                closeQuietly(cursor)
            }
        }

        // Reports how a node's children form a collection. An explicit value stored under
        // collectionInfoKey wins outright; otherwise a node with selectableGroupKey is described
        // from the children that carry selectedKey.
        @JvmStatic
        fun setCollectionInfo(node: b1.p_2, info: c2.e) {
            val config = node.k()
            val collectionInfoKey = b1.u_2.f
            // collectionInfoValue is cast to b1.b_2, and its a and b fields become the row and
            // column counts unchanged.
            val collectionInfoValue = config.a.g(collectionInfoKey)
            val collectionInfo = collectionInfoValue as b1.b_2?
            val nodeInfo: AccessibilityNodeInfo = info.a
            if (collectionInfo != null) {
                nodeInfo.setCollectionInfo(
                    AccessibilityNodeInfo.CollectionInfo.obtain(collectionInfo.a, collectionInfo.b, false, 0)
                )
                // Returning here means an explicit value always overrides the count derived from
                // children.
                return
            }
            // Stays empty when the node has no selectableGroupKey entry, which leaves the node
            // without collection info.
            val children = ArrayList<b1.p_2>()
            val groupConfig = node.k()
            val selectableGroupKey = b1.u_2.e
            val selectableGroup = groupConfig.a.g(selectableGroupKey)
            if (selectableGroup != null) {
                // Only children that carry selectedKey are counted, so other children in the group
                // do not change the row or column totals.
                val replacedChildren = b1.p_2.j(4, node)
                val size = replacedChildren.size
                for (i in 0 until size) {
                    val child = replacedChildren[i] as b1.p_2
                    val childConfig = child.k()
                    val selectedKey = b1.u_2.H
                    if (childConfig.a.c(selectedKey)) {
                        children.add(child)
                    }
                }
            }
            // When no child qualifies, setCollectionInfo is never called and any info set earlier
            // is left as it was.
            if (children.isNotEmpty()) {
                // A wide spread becomes one row of N columns, otherwise N rows of one column;
                // three wide children give obtain(1, 3, false, 0). A single child gives (1, 1)
                // either way.
                val horizontal = isSpreadWide(children)
                nodeInfo.setCollectionInfo(
                    AccessibilityNodeInfo.CollectionInfo.obtain(
                        if (horizontal) 1 else children.size,
                        if (horizontal) children.size else 1,
                        false,
                        0,
                    )
                )
            }
        }

        // Gives a node its row or column index among the siblings that carry selectedKey, provided
        // its parent is a selectable group whose collection info is missing or has non-negative
        // counts.
        @JvmStatic
        fun setCollectionItemInfo(node: b1.p_2, info: c2.e) {
            val config = node.k()
            val itemInfoKey = b1.u_2.g
            val itemInfo = config.a.g(itemInfoKey)
            if (itemInfo != null) {
                throw ClassCastException()
            }
            // A node without a parent gets no item info.
            val parent = node.l()
            if (parent != null) {
                val parentConfig = parent.k()
                val selectableGroupKey = b1.u_2.e
                val selectableGroup = parentConfig.a.g(selectableGroupKey)
                if (selectableGroup != null) {
                    val collectionConfig = parent.k()
                    val collectionInfoKey = b1.u_2.f
                    // Item info is only set when the parent has no explicit collection info or
                    // both of its counts are zero or more; a negative count skips everything
                    // below.
                    val collectionInfo = collectionConfig.a.g(collectionInfoKey) as b1.b_2?
                    if (collectionInfo == null || collectionInfo.a >= 0 && collectionInfo.b >= 0) {
                        val nodeConfig = node.k()
                        val selectedKey = b1.u_2.H
                        // The node itself must carry selectedKey; otherwise it is not part of the
                        // derived collection and gets nothing.
                        if (nodeConfig.a.c(selectedKey)) {
                            val siblings = ArrayList<b1.p_2>()
                            val children = b1.p_2.j(4, parent)
                            val size = children.size
                            var index = 0
                            // Walks every child of the parent, collecting the qualifying siblings
                            // and counting how many of them come before this node.
                            for (i in 0 until size) {
                                val child = children[i] as b1.p_2
                                val childConfig = child.k()
                                if (childConfig.a.c(b1.u_2.H)) {
                                    siblings.add(child)
                                    // Compares c.w() values with a strict less-than, so siblings
                                    // with equal values share an index. With values 1, 4 and 7 and
                                    // this node at 4, index is 1.
                                    if (child.c.w() < node.c.w()) {
                                        index++
                                    }
                                }
                            }
                            // The list always holds this node itself, having passed the check
                            // above, so the call below runs whenever this point is reached.
                            if (siblings.isNotEmpty()) {
                                val horizontal = isSpreadWide(siblings)
                                // The same orientation test as setCollectionInfo decides which
                                // axis the index goes on, so parent and child agree: index 1 in a
                                // wide group gives row 0, column 1.
                                val rowIndex = if (horizontal) 0 else index
                                val columnIndex = if (horizontal) index else 0
                                val selectedConfig = node.k()
                                val selected = selectedConfig.a.g(b1.u_2.H)
                                // A null value under selectedKey becomes false; each index is
                                // passed alongside a 1.
                                info.j(U.v_2.I((selected ?: false) as Boolean, rowIndex, 1, columnIndex, 1))
                            }
                        }
                    }
                }
            }
        }

        // Sets the exact distance between baselines by adding the difference from the font's own
        // line spacing.
        @JvmStatic
        fun setLineHeight(view: TextView, lineHeight: Int) {
            // A negative height throws IllegalArgumentException before any view state changes.
            checkNonNegative(lineHeight)
            // Passing null asks only for the returned font spacing, not for the full metrics
            // object.
            val fontHeight = view.paint.getFontMetricsInt(null)
            // With a font spacing of 19 and a request of 24 the extra is 5; a request of 16 gives
            // -3. When the two are equal, nothing is set and any earlier extra spacing stays in
            // place.
            if (lineHeight != fontHeight) {
                view.setLineSpacing((lineHeight - fontHeight).toFloat(), 1.0f)
            }
        }

        // On API 31 and above the conversion is handed to R0_2.a.a; below it, the dimension first
        // goes through u0_2.e and the resulting type picks the enum value.
        @JvmStatic
        fun toDimensionType(dimension: U2.h_2, context: Context): L2.b_2 {
            // The branch depends only on the running platform version, so the same dimension can
            // map through different code on different devices.
            if (Build.VERSION.SDK_INT >= 31) {
                return R0_2.a.a(dimension)
            }
            // Only the four types tested below are handled after this step; anything else throws.
            val resolved = u0_2.e(dimension, context)
            if (resolved is U2.c_2) {
                return L2.b_2.EXACT
            }
            if (resolved is U2.g) {
                return L2.b_2.WRAP
            }
            if (resolved is U2.e) {
                return L2.b_2.FILL
            }
            // Any resolved value that is none of the four known types throws
            // IllegalStateException.
            if (resolved !is U2.d_2) {
                throw IllegalStateException("After resolution, no other type should be present")
            }
            return L2.b_2.EXPAND
        }

        // Maps 0 to TOP, 1 to CENTER_VERTICALLY and 2 to BOTTOM.
        @JvmStatic
        fun toVerticalAlignment(alignment: Int): L2.k {
            if (alignment == 0) {
                return L2.k.TOP
            }
            if (alignment == 1) {
                return L2.k.CENTER_VERTICALLY
            }
            // Any other value throws, with the message text produced by O2.b_2.b rather than the
            // raw integer.
            if (alignment != 2) {
                throw IllegalStateException("unknown vertical alignment ${O2.b_2.b(alignment)}")
            }
            return L2.k.BOTTOM
        }

        // Maps 0 to START, 1 to CENTER_HORIZONTALLY and 2 to END, using the same numbering as
        // toVerticalAlignment.
        @JvmStatic
        fun toHorizontalAlignment(alignment: Int): L2.c_2 {
            if (alignment == 0) {
                return L2.c_2.START
            }
            if (alignment == 1) {
                return L2.c_2.CENTER_HORIZONTALLY
            }
            // Unknown values throw IllegalStateException after formatting through O2.a_2.b.
            if (alignment != 2) {
                throw IllegalStateException("unknown horizontal alignment ${O2.a_2.b(alignment)}")
            }
            return L2.c_2.END
        }

        /** Average size of the visible items plus the spacing between them. */
        @JvmStatic
        fun averageItemSize(layoutInfo: D.s_2): Int {
            // Each entry of the k list is cast to D.t_2, and its p field is summed.
            val items = layoutInfo.k as List<*>
            val size = items.size
            var total = 0
            for (i in 0 until size) {
                total += (items[i] as D.t_2).p
            }
            // Integer division truncates: sizes 100 and 101 give 201 / 2 = 100, plus layoutInfo.q.
            // An empty list makes the divisor zero and throws ArithmeticException.
            return total / items.size + layoutInfo.q
        }

        // Wraps a two-state control around value and onValueChanged, passing hasInput through and
        // registering a restart lambda with the composer.
        @JvmStatic
        fun ToggleSwitchField(
            value: Boolean,
            onValueChanged: Vb.k,
            hasInput: Boolean,
            modifier: u0.o_2?,
            composer: i0.n_2?,
            changed: Int,
        ) {
            // The composer parameter is cast to i0.s_2; passing any other implementation throws
            // ClassCastException.
            val composerImpl = composer as i0.s_2
            composerImpl.b0(-1196384052)
            // Each argument gets a three-bit slot: value in bits 0-2 (4 or 2), onValueChanged in
            // bits 3-5 (32 or 16), hasInput in bits 6-8 (256 or 128). 0xc00 fills the modifier
            // slot without testing it.
            val dirty = (if (composerImpl.h(value)) 4 else 2) or changed or
                (if (composerImpl.i(onValueChanged)) 32 else 16) or
                (if (composerImpl.h(hasInput)) 256 else 128) or 0xc00
            // The test passed to P is false only when bit 0 is clear and bits 1, 4, 7 and 10 are
            // all set, which is the pattern left when every slot holds its "2, 16, 128" result
            // from the tests above.
            val resolvedModifier: u0.o_2?
            if (composerImpl.P(dirty and 1, (dirty and 0x493) != 1170)) {
                // In this branch the caller's modifier is not forwarded; u0.o_2.a is used and also
                // captured for the restart lambda.
                resolvedModifier = u0.o_2.a
                // The forwarded mask keeps the value and callback slots (0x7e), fixes the modifier
                // slot to 0x180, and shifts the hasInput slot up by six bits to its fourth place
                // in the wrapped call.
                androidx.compose.material3.a_2.a(
                    value,
                    onValueChanged,
                    resolvedModifier,
                    hasInput,
                    null,
                    composerImpl,
                    (dirty and 0x7e) or 0x180 or ((dirty shl 6) and 0xe000),
                    104,
                )
            } else {
                // In the other branch the given modifier is kept, so the restart lambda replays
                // what the caller passed.
                composerImpl.S()
                resolvedModifier = modifier
            }
            // Registering the lambda on the returned scope lets the same function be called again
            // with the same arguments.
            val scope = composerImpl.t()
            if (scope != null) {
                // changed or 1 sets bit 0, so a re-run always reaches the first argument of P with
                // a non-zero value.
                scope.d = { restartComposer: i0.n_2, _: Int ->
                    ToggleSwitchField(value, onValueChanged, hasInput, resolvedModifier, restartComposer, changed or 1)
                }
            }
        }

        // Numeric text field over a Double: displays value.toString() and reports only input that
        // parses, with an error flag stored by the composer between runs.
        @JvmStatic
        fun DoubleInputField(
            value: Double,
            onValueChanged: Vb.k,
            hasInput: Boolean,
            modifier: u0.r_2?,
            composer: i0.n_2?,
            changed: Int,
        ) {
            // Same ClassCastException rule as the other functions here if the composer is not an
            // i0.s_2.
            val composerImpl = composer as i0.s_2
            composerImpl.b0(1006972168)
            // Same slot layout as ToggleSwitchField, except that the modifier slot is tested too
            // (2048 or 1024).
            val dirty = changed or (if (composerImpl.c(value)) 4 else 2) or
                (if (composerImpl.i(onValueChanged)) 32 else 16) or
                (if (composerImpl.h(hasInput)) 256 else 128) or
                (if (composerImpl.g(modifier)) 2048 else 1024)
            if (composerImpl.P(dirty and 1, (dirty and 0x493) != 1170)) {
                // errorState is read back from the composer; on the first run it equals the
                // i0.m_2.a value, so a new false flag is created and stored with k0.
                var errorState = composerImpl.M()
                val empty = i0.m_2.a
                if (errorState === empty) {
                    errorState = i0.b_2.u(false)
                    composerImpl.k0(errorState)
                }
                val isError = errorState as i0.a0
                // The shown text always comes from value, so 1.0 is displayed as "1.0" and 1e20 as
                // "1.0E20".
                val text = value.toString()
                val showError = isError.value as Boolean
                val keyboardOptions = L.Y(0, 3, 0, 123)
                // Equals 1 only when the callback slot holds 32, meaning onValueChanged tested as
                // different from before.
                val callbackChanged = if ((dirty and 0x70) == 32) 1 else 0
                var onTextChanged = composerImpl.M()
                // The parsing lambda is rebuilt when the callback changed or nothing is stored
                // yet; otherwise the stored one keeps calling the callback it captured.
                if (callbackChanged != 0 || onTextChanged === empty) {
                    // "2.5" sets the flag false and calls back with 2.5; "abc" or an empty string
                    // sets the flag true and skips the callback, leaving value unchanged.
                    onTextChanged = { input: String ->
                        val parsed = input.toDoubleOrNull()
                        isError.value = parsed == null
                        if (parsed != null) {
                            onValueChanged.invoke(parsed)
                        }
                    }
                    composerImpl.k0(onTextChanged)
                }
                // The modifier slot moves down one position to match its third place in this call
                // (shr 3, mask 0x380), and the hasInput slot moves up to its fourth place (shl 3,
                // mask 0x1c00).
                r5_2.a(
                    text, onTextChanged as Vb.k, modifier, hasInput, null, null, null, null, null, null,
                    showError, null, keyboardOptions, null, false, 0, 0, null, null, composerImpl,
                    ((dirty shr 3) and 0x380) or ((dirty shl 3) and 0x1c00), 196608, 8347632,
                )
            } else {
                // Nothing in the else branch reads or writes the error flag, so its stored value
                // carries over unchanged.
                composerImpl.S()
            }
            // The restart lambda captures the original arguments, not the derived text or lambda,
            // so a re-run rebuilds them.
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = { restartComposer: i0.n_2, _: Int ->
                    DoubleInputField(value, onValueChanged, hasInput, modifier, restartComposer, changed or 1)
                }
            }
        }

        // Same structure as DoubleInputField with Float parsing; "1.5" calls back with 1.5f and
        // "x" raises the error flag.
        @JvmStatic
        fun FloatInputField(
            value: Float,
            onValueChanged: Vb.k,
            hasInput: Boolean,
            modifier: u0.r_2?,
            composer: i0.n_2?,
            changed: Int,
        ) {
            val composerImpl = composer as i0.s_2
            composerImpl.b0(434448012)
            // The value slot is tested with d for a Float, where the Double and Int versions use c
            // and e.
            val dirty = changed or (if (composerImpl.d(value)) 4 else 2) or
                (if (composerImpl.i(onValueChanged)) 32 else 16) or
                (if (composerImpl.h(hasInput)) 256 else 128) or
                (if (composerImpl.g(modifier)) 2048 else 1024)
            if (composerImpl.P(dirty and 1, (dirty and 0x493) != 1170)) {
                var errorState = composerImpl.M()
                val empty = i0.m_2.a
                if (errorState === empty) {
                    errorState = i0.b_2.u(false)
                    composerImpl.k0(errorState)
                }
                val isError = errorState as i0.a0
                val text = value.toString()
                val showError = isError.value as Boolean
                val keyboardOptions = L.Y(0, 3, 0, 123)
                // Written as the inverse test of the Double version, but it yields the same 1 only
                // when the callback slot is 32.
                val callbackChanged = if ((dirty and 0x70) != 32) 0 else 1
                var onTextChanged = composerImpl.M()
                if (callbackChanged != 0 || onTextChanged === empty) {
                    // toFloatOrNull accepts forms like "1e3", which parses to 1000.0f; text that
                    // does not parse only sets the error flag.
                    onTextChanged = { input: String ->
                        val parsed = input.toFloatOrNull()
                        isError.value = parsed == null
                        if (parsed != null) {
                            onValueChanged.invoke(parsed)
                        }
                    }
                    composerImpl.k0(onTextChanged)
                }
                // Same argument list and mask reshaping as the Double field, so the two fields lay
                // out and behave alike.
                r5_2.a(
                    text, onTextChanged as Vb.k, modifier, hasInput, null, null, null, null, null, null,
                    showError, null, keyboardOptions, null, false, 0, 0, null, null, composerImpl,
                    ((dirty shr 3) and 0x380) or ((dirty shl 3) and 0x1c00), 196608, 8347632,
                )
            } else {
                composerImpl.S()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = { restartComposer: i0.n_2, _: Int ->
                    FloatInputField(value, onValueChanged, hasInput, modifier, restartComposer, changed or 1)
                }
            }
        }

        // Wraps cc.I_2.f for a vertical pager: works out defaults for padding, fling, nested
        // scroll and overscroll, stores the objects that need to survive between runs, and
        // registers a restart with the resolved values.
        @JvmStatic
        fun verticalPager(
            pageSpacing: Float,
            changed: Int,
            defaults: Int,
            contentPadding: B.T_2?,
            nestedScrollConnection: H.a_2?,
            state: H.b_2,
            pageSize: H.i_2?,
            composer: i0.n_2?,
            pageContent: q0.c_2,
            horizontalAlignment: u0.i_2?,
            modifier: u0.r_2?,
            overscrollEffect: v.s_2?,
            flingBehavior: y.i_2?,
            snapPosition: y.o_2?,
            userScrollEnabled: Boolean,
        ) {
            val composerImpl = composer as i0.s_2
            composerImpl.b0(1860873769)
            // Starts the mask from the state slot (4 or 2) and the modifier slot (32 or 16).
            val base = changed or (if (composerImpl.g(state)) 4 else 2) or (if (composerImpl.g(modifier)) 32 else 16)
            // Bit 2 of defaults marks contentPadding as defaulted; its slot is then filled with
            // 0x180 instead of being tested.
            val paddingDefault = defaults and 4
            val withPadding: Int
            var padding = contentPadding
            if (paddingDefault != 0) {
                withPadding = base or 0x180
            } else {
                withPadding = base or (if (composerImpl.g(contentPadding)) 256 else 128)
            }
            // 0x5b6c00 fills the slots of the remaining arguments without testing them.
            var flags = 0x5b6c00 or withPadding
            // Bit 8 of defaults marks userScrollEnabled as defaulted; that path adds 0x6000000 to
            // the mask.
            val scrollDefault = 0x100 and defaults
            if (scrollDefault != 0) {
                flags = 0x65b6c00 or withPadding
            } else if ((changed and 0x6000000) == 0) {
                // userScrollEnabled is only tested when the caller passed no flag for its slot in
                // changed.
                flags = flags or (if (composerImpl.h(userScrollEnabled)) 67108864 else 33554432)
            }
            // 0x30000000 fills the last slot unconditionally.
            val dirty = flags or 0x30000000
            var spacing = pageSpacing
            var scrollEnabled = userScrollEnabled
            // The test passed to P is false only when bit 0 is clear and dirty masked with
            // 0x12492493 equals 306783378, which is the mask with bit 0 removed.
            val resolvedConnection: H.a_2?
            val resolvedPageSize: H.i_2?
            val resolvedAlignment: u0.i_2?
            val resolvedOverscroll: v.s_2?
            val resolvedFling: y.i_2?
            val resolvedSnap: y.o_2?
            if (composerImpl.P(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                composerImpl.U()
                val forwardedDirty: Int
                // When bit 0 of changed is set and z() returns false, every caller-supplied value
                // is kept and no defaults are worked out.
                if ((changed and 1) != 0 && !composerImpl.z()) {
                    composerImpl.S()
                    // Clearing bits 22 to 24 removes those slot bits from what is forwarded.
                    forwardedDirty = dirty and 0xfe3fffff.toInt()
                    resolvedConnection = nestedScrollConnection
                    resolvedPageSize = pageSize
                    resolvedAlignment = horizontalAlignment
                    resolvedOverscroll = overscrollEffect
                    resolvedFling = flingBehavior
                    resolvedSnap = snapPosition
                } else {
                    // A defaulted padding becomes a zero padding on all four sides.
                    if (paddingDefault != 0) {
                        val zero = 0f
                        padding = B.T_2(zero, zero, zero, zero)
                    }
                    // On this path pageSize, pageSpacing and horizontalAlignment are replaced
                    // outright, whatever the caller passed.
                    resolvedPageSize = H.i_2.a
                    spacing = 0f
                    resolvedAlignment = u0.c_2.v
                    // Builds a narrower mask holding only the state slot plus fixed bits, used to
                    // test whether the fling inputs changed.
                    val flingDirty = (dirty and 0xe) or 0x30000
                    val snapDistance = H.x_2()
                    val decaySpec = s.d0.a(composerImpl)
                    val springDefault = T0_2.a
                    val snapSpec = t.e.q(0.0f, 400.0f, 1.0f, 1)
                    val density = composerImpl.k(U0.p0_2.h) as r1.c_2
                    val layoutDirection = composerImpl.k(U0.p0_2.n) as r1.m_2
                    // True when the state slot says state changed (or asks for it to be tested and
                    // it differs), or when any of decaySpec, snapSpec or snapDistance test as
                    // changed.
                    val inputsChanged = (((flingDirty and 0xe) xor 6) > 4 && composerImpl.g(state) || (flingDirty and 6) == 4) or
                        composerImpl.g(decaySpec) or composerImpl.g(snapSpec) or composerImpl.g(snapDistance)
                    val flingChanged = composerImpl.g(density) or inputsChanged or composerImpl.e(layoutDirection.ordinal)
                    var fling = composerImpl.M()
                    val empty = i0.m_2.a
                    // The fling object is rebuilt when density, layout direction, state or the
                    // specs change, or when nothing is stored yet; otherwise the stored one is
                    // reused.
                    if (flingChanged || fling === empty) {
                        val pageOffsetProvider = C7.h_2(1, state, layoutDirection)
                        val snapLayoutInfo = P3.u_2(state, pageOffsetProvider, snapDistance)
                        val minFlingVelocity = y.m_2.a
                        fling = y.i_2(snapLayoutInfo, decaySpec, snapSpec)
                        composerImpl.k0(fling)
                    }
                    // Cast back from the stored value; stays valid because only a y.i_2 is ever
                    // stored in this slot here.
                    resolvedFling = fling as y.i_2
                    forwardedDirty = dirty and 0xfe3fffff.toInt()
                    // When bit 8 of defaults is set, scrolling is enabled; otherwise the caller's
                    // flag stands.
                    scrollEnabled = if (scrollDefault != 0) true else scrollEnabled
                    val orientation = x.p0_2.Vertical
                    // Uses the same state-slot test as for fling to decide whether the stored
                    // H.a_2 connection must be rebuilt.
                    val connectionDirty = (dirty and 0xe) or 0x1b0
                    val connectionChanged =
                        if ((((connectionDirty and 0xe) xor 6) <= 4 || !composerImpl.g(state)) && (connectionDirty and 6) != 4) 0 else 1
                    // The nested scroll connection depends only on state, so a new state gives a
                    // new connection.
                    var connection = composerImpl.M()
                    if (connectionChanged != 0 || connection === empty) {
                        connection = H.a_2(state)
                        composerImpl.k0(connection)
                    }
                    resolvedConnection = connection as H.a_2
                    resolvedSnap = y.o_2.c
                    resolvedOverscroll = v.q0_2.a(composerImpl)
                }
                // r() comes after all defaults are worked out and before the wrapped call,
                // matching the U() call that opened this block.
                composerImpl.r()
                val orientation = x.p0_2.Vertical
                // Slots are regrouped to match the argument order of cc.I_2.f; 1797510 is passed
                // unchanged as the second mask.
                cc.I_2.f(
                    spacing,
                    ((forwardedDirty shr 6) and 0x380000) or
                        (((forwardedDirty shr 3) and 0xe) or 0x6000 or ((forwardedDirty shl 3) and 0x70) or
                            (forwardedDirty and 0x380) or 0xc00) or 0x36000000,
                    1797510,
                    padding,
                    resolvedConnection,
                    state,
                    resolvedPageSize,
                    composerImpl,
                    pageContent,
                    resolvedAlignment,
                    modifier,
                    resolvedOverscroll,
                    resolvedFling,
                    resolvedSnap,
                    scrollEnabled,
                )
            } else {
                // When P returns false, every caller argument is kept and no default is worked
                // out.
                composerImpl.S()
                resolvedConnection = nestedScrollConnection
                resolvedPageSize = pageSize
                resolvedAlignment = horizontalAlignment
                resolvedOverscroll = overscrollEffect
                resolvedFling = flingBehavior
                resolvedSnap = snapPosition
            }
            // The restart takes the resolved padding, spacing, fling, connection and the rest, so
            // a re-run starts from values already worked out on this run.
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = H.d_2(
                    state, modifier, padding, resolvedPageSize, spacing, resolvedAlignment, resolvedFling,
                    scrollEnabled, resolvedConnection, resolvedSnap, resolvedOverscroll, pageContent, changed, defaults,
                )
            }
        }

        // Same structure as DoubleInputField for Int: "42" calls back with 42, while "4.2" or ""
        // sets the error flag instead.
        @JvmStatic
        fun IntInputField(
            value: Int,
            onValueChanged: Vb.k,
            hasInput: Boolean,
            modifier: u0.r_2?,
            composer: i0.n_2?,
            changed: Int,
        ) {
            val composerImpl = composer as i0.s_2
            composerImpl.b0(199311340)
            // The value slot is tested with e, the same call verticalPager uses on the layout
            // direction ordinal.
            val dirty = changed or (if (composerImpl.e(value)) 4 else 2) or
                (if (composerImpl.i(onValueChanged)) 32 else 16) or
                (if (composerImpl.h(hasInput)) 256 else 128) or
                (if (composerImpl.g(modifier)) 2048 else 1024)
            if (composerImpl.P(dirty and 1, (dirty and 0x493) != 1170)) {
                var errorState = composerImpl.M()
                val empty = i0.m_2.a
                if (errorState === empty) {
                    errorState = i0.b_2.u(false)
                    composerImpl.k0(errorState)
                }
                val isError = errorState as i0.a0
                val text = value.toString()
                val showError = isError.value as Boolean
                val keyboardOptions = L.Y(0, 3, 0, 123)
                // The parsing lambda is rebuilt only when the callback slot reads 32 or no lambda
                // is stored yet.
                val callbackChanged = if ((dirty and 0x70) != 32) 0 else 1
                var onTextChanged = composerImpl.M()
                if (callbackChanged != 0 || onTextChanged === empty) {
                    // toIntOrNull also returns null for values outside the Int range, such as
                    // "3000000000", so they count as errors too.
                    onTextChanged = { input: String ->
                        val parsed = input.toIntOrNull()
                        isError.value = parsed == null
                        if (parsed != null) {
                            onValueChanged.invoke(parsed)
                        }
                    }
                    composerImpl.k0(onTextChanged)
                }
                // Same reshaping as the other numeric fields: the modifier slot moves to third
                // place and the hasInput slot to fourth.
                r5_2.a(
                    text, onTextChanged as Vb.k, modifier, hasInput, null, null, null, null, null, null,
                    showError, null, keyboardOptions, null, false, 0, 0, null, null, composerImpl,
                    ((dirty shr 3) and 0x380) or ((dirty shl 3) and 0x1c00), 196608, 8347632,
                )
            } else {
                composerImpl.S()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = { restartComposer: i0.n_2, _: Int ->
                    IntInputField(value, onValueChanged, hasInput, modifier, restartComposer, changed or 1)
                }
            }
        }

        // Wraps k6.u0_2.a for a vertical grid: fills in defaults for padding, vertical
        // arrangement, fling and overscroll, and keeps a slots cache built from columns and
        // horizontalArrangement.
        @JvmStatic
        fun lazyVerticalGrid(
            columns: E.a_2,
            modifier: u0.r_2?,
            state: E.z_2?,
            contentPadding: B.T_2?,
            verticalArrangement: B.h_2?,
            horizontalArrangement: B.f_2?,
            flingBehavior: x.n_2?,
            userScrollEnabled: Boolean,
            overscrollEffect: v.s_2?,
            content: Vb.k,
            composer: i0.n_2?,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as i0.s_2
            composerImpl.b0(-2072102870)
            // Tests columns, modifier and state in the first three slots (4/2, 32/16, 256/128).
            val base = changed or (if (composerImpl.g(columns)) 4 else 2) or
                (if (composerImpl.g(modifier)) 32 else 16) or (if (composerImpl.g(state)) 256 else 128)
            // Bit 3 of defaults marks contentPadding as defaulted; its slot is then set to 0xc00
            // without a test.
            val paddingDefault = defaults and 8
            val withPadding: Int
            var padding = contentPadding
            if (paddingDefault != 0) {
                withPadding = base or 0xc00
            } else {
                withPadding = base or (if (composerImpl.g(contentPadding)) 2048 else 1024)
            }
            // 0x6000 fills the flingBehavior slot without testing it.
            var flags = withPadding or 0x6000
            var arrangement: B.h_2? = verticalArrangement
            // The verticalArrangement slot is only tested when changed carries no bits for it;
            // when defaulted (bit 5), it is marked as unchanged (65536).
            if ((changed and 0x30000) == 0) {
                val arrangementBits: Int
                if ((defaults and 0x20) == 0) {
                    arrangementBits = if (composerImpl.g(verticalArrangement)) 131072 else 65536
                } else {
                    arrangementBits = 65536
                }
                flags = flags or arrangementBits
            }
            // horizontalArrangement is tested unless changed already has bits in its slot;
            // 0x16400000 fills the later slots.
            var dirty = (if ((changed and 0x180000) == 0) {
                flags or (if (composerImpl.g(horizontalArrangement)) 1048576 else 524288)
            } else flags) or 0x16400000
            // content gets a separate mask, because the main mask has no free slot left for it.
            val contentDirty = if (composerImpl.i(content)) 4 else 2
            var scrollEnabled = userScrollEnabled
            // The test passed to P is false only when the main mask shows all slots unchanged and
            // content's two low bits equal 2.
            val resolvedOverscroll: v.s_2?
            val resolvedFling: x.n_2?
            if (composerImpl.P(dirty and 1, (0x12492493 and dirty) != 306783378 || (contentDirty and 3) != 2)) {
                composerImpl.U()
                val empty = i0.m_2.a
                val forwardedDirty: Int
                // On a restart with z() false, the caller's fling and overscroll are kept and only
                // the arrangement slot is cleared from the mask when it was defaulted.
                if ((changed and 1) != 0 && !composerImpl.z()) {
                    composerImpl.S()
                    resolvedFling = flingBehavior
                    // Masking with 0x8e3fffff clears bits 22 to 24 and 28 to 30 before forwarding.
                    forwardedDirty = (if ((defaults and 0x20) != 0) dirty and 0x70000.inv() else dirty) and 0x8e3fffff.toInt()
                    resolvedOverscroll = overscrollEffect
                } else {
                    // A defaulted padding becomes zero on all four sides, as in verticalPager.
                    if (paddingDefault != 0) {
                        val zero = 0f
                        padding = B.T_2(zero, zero, zero, zero)
                    }
                    // A defaulted vertical arrangement becomes B.i_2.c, and its slot is cleared so
                    // the forwarded mask does not claim it was tested.
                    if ((defaults and 0x20) != 0) {
                        val top = B.i_2.c
                        dirty = dirty and 0x70000.inv()
                        arrangement = top
                    }
                    val decaySpec = s.d0.a(composerImpl)
                    val decayChanged = composerImpl.g(decaySpec)
                    var fling = composerImpl.M()
                    // The fling object depends only on the decay spec: it is rebuilt when that
                    // spec changes and reused otherwise.
                    if (decayChanged || fling === empty) {
                        fling = x.n_2(decaySpec)
                        composerImpl.k0(fling)
                    }
                    resolvedFling = fling as x.n_2
                    resolvedOverscroll = v.q0_2.a(composerImpl)
                    forwardedDirty = dirty and 0x8e3fffff.toInt()
                    // On this path scrolling is enabled whatever the caller passed in
                    // userScrollEnabled.
                    scrollEnabled = true
                }
                composerImpl.r()
                // Picks out the columns slot and the horizontalArrangement slot (shifted down 15
                // bits) into a two-slot mask.
                val slotsDirty = (forwardedDirty and 0xe) or ((forwardedDirty shr 15) and 0x70)
                val slotsChanged =
                    (if (((slotsDirty and 0xe) xor 6) > 4 && composerImpl.g(columns) || (slotsDirty and 6) == 4) 1 else 0) or
                        (if ((((slotsDirty and 0x70) xor 0x30) <= 32 || !composerImpl.g(horizontalArrangement)) &&
                            (slotsDirty and 0x30) != 32) 0 else 1)
                // The slots cache is rebuilt when columns or horizontalArrangement tests as
                // changed, or when none is stored yet; otherwise the stored one is reused.
                var slots = composerImpl.M()
                if (slotsChanged != 0 || slots === empty) {
                    slots = E.c_2(A7.g(2, columns, horizontalArrangement))
                    composerImpl.k0(slots)
                }
                val slotsCache = slots as E.c_2
                val shifted = forwardedDirty shr 3
                // Both masks are reshaped to the argument order of k6.u0_2.a, with content's mask
                // placed in the second slot of the second mask.
                k6.u0_2.a(
                    modifier, state, slotsCache, padding, resolvedFling, scrollEnabled, resolvedOverscroll,
                    arrangement, horizontalArrangement, content, composerImpl,
                    (shifted and 0x70) or ((shifted and 0xe) or 0x30000) or (forwardedDirty and 0x1c00) or 0xc06000 or
                        ((forwardedDirty shl 12) and 0x70000000),
                    ((forwardedDirty shr 18) and 0xe) or ((contentDirty shl 3) and 0x70),
                )
            } else {
                // The skipped branch keeps the caller's fling and overscroll for the restart.
                composerImpl.S()
                resolvedFling = flingBehavior
                resolvedOverscroll = overscrollEffect
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // The restart captures the resolved padding, arrangement, fling and scroll flag,
                // not the raw arguments.
                scope.d = E.e(
                    columns, modifier, state, padding, arrangement, horizontalArrangement, resolvedFling,
                    scrollEnabled, resolvedOverscroll, content, changed, defaults,
                )
            }
        }

        // Hands the model producer, the two styles, the formatter and the modifier to qa.c_2.a
        // inside a keyed q0.d_2.e group.
        @JvmStatic
        fun ChartView(
            modifier: u0.r_2?,
            modelProducer: Cc.d_2,
            primaryStyle: D5.e?,
            secondaryStyle: D5.e?,
            formatter: B9.e?,
            composer: i0.n_2?,
            changed: Int,
        ) {
            val composerImpl = composer as i0.s_2
            composerImpl.b0(-301526905)
            // Five slots: modifier (4/2), modelProducer (32/16), primaryStyle (256/128),
            // secondaryStyle (2048/1024), formatter (16384/8192).
            val dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed or
                (if (composerImpl.i(modelProducer)) 32 else 16) or
                (if (composerImpl.i(primaryStyle)) 256 else 128) or
                (if (composerImpl.i(secondaryStyle)) 2048 else 1024) or
                (if (composerImpl.g(formatter)) 16384 else 8192)
            // The mask 0x2493 adds bit 13 so the formatter slot takes part in the test; 9362 is
            // that mask with bit 0 removed.
            if (composerImpl.P(dirty and 1, (dirty and 0x2493) != 9362)) {
                // All five values are captured together by A8.g, so the inner content sees the
                // arguments of this call.
                qa.c_2.a(
                    f3.t_2.w(composerImpl),
                    q0.d_2.e(-1227058544, A8.g(primaryStyle, formatter, secondaryStyle, modelProducer, modifier), composerImpl),
                    composerImpl,
                    56,
                )
            } else {
                composerImpl.S()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // The restart lambda replays the same five values with bit 0 of changed set.
                scope.d = { restartComposer: i0.n_2, _: Int ->
                    ChartView(modifier, modelProducer, primaryStyle, secondaryStyle, formatter, restartComposer, changed or 1)
                }
            }
        }

        // Plain text field: forwards value and onValueChanged directly, with no parsing, no error
        // flag and no keyboard options.
        @JvmStatic
        fun TextInputField(
            value: String,
            onValueChanged: Vb.k,
            hasInput: Boolean,
            modifier: u0.r_2?,
            composer: i0.n_2?,
            changed: Int,
        ) {
            val composerImpl = composer as i0.s_2
            composerImpl.b0(677000328)
            // Same four slots as the numeric fields; value is tested with g because it is an
            // object.
            val dirty = changed or (if (composerImpl.g(value)) 4 else 2) or
                (if (composerImpl.i(onValueChanged)) 32 else 16) or
                (if (composerImpl.h(hasInput)) 256 else 128) or
                (if (composerImpl.g(modifier)) 2048 else 1024)
            if (composerImpl.P(dirty and 1, (dirty and 0x493) != 1170)) {
                // Unlike the numeric fields, the callback slot (dirty and 0x70) is forwarded too,
                // because the caller's callback is passed on unwrapped.
                r5_2.a(
                    value.toString(), onValueChanged, modifier, hasInput, null, null, null, null, null, null,
                    false, null, null, null, false, 0, 0, null, null, composerImpl,
                    (dirty and 0x70) or ((dirty shr 3) and 0x380) or ((dirty shl 3) and 0x1c00), 0, 8388592,
                )
            } else {
                composerImpl.S()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = { restartComposer: i0.n_2, _: Int ->
                    TextInputField(value, onValueChanged, hasInput, modifier, restartComposer, changed or 1)
                }
            }
        }

        // Writes a text node through the composer: sets text, modifier, style and maxLines on it,
        // updating maxLines only when needed.
        @JvmStatic
        fun glanceText(
            text: String,
            modifier: F2.n_2?,
            style: T2.h_2?,
            maxLines: Int,
            composer: i0.n_2?,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as i0.s_2
            composerImpl.b0(-192911377)
            // text takes the first slot; the modifier slot is filled with 0x30 when defaulted (bit
            // 1 of defaults).
            var dirty = (if (composerImpl.g(text)) 4 else 2) or changed
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            var resolvedModifier = modifier
            var resolvedMaxLines = maxLines
            // The body is skipped only when every tested slot reads as unchanged and B() returns
            // true.
            if (((dirty or (if (composerImpl.g(style)) 256 else 128) or 0xc00) and 0x493) == 1170 && composerImpl.B()) {
                composerImpl.S()
            } else {
                composerImpl.U()
                // On a restart with z() false, the given modifier and maxLines are kept.
                if ((changed and 1) != 0 && !composerImpl.z()) {
                    composerImpl.S()
                } else {
                    if (modifierDefault != 0) {
                        resolvedModifier = F2.n_2.a
                    }
                    // Outside the restart path, maxLines becomes Int.MAX_VALUE whatever the caller
                    // passed, so the argument only matters on a re-run.
                    resolvedMaxLines = Int.MAX_VALUE
                }
                composerImpl.r()
                val factory = T2.e.a
                composerImpl.a0(-1115894518)
                composerImpl.a0(1886828752)
                // Anything other than F2.b_2 in composerImpl.a calls i0.b_2.s() and then throws
                // NullPointerException.
                if (composerImpl.a !is F2.b_2) {
                    i0.b_2.s()
                    throw NullPointerException()
                }
                composerImpl.X()
                // When composerImpl.S is true, the node is created from factory via l; otherwise
                // n0() is called instead.
                if (composerImpl.S) {
                    composerImpl.l(F2.q_2(factory))
                } else {
                    composerImpl.n0()
                }
                // text, modifier and style each go through i0.b_2.z with their own setter.
                i0.b_2.z(T2.f_2.b, composerImpl, text)
                i0.b_2.z(T2.f_2.c, composerImpl, resolvedModifier)
                i0.b_2.z(T2.f_2.d, composerImpl, style)
                val setMaxLines = T2.f_2.e
                // maxLines is stored and applied only when S is true or the stored value differs
                // from the new one.
                if (composerImpl.S || composerImpl.M() != resolvedMaxLines) {
                    composerImpl.k0(resolvedMaxLines)
                    composerImpl.b(resolvedMaxLines, setMaxLines)
                }
                // These three q calls follow the a0, a0 and X calls above; if any of those change,
                // keep the count and order in step.
                composerImpl.q(true)
                composerImpl.q(false)
                composerImpl.q(false)
            }
            val finalModifier = resolvedModifier
            val scope = composerImpl.t()
            if (scope != null) {
                // T2.g captures the resolved modifier and maxLines, so a re-run uses Int.MAX_VALUE
                // unless the restart path keeps another value.
                scope.d = T2.g(text, finalModifier, style, resolvedMaxLines, changed, defaults)
            }
        }

        // Turns each event into its own Bundle carrying event_type from field a and
        // event_timestamp from field b, in the input order; an empty list gives an empty result.
        @JvmStatic
        fun toEventBundles(events: ArrayList<J5.n_2>): ArrayList<BaseBundle> {
            val bundles = ArrayList<BaseBundle>()
            for (event in events) {
                val bundle: BaseBundle = Bundle()
                bundle.putInt("event_type", event.a)
                bundle.putLong("event_timestamp", event.b)
                bundles.add(bundle)
            }
            return bundles
        }

        // Packs key/value pairs into a Bundle, choosing the typed put method from each value's
        // runtime type.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun bundleOf(vararg pairs: Gb.l_2): Bundle {
            // Sized to the pair count; if a key repeats, the later pair overwrites the earlier
            // one.
            val bundle = Bundle(pairs.size)
            for (pair in pairs) {
                // Keys are cast to String, so a pair with any other key type throws
                // ClassCastException.
                val key = pair.a as String
                val value = pair.b
                when (value) {
                    // A null value is stored with putString, which records the key with a null
                    // value.
                    null -> bundle.putString(key, null)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Byte -> bundle.putByte(key, value)
                    is Char -> bundle.putChar(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Short -> bundle.putShort(key, value)
                    is Bundle -> bundle.putBundle(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)
                    is BooleanArray -> bundle.putBooleanArray(key, value)
                    is ByteArray -> bundle.putByteArray(key, value)
                    is CharArray -> bundle.putCharArray(key, value)
                    is DoubleArray -> bundle.putDoubleArray(key, value)
                    is FloatArray -> bundle.putFloatArray(key, value)
                    is IntArray -> bundle.putIntArray(key, value)
                    is LongArray -> bundle.putLongArray(key, value)
                    is ShortArray -> bundle.putShortArray(key, value)
                    is Array<*> -> {
                        // Branch order matters: Bundle is tested before Parcelable, CharSequence
                        // before Parcelable, and arrays before Serializable, since arrays are
                        // Serializable. For arrays the element type picks the method.
                        val componentType = value.javaClass.componentType!!
                        // Parcelable is checked before String, and String before CharSequence, so
                        // arrayOf("a", "b") is stored with putStringArray.
                        if (Parcelable::class.java.isAssignableFrom(componentType)) {
                            bundle.putParcelableArray(key, value as Array<Parcelable>)
                        } else if (String::class.java.isAssignableFrom(componentType)) {
                            bundle.putStringArray(key, value as Array<String>)
                        } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                            bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                        } else {
                            // Any other element type is stored as Serializable if it qualifies, so
                            // an Array<Int> goes through putSerializable, while an Array<Any>
                            // throws here.
                            if (!Serializable::class.java.isAssignableFrom(componentType)) {
                                val canonicalName = componentType.canonicalName
                                throw IllegalArgumentException(
                                    "Illegal value array type $canonicalName for key \"$key\""
                                )
                            }
                            bundle.putSerializable(key, value as Serializable)
                        }
                    }
                    is Serializable -> bundle.putSerializable(key, value)
                    is IBinder -> bundle.putBinder(key, value)
                    is Size -> bundle.putSize(key, value)
                    else -> {
                        // Size is tested before this point and SizeF only here; any other type
                        // throws IllegalArgumentException naming its class.
                        if (value !is SizeF) {
                            val canonicalName = value.javaClass.canonicalName
                            throw IllegalArgumentException("Illegal value type $canonicalName for key \"$key\"")
                        }
                        bundle.putSizeF(key, value)
                    }
                }
            }
            return bundle
        }

        /** Whether the nodes are laid out more horizontally than vertically. */
        @JvmStatic
        fun isSpreadWide(nodes: ArrayList<*>): Boolean {
            // Fewer than two nodes skip straight to the final true, so with zero or one node the
            // result is true.
            if (nodes.size >= 2) {
                val deltas: List<*>
                if (nodes.size <= 1) {
                    deltas = Hb.w_2.a
                } else {
                    val result = ArrayList<Any>()
                    // Walks consecutive pairs, so N nodes give N - 1 difference entries.
                    var previous = nodes[0]
                    val lastIndex = L0.c_2.I(nodes)
                    var index = 0
                    while (index < lastIndex) {
                        index++
                        val current = nodes[index]
                        val currentNode = current as b1.p_2
                        val previousNode = previous as b1.p_2
                        // The upper 32 bits of g().c() hold one float and the lower 32 bits
                        // another; each difference is an absolute value.
                        val dx = Math.abs(
                            Float.fromBits((previousNode.g().c() shr 32).toInt()) -
                                Float.fromBits((currentNode.g().c() shr 32).toInt())
                        )
                        val dy = Math.abs(
                            Float.fromBits((previousNode.g().c() and 0xffffffffL).toInt()) -
                                Float.fromBits((currentNode.g().c() and 0xffffffffL).toInt())
                        )
                        // Both differences are packed back into one long the same way, upper half
                        // first.
                        val packed = (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)
                        result.add(A0.b_2(packed))
                        previous = current
                    }
                    deltas = result
                }
                val sum: Long
                // A single difference is used as it is; with more, they are folded left to right
                // through A0.b_2.h.
                if (deltas.size == 1) {
                    sum = (Hb.p_2.G0(deltas) as A0.b_2).a
                } else {
                    if (deltas.isEmpty()) {
                        t1.a_2.c("Empty collection can't be reduced.")
                    }
                    var accumulated = Hb.p_2.G0(deltas)
                    val lastIndex = L0.c_2.I(deltas)
                    if (1 <= lastIndex) {
                        var index = 1
                        while (true) {
                            val next = (deltas[index] as A0.b_2).a
                            val combined = A0.b_2.h((accumulated as A0.b_2).a, next)
                            accumulated = A0.b_2(combined)
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                    sum = (accumulated as A0.b_2).a
                }
                // The result is true only when the upper-half total is strictly greater than the
                // lower-half total, so a tie returns false.
                val horizontal = Float.fromBits((sum shr 32).toInt())
                if (!(Float.fromBits((0xffffffffL and sum).toInt()) < horizontal)) {
                    return false
                }
            }
            return true
        }

        // Reports writability only when the calling process holds write permission on the uri and
        // the document's mime type and flags allow it.
        @JvmStatic
        fun canWrite(context: Context, uri: Uri): Boolean {
            // Flag 2 and result 0 are the platform constants for the write grant and a granted
            // permission.
            if (context.checkCallingOrSelfUriPermission(uri, 2) == 0) {
                val type = queryForString(context, uri, "mime_type")
                val flags = queryForLong(context, uri, "flags", 0).toInt()
                // Needs a non-empty mime type plus flag bit 4, or a directory type with bit 8, or
                // bit 2. A file with flags 8 returns false; a directory with flags 8 returns true.
                if (!TextUtils.isEmpty(type) &&
                    ((flags and 4) != 0 ||
                        "vnd.android.document/directory" == type && (flags and 8) != 0 ||
                        !TextUtils.isEmpty(type) && (flags and 2) != 0)
                ) {
                    return true
                }
            }
            // A failed or null lookup gives a null type and flags 0, both of which lead here.
            return false
        }

        // The message is used as given, so building it costs the same whether or not the check
        // fails.
        @JvmStatic
        fun checkArgument(message: String, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        // Zero passes; any negative value throws IllegalArgumentException with no message.
        @JvmStatic
        fun checkNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        // Throws NullPointerException carrying the given message when the value is null, and
        // returns normally otherwise.
        @JvmStatic
        fun ensureNotNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        // Same behaviour as ensureNotNull.
        @JvmStatic
        fun verifyNotNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        // A null cursor is ignored.
        @JvmStatic
        fun closeQuietly(cursor: Cursor?) {
            if (cursor != null) {
                try {
                    cursor.close()
                    return
                } catch (e: RuntimeException) {
                    // Runtime exceptions from close propagate to the caller.
                    throw e
                } catch (e: Exception) {
                    // Checked exceptions from close are dropped.
                    return
                }
            }
        }

        // Describes an element tree as nodes: picks a node type from the element's class, records
        // width, height, action and other flags, then converts container children recursively.
        @JvmStatic
        fun toLayoutNode(context: Context, element: F2.k): L2.i_2 {
            val builder = L2.i_2.w()
            val type: L2.j
            // O2.j is tested first and always becomes BOX.
            if (element is O2.j) {
                type = L2.j.BOX
            } else {
                val isRow = element is O2.l_2
                val radioGroup = z0_2.r
                if (isRow) {
                    // Rows and columns whose d set contains z0_2.r become RADIO_ROW or
                    // RADIO_COLUMN; all others become plain ROW or COLUMN.
                    type = if ((element as O2.l_2).d.b(radioGroup)) L2.j.RADIO_ROW else L2.j.ROW
                } else if (element is O2.k) {
                    type = if (element.d.b(radioGroup)) L2.j.RADIO_COLUMN else L2.j.COLUMN
                } else if (element is T2.a_2) {
                    type = L2.j.TEXT
                } else if (element is K2.b_2) {
                    type = L2.j.LIST_ITEM
                } else if (element is K2.a_2) {
                    type = L2.j.LAZY_COLUMN
                } else if (element is O2.m_2) {
                    type = L2.j.SPACER
                } else if (element is F2.l_2) {
                    type = L2.j.IMAGE
                } else if (element is H2.E_2) {
                    type = L2.j.CIRCULAR_PROGRESS_INDICATOR
                } else if (element is D0_2) {
                    type = L2.j.REMOTE_VIEWS_ROOT
                } else {
                    // Only H2.G_2 reaches SIZE_BOX; any other unknown class throws
                    // IllegalArgumentException naming it.
                    if (element !is H2.G_2) {
                        throw IllegalArgumentException("Unknown element type " + element.javaClass.canonicalName)
                    }
                    type = L2.j.SIZE_BOX
                }
            }
            builder.c()
            L2.i_2.k(builder.b as L2.i_2, type)
            // A missing width or height entry falls back to U2.g.a, which toDimensionType turns
            // into WRAP below API 31.
            val widthModifier = element.c().a(null, H2.v_2.K) as O2.u_2?
            val wrap = U2.g.a
            val widthType = toDimensionType(if (widthModifier != null) widthModifier.a else wrap, context)
            builder.c()
            L2.i_2.l(builder.b as L2.i_2, widthType)
            val heightModifier = element.c().a(null, H2.v_2.L) as O2.n_2?
            val heightType = toDimensionType(if (heightModifier != null) heightModifier.a else wrap, context)
            builder.c()
            L2.i_2.m(builder.b as L2.i_2, heightType)
            // hasAction records only whether the entry exists, not what it holds.
            val action = element.c().a(null, H2.v_2.I)
            val hasAction = action != null
            builder.c()
            L2.i_2.r(builder.b as L2.i_2, hasAction)
            // The J entry is stored only by its presence, through a setter that takes no value.
            if (element.c().a(null, H2.v_2.J) != null) {
                builder.c()
                L2.i_2.q(builder.b as L2.i_2)
            }
            if (element is F2.l_2) {
                val scale = element.d
                val contentScale: L2.a_2
                // Image scale 1 gives FIT, 0 gives CROP and 2 gives FILL_BOUNDS; any other value
                // throws.
                if (scale == 1) {
                    contentScale = L2.a_2.FIT
                } else if (scale == 0) {
                    contentScale = L2.a_2.CROP
                } else {
                    if (scale != 2) {
                        throw IllegalStateException("Unknown content scale ${O2.i_2.a(element.d)}")
                    }
                    contentScale = L2.a_2.FILL_BOUNDS
                }
                builder.c()
                L2.i_2.p(builder.b as L2.i_2, contentScale)
                // hasImageDescription is the inverse of Ub.a_2.B(element), and the color-filter
                // flag is set when element.c is not null.
                val hasImageDescription = !Ub.a_2.B(element)
                builder.c()
                L2.i_2.t(builder.b as L2.i_2, hasImageDescription)
                val hasImageColorFilter = element.c != null
                builder.c()
                L2.i_2.u(builder.b as L2.i_2, hasImageColorFilter)
            } else if (element is O2.k) {
                // Columns record only a horizontal alignment.
                val horizontal = toHorizontalAlignment(element.f)
                builder.c()
                L2.i_2.n(builder.b as L2.i_2, horizontal)
            } else if (element is O2.l_2) {
                // Rows record only a vertical alignment.
                val vertical = toVerticalAlignment(element.f)
                builder.c()
                L2.i_2.o(builder.b as L2.i_2, vertical)
            } else if (element is O2.j) {
                // Boxes record both: e.a as horizontal and e.b as vertical.
                val horizontal = toHorizontalAlignment(element.e.a)
                builder.c()
                L2.i_2.n(builder.b as L2.i_2, horizontal)
                val vertical = toVerticalAlignment(element.e.b)
                builder.c()
                L2.i_2.o(builder.b as L2.i_2, vertical)
            } else if (element is K2.a_2) {
                // Lazy columns record a horizontal alignment from field e, but their children are
                // not converted below.
                val horizontal = toHorizontalAlignment(element.e)
                builder.c()
                L2.i_2.n(builder.b as L2.i_2, horizontal)
            }
            // Only F2.m_2 containers other than K2.a_2 contribute children, each converted through
            // the same function in order.
            if (element is F2.m_2 && element !is K2.a_2) {
                val children = element.c
                // Hb.q_2.q0(children, 10) sets the list's starting capacity.
                val childNodes = ArrayList<L2.i_2>(Hb.q_2.q0(children, 10))
                for (child in children as ArrayList<F2.k>) {
                    childNodes.add(toLayoutNode(context, child))
                }
                builder.c()
                L2.i_2.s(builder.b as L2.i_2, childNodes)
            }
            // Every setter above is preceded by builder.c(), and the finished value is read back
            // from builder.a().
            return builder.a() as L2.i_2
        }

        // Rebuilds an object from its marshalled parcel bytes with the given creator.
        @JvmStatic
        fun deserializeParcelable(bytes: ByteArray, creator: Parcelable.Creator<*>): L4.c_2 {
            com.google.android.gms.common.internal.H_2.g(creator)
            val parcel = Parcel.obtain()
            // Unmarshalling leaves the read position at the end of the data, so it must be reset
            // to zero before reading.
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            // The created object is cast to L4.c_2; a creator that makes any other type throws
            // ClassCastException here.
            val result = creator.createFromParcel(parcel) as L4.c_2
            // The parcel is recycled only after the object is created.
            parcel.recycle()
            return result
        }

        // Reports whether the uri resolves to at least one row, querying only the document_id
        // column.
        @JvmStatic
        fun exists(context: Context, uri: Uri): Boolean {
            val resolver: ContentResolver = context.contentResolver
            var cursor: Cursor? = null
            try {
                // A null cursor hits the !! and lands in the catch, so it reads as false.
                cursor = resolver.query(uri, arrayOf("document_id"), null, null, null)
                // A cursor with zero rows also means the document does not exist.
                return cursor!!.count > 0
            } catch (e: Exception) {
                Log.w("DocumentFile", "Failed query: $e")
                return false
            } finally {
                closeQuietly(cursor)
            }
        }

        /** Compares two doubles, ordering NaN after every other value. */
        @JvmStatic
        fun compareDoubles(first: Double, second: Double): Int {
            // Positive and negative zero compare equal here, so (-0.0, 0.0) returns 0, whereas
            // Double.compare returns a negative value for that pair.
            if (first < second) {
                return -1
            }
            if (first > second) {
                return 1
            }
            if (first == second) {
                return 0
            }
            // Reached only when at least one side is NaN. If only first is NaN the result is 1,
            // if only second is NaN it is -1, and two NaNs give 0.
            if (!second.isNaN()) {
                return 1
            }
            if (!first.isNaN()) {
                return -1
            }
            return 0
        }
    }
}
