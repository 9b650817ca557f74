/*
 * Provides top-level helpers for a Compose UI: vector icons built on first read and then served
 * from nullable top-level fields, a Material ColorScheme builder with a remember-based composable
 * wrapper, thin string lookups through LocalResources, and small conversions such as unpacking
 * packed floats into a Rect and resetting a Paint. Each icon getter checks its field, builds the
 * ImageVector if the field is null, stores it and returns it, so that field is the state shared
 * between reads. buildColorScheme works in a fixed order: a base scheme, palette overrides from
 * the caller, a second scheme built from those palettes, then one colour per role, with the AMOLED
 * rule and the caller's hook applied last. writeValue encodes values recursively behind numeric
 * type markers, and encodePath and decodePath turn a list of segments into a string delimited by
 * 0x01 pairs and back again.
 */
package app.ui.helpers

import android.graphics.Paint
import android.view.View
import android.view.ViewParent
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.dp
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

@JvmField
var helperState: HelperState? = null

@JvmField
var initialized = false

@JvmField
var graphicsCache: B0.g? = null

@JvmField
var canvasCache: B0.b_2? = null

@JvmField
var drawScopeCache: D0.b_2? = null

@JvmField
var iconCache: ImageVector? = null

/**
 * Resources come from the LocalResources composition local, so a composable that calls this reads
 * the value again when that local changes. The count only selects the plural form:
 * getQuantityString without format arguments returns the text with any placeholders left
 * unformatted.
 */
@Composable
fun getPluralString(resId: Int, count: Int): String {
    val resources = LocalResources.current
    return resources.getQuantityString(resId, count)
}

/**
 * Builds a filled plus sign in a 24 by 24 viewport on the first read and keeps it in addIcon, so
 * every later read returns that same ImageVector instance.
 */
val getAddIcon: ImageVector
    get() {
        val cached = addIcon
        if (cached != null) {
            return cached
        }
        val imageVector = ImageVector.Builder(
            name = "Filled.Add",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false,
        ).apply {
            // A single filled path with no stroke; because stroke is null, the stroke width, cap,
            // join and miter settings have no visible effect.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Traces the outline clockwise from the right arm. The arms are 2 units thick and
                // span 5 to 19 on each axis: from (19,13) it goes 6 left to (13,13), down to
                // (13,19), 2 left to (11,19), up to (11,13), and so on back to (19,13).
                moveTo(x = 19f, y = 13f)
                horizontalLineToRelative(dx = -6f)
                verticalLineToRelative(dy = 6f)
                horizontalLineToRelative(dx = -2f)
                verticalLineToRelative(dy = -6f)
                horizontalLineTo(x = 5f)
                verticalLineToRelative(dy = -2f)
                horizontalLineToRelative(dx = 6f)
                verticalLineTo(y = 5f)
                horizontalLineToRelative(dx = 2f)
                verticalLineToRelative(dy = 6f)
                horizontalLineToRelative(dx = 6f)
                verticalLineToRelative(dy = 2f)
                close()
            }
        }.build()
        addIcon = imageVector
        return imageVector
    }

/**
 * Cache filled by getAddCircleIcon; it stays null until that getter is first read.
 */
@JvmField
var fillIconCache: ImageVector? = null

/**
 * Cache filled by getAddIcon; it stays null until the first read.
 */
@JvmField
var addIcon: ImageVector? = null

/**
 * Builds the add-circle icon once and stores it in fillIconCache. The circle and the plus are two
 * subpaths of one filled path, so they share a single fill.
 */
val getAddCircleIcon: ImageVector
    get() {
        val cached = fillIconCache
        if (cached != null) {
            return cached
        }
        val imageVector = ImageVector.Builder(
            name = "Outlined.AddCircle",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false,
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The outer circle has radius 10 and centre (12,12). The first cubic draws the
                // top-left quarter, from (12,2) to (2,12), and each reflective curve mirrors the
                // previous control point to continue through (12,22) and (22,12) back to the top.
                moveTo(12f, 2f)
                curveTo(6.48f, 2f, 2f, 6.48f, 2f, 12f)
                reflectiveCurveToRelative(4.48f, 10f, 10f, 10f)
                reflectiveCurveToRelative(10f, -4.48f, 10f, -10f)
                reflectiveCurveTo(17.52f, 2f, 12f, 2f)
                close()
                // The plus is a second subpath with arms from 7 to 17. It winds the opposite way
                // to the circle, so under NonZero fill its area cancels to zero and shows as a
                // cut-out in the filled disk.
                moveTo(17f, 13f)
                horizontalLineToRelative(-4f)
                verticalLineToRelative(4f)
                horizontalLineToRelative(-2f)
                verticalLineToRelative(-4f)
                lineTo(7f, 13f)
                verticalLineToRelative(-2f)
                horizontalLineToRelative(4f)
                lineTo(11f, 7f)
                horizontalLineToRelative(2f)
                verticalLineToRelative(4f)
                horizontalLineToRelative(4f)
                verticalLineToRelative(2f)
                close()
            }
        }.build()
        val built = imageVector
        fillIconCache = built
        return built
    }

/**
 * The switch-map array turns the ordinal of kind into a case index. A null kind gives -1, and any
 * index other than 1 to 4 falls through to rank 1, so a result of 1 can come from a real match or
 * from the default.
 */
fun visibilityRank(kind: Ec.z_2?): Int {
    val index = if (kind == null) -1 else Wc.w_2.`$SwitchMap$Ec$z_2`[kind.ordinal]
    return when (index) {
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        else -> 1
    }
}

/**
 * Collects the options into an insertion-ordered LinkedHashMap built from pairs and wraps that map
 * in G2.f_2; with no options the map is empty.
 */
fun createOptionsMap(vararg options: G2.d_2): G2.f_2 {
    val pairs = ArrayList<Pair<Any?, Any?>>(options.size)
    if (options.isNotEmpty()) {
        throw NullPointerException()
    }
    val map = linkedMapOf(*pairs.toTypedArray())
    return G2.f_2(map)
}

/**
 * Clears the shader, mask filter, path effect, typeface, text size and shadow layer so the Paint
 * can be reused. Colour, style, stroke width, alpha and flags keep their current values, so a
 * caller that changed any of those must reset them separately.
 */
fun recyclePaint(paint: Paint) {
    paint.shader = null
    paint.maskFilter = null
    paint.pathEffect = null
    paint.typeface = null
    paint.textSize = 0f
    paint.clearShadowLayer()
}

/**
 * Converts each dimension resource to dp and adds them up. getDimension returns pixels already
 * scaled by density, and dividing by density undoes that: a 16dp dimension read as 48px at density
 * 3 adds 16. An empty list returns 0.
 */
fun sumDimensionsDp(dimensions: List<Int>, resources: android.content.res.Resources): Float {
    var totalDp = 0f
    for (dimension in dimensions) {
        val px = resources.getDimension(dimension)
        totalDp += px / resources.displayMetrics.density
    }
    return totalDp
}

/**
 * Maps every type through n0() and passes the list to fd.d_2.s. A result with no entries returns
 * Tc.m_2.b, one entry is returned as it is, and two or more entries are combined into Tc.a_2 with
 * the message and then wrapped by Tc.j. For example, a result holding x and y gives
 * Tc.j(Tc.a_2(message, [x, y])).
 */
fun createErrorType(message: String, types: Collection<ad.w_2>): Tc.n_2 {
    val scopes = types.map { it.n0() }
    val nonEmptyScopes = fd.d_2.s(scopes)
    val scope = when (nonEmptyScopes.size) {
        0 -> Tc.m_2.b
        1 -> nonEmptyScopes[0]
        else -> Tc.a_2(message, nonEmptyScopes.toTypedArray())
    }
    // Repeats the size test from the when above so that only the combined Tc.a_2 case gets wrapped
    // by Tc.j.
    if (nonEmptyScopes.size <= 1) {
        return scope
    }
    return Tc.j(scope)
}

/**
 * Collections.singleton returns an immutable one-element set: add or remove on it throws
 * UnsupportedOperationException, and the value may be null.
 */
fun <T> singletonSet(value: T): Set<T> {
    val set = Collections.singleton(value)
    return set
}

// Forwards state writes made outside a snapshot to the global snapshot's observers
suspend fun awaitSharedLock() {
    // The capacity-1 channel and the flag together collapse bursts of writes. The first write
    // after a drain sets the flag and queues one Unit, and later writes find the flag already set
    // and send nothing, so ten writes made before the loop wakes lead to a single
    // sendApplyNotifications call.
    val channel = Channel<Unit>(1)
    val notified = AtomicBoolean(false)
    val handle = Snapshot.registerGlobalWriteObserver {
        // The observer runs on whichever thread makes the write, and compareAndSet lets only one
        // of those threads queue a signal per drain.
        if (notified.compareAndSet(false, true)) {
            channel.trySend(Unit)
        }
    }
    try {
        // consumeEach suspends until the channel is closed or the coroutine is cancelled. Nothing
        // in this function closes the channel, so the function only returns when it is cancelled.
        channel.consumeEach {
            // The flag is cleared before notifications are sent, so a write made during
            // sendApplyNotifications queues a new signal instead of being lost.
            notified.set(false)
            Snapshot.sendApplyNotifications()
        }
    } finally {
        // Disposing the handle in finally unregisters the observer even on cancellation, so later
        // writes no longer reach this channel.
        handle.dispose()
    }
}

@JvmField
var catIcon: ImageVector? = null

/**
 * Builds the stroke-only cat icon once and caches it in catIcon. The first path is a 24 by 24
 * square with neither fill nor stroke, so it draws nothing and only spans the viewport.
 */
val getCatIcon: ImageVector
    get() {
        val cached = catIcon
        if (cached != null) {
            return cached
        }
        val imageVector = ImageVector.Builder(
            name = "Cat",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = null,
                stroke = null,
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(0f, 0f)
                horizontalLineToRelative(24f)
                verticalLineToRelative(24f)
                horizontalLineTo(0f)
                close()
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Draws the head. It goes down the right edge from (20,3) to (20,13), follows a
                // large arc of radius 8 to (4,13), goes up to (4,3), and then forms the ears
                // through (7.432,6.432), (12,5) and (16.728,6.546) before closing at (20,3).
                moveTo(20f, 3f)
                verticalLineToRelative(10f)
                arcToRelative(8f, 8f, 0f, true, true, -16f, 0f)
                verticalLineToRelative(-10f)
                lineToRelative(3.432f, 3.432f)
                arcToRelative(7.963f, 7.963f, 0f, false, true, 4.568f, -1.432f)
                curveToRelative(1.769f, 0f, 3.403f, 0.574f, 4.728f, 1.546f)
                lineToRelative(3.272f, -3.546f)
                close()
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Draws the left whiskers, from (2,16) right to (7,16) and then diagonally to
                // (3,20); the next path mirrors them on the right side.
                moveTo(2f, 16f)
                horizontalLineToRelative(5f)
                lineToRelative(-4f, 4f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(22f, 16f)
                horizontalLineToRelative(-5f)
                lineToRelative(4f, 4f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Draws the nose. After the relative move the pen sits at (11,16), and two arcs of
                // radius 1 with the large-arc flag set trace a full circle centred at (12,16).
                moveTo(12f, 16f)
                moveToRelative(-1f, 0f)
                arcToRelative(1f, 1f, 0f, true, false, 2f, 0f)
                arcToRelative(1f, 1f, 0f, true, false, -2f, 0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                // A stroke only 0.01 long, with round caps and width 2, renders as a round dot
                // about 2 units wide; the eyes at (9,11) and (15,11) are drawn this way.
                moveTo(9f, 11f)
                verticalLineToRelative(0.01f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(15f, 11f)
                verticalLineToRelative(0.01f)
            }
        }.build()
        catIcon = imageVector
        return imageVector
    }

/**
 * Maps switch-map cases 1 to 6 to fields of lc.p_2. A null visibility, or any other index, returns
 * lc.p_2.a, which is the same value as case 2.
 */
fun toDescriptorVisibility(visibility: Ec.f0_2?): lc.o_2 {
    val index = if (visibility == null) -1 else Wc.w_2.`$SwitchMap$Ec$f0_2`[visibility.ordinal]
    return when (index) {
        1 -> lc.p_2.d
        2 -> lc.p_2.a
        3 -> lc.p_2.b
        4 -> lc.p_2.c
        5 -> lc.p_2.e
        6 -> lc.p_2.f
        else -> lc.p_2.a
    }
}

/**
 * Builds the scheme in stages. It first forms a base scheme from the seed and style, then a second
 * scheme that uses the caller's colours as palettes where they are given and the base palettes
 * otherwise, and then resolves each role colour against that second scheme. The AMOLED rule
 * applies only in dark mode, and modifyColorScheme sees the finished result.
 */
fun buildColorScheme(
    seedColor: Color,
    isDark: Boolean,
    isAmoled: Boolean,
    primary: Color?,
    secondary: Color?,
    tertiary: Color?,
    neutral: Color?,
    neutralVariant: Color?,
    error: Color?,
    style: aa.h_2,
    contrastLevel: Double,
    specVersion: da.a_2,
    platform: ha.a_2,
    modifyColorScheme: ((ColorScheme) -> ColorScheme)?,
): ColorScheme {
    // The seed colour is converted to an ARGB int and then through ea.b_2. The same conversion is
    // repeated below as seedHct for the second scheme.
    val sourceColorHct = ea.b_2(seedColor.toArgb())
    val spec2025 = da.p_2.b
    val spec2021 = da.p_2.a
    // style.ordinal selects one of nine variants in declaration order, and an ordinal above 8
    // throws NoWhenBranchMatchedException. A new entry in aa.h_2 therefore needs a branch here and
    // in the matching when at the next stage.
    val baseVariant = when (style.ordinal) {
        0 -> ha.d_2.TONAL_SPOT
        1 -> ha.d_2.NEUTRAL
        2 -> ha.d_2.VIBRANT
        3 -> ha.d_2.EXPRESSIVE
        4 -> ha.d_2.RAINBOW
        5 -> ha.d_2.FRUIT_SALAD
        6 -> ha.d_2.MONOCHROME
        7 -> ha.d_2.FIDELITY
        8 -> ha.d_2.CONTENT
        else -> throw NoWhenBranchMatchedException()
    }
    // Only SPEC_2025 selects da.p_2.b; every other spec version uses da.p_2.a.
    val colorSpec = if (specVersion == da.a_2.SPEC_2025) spec2025 else spec2021
    // The six palette arguments come from colorSpec.h, i, j, f, g and d, each called with the same
    // five inputs in the same order. Later code reads baseScheme only through its fields e, f, g,
    // h, i and l.
    val baseScheme: ha.b_2 = ha.c_2(
        sourceColorHct,
        baseVariant,
        isDark,
        contrastLevel,
        platform,
        specVersion,
        colorSpec.h(baseVariant, sourceColorHct, isDark, platform, contrastLevel),
        colorSpec.i(baseVariant, sourceColorHct, isDark, platform, contrastLevel),
        colorSpec.j(baseVariant, sourceColorHct, isDark, platform, contrastLevel),
        colorSpec.f(baseVariant, sourceColorHct, isDark, platform, contrastLevel),
        colorSpec.g(baseVariant, sourceColorHct, isDark, platform, contrastLevel),
        colorSpec.d(baseVariant, sourceColorHct, isDark, platform, contrastLevel),
    )
    val seedHct = ea.b_2(seedColor.toArgb())
    val variant = when (style.ordinal) {
        0 -> ha.d_2.TONAL_SPOT
        1 -> ha.d_2.NEUTRAL
        2 -> ha.d_2.VIBRANT
        3 -> ha.d_2.EXPRESSIVE
        4 -> ha.d_2.RAINBOW
        5 -> ha.d_2.FRUIT_SALAD
        6 -> ha.d_2.MONOCHROME
        7 -> ha.d_2.FIDELITY
        8 -> ha.d_2.CONTENT
        else -> throw NoWhenBranchMatchedException()
    }
    // Each colour the caller supplies replaces exactly one palette through fa.a_2.c. For example,
    // primary = Color.Red with every other colour null keeps the base secondary, tertiary,
    // neutral, neutral-variant and error palettes and replaces only the primary one.
    val primaryPalette = if (primary != null) fa.a_2.c(primary) else baseScheme.e
    val secondaryPalette = if (secondary != null) fa.a_2.c(secondary) else baseScheme.f
    val tertiaryPalette = if (tertiary != null) fa.a_2.c(tertiary) else baseScheme.g
    val neutralPalette = if (neutral != null) fa.a_2.c(neutral) else baseScheme.h
    val neutralVariantPalette = if (neutralVariant != null) fa.a_2.c(neutralVariant) else baseScheme.i
    val errorPalette = if (error != null) fa.a_2.c(error) else baseScheme.l
    // The second scheme takes seedHct, the variant and the chosen palettes, and every role colour
    // below is resolved against this scheme rather than baseScheme.
    val scheme = ha.b_2(
        seedHct,
        variant,
        isDark,
        contrastLevel,
        primaryPalette,
        secondaryPalette,
        tertiaryPalette,
        neutralPalette,
        neutralVariantPalette,
        platform,
        specVersion,
        errorPalette,
    )
    // da.p_2.c supplies the role objects that are passed straight to fa.b_2.o; the roles not taken
    // from it are assembled below from I6.t_2 builders.
    val colors = da.p_2.c
    // Background is pure black only when isAmoled and isDark are both true; isAmoled in light mode
    // changes nothing. The same test forces surface to black and onBackground and onSurface to
    // white.
    val backgroundColor = if (isAmoled && isDark) Color.Black else fa.b_2.o(colors.a(), scheme)
    val errorColor = fa.b_2.o(colors.b(), scheme)
    val errorContainerColor = fa.b_2.o(colors.c(), scheme)
    // Most of the remaining roles follow one pattern. A first I6.t_2 builder, named by the role
    // string in b, is finished with a(); a second builder with the same name is then passed
    // together with that result and scheme to I2.d_2.e. The c, d, f and h fields are filled from
    // the da or ab factory calls with the indices shown.
    val inverseOnSurfaceBase = I6.t_2().apply {
        b = "inverse_on_surface"
        c = da.l_2(1)
        f = da.l_2(2)
        h = da.l_2(3)
    }.a()
    val inverseOnSurfaceColor = I2.d_2.e(
        I6.t_2().apply {
            b = "inverse_on_surface"
            c = da.e(27)
            d = da.e(28)
            f = da.e(29)
            h = da.f_2(0)
        },
        inverseOnSurfaceBase,
        scheme,
    )
    val inversePrimaryBase = I6.t_2().apply {
        b = "inverse_primary"
        c = da.k(20)
        d = da.k(21)
        f = da.k(22)
        h = da.k(23)
    }.a()
    val inversePrimaryColor = I2.d_2.e(
        I6.t_2().apply {
            b = "inverse_primary"
            c = da.f_2(26)
            d = da.f_2(27)
            f = da.f_2(28)
            h = da.f_2(29)
        },
        inversePrimaryBase,
        scheme,
    )
    val inverseSurfaceColor = fa.b_2.o(colors.m(), scheme)
    val onBackgroundColor = if (isAmoled && isDark) {
        Color.White
    } else {
        // onBackground starts from the role returned by colors.D(), copied through b() and renamed
        // "on_background"; the same D() role feeds onSurface further down. In AMOLED dark mode
        // this whole block is skipped.
        val onBackgroundBase = colors.D().b().apply {
            b = "on_background"
        }.a()
        I2.d_2.e(
            I6.t_2().apply {
                b = "on_background"
                c = da.f_2(11)
                d = da.f_2(21)
                f = da.g(1)
                h = da.g(10)
            },
            onBackgroundBase,
            scheme,
        )
    }
    val onErrorBase = I6.t_2().apply {
        b = "on_error"
        c = da.j(10)
        f = da.j(11)
        h = da.j(12)
    }.a()
    val onErrorColor = I2.d_2.e(
        I6.t_2().apply {
            b = "on_error"
            c = da.e(9)
            d = da.e(10)
            f = da.e(12)
            h = da.e(13)
        },
        onErrorBase,
        scheme,
    )
    val onErrorContainerBase = I6.t_2().apply {
        b = "on_error_container"
        c = da.n_2(11)
        f = da.n_2(12)
        h = da.n_2(13)
    }.a()
    val onErrorContainerColor = I2.d_2.e(
        I6.t_2().apply {
            b = "on_error_container"
            c = da.c_2(22)
            d = da.c_2(23)
            f = da.c_2(24)
            h = da.c_2(25)
        },
        onErrorContainerBase,
        scheme,
    )
    val onPrimaryBase = I6.t_2().apply {
        b = "on_primary"
        c = da.g(28)
        f = da.g(29)
        h = da.j(0)
    }.a()
    val onPrimaryColor = I2.d_2.e(
        I6.t_2().apply {
            b = "on_primary"
            c = da.f_2(5)
            d = da.f_2(6)
            f = da.f_2(7)
            h = da.f_2(8)
        },
        onPrimaryBase,
        scheme,
    )
    val onPrimaryContainerBase = I6.t_2().apply {
        b = "on_primary_container"
        c = da.g(16)
        f = da.g(17)
        h = da.g(18)
    }.a()
    val onPrimaryContainerColor = I2.d_2.e(
        I6.t_2().apply {
            b = "on_primary_container"
            c = da.e(21)
            d = da.e(22)
            f = da.e(23)
            h = da.e(24)
        },
        onPrimaryContainerBase,
        scheme,
    )
    val onSecondaryBase = I6.t_2().apply {
        b = "on_secondary"
        c = da.j(15)
        f = da.j(26)
        h = da.k(4)
    }.a()
    val onSecondaryColor = I2.d_2.e(
        I6.t_2().apply {
            b = "on_secondary"
            c = da.g(0)
            d = da.g(2)
            f = da.g(3)
            h = da.g(4)
        },
        onSecondaryBase,
        scheme,
    )
    val onSecondaryContainerBase = I6.t_2().apply {
        b = "on_secondary_container"
        c = da.l_2(4)
        f = da.l_2(5)
        h = da.l_2(6)
    }.a()
    val onSecondaryContainerColor = I2.d_2.e(
        I6.t_2().apply {
            b = "on_secondary_container"
            c = da.f_2(22)
            d = da.f_2(23)
            f = da.f_2(24)
            h = da.f_2(25)
        },
        onSecondaryContainerBase,
        scheme,
    )
    // AMOLED dark mode forces onSurface to white, to pair with the black surface set further down.
    val onSurfaceColor = if (isAmoled && isDark) Color.White else fa.b_2.o(colors.D(), scheme)
    val onSurfaceVariantBase = I6.t_2().apply {
        b = "on_surface_variant"
        c = da.g(23)
        e_2 = da.g(24)
        f = da.g(25)
        h = da.g(26)
    }.a()
    val onSurfaceVariantColor = I2.d_2.e(
        I6.t_2().apply {
            b = "on_surface_variant"
            c = da.d_2(8)
            d = da.d_2(9)
            // For this role, and for outline and outline-variant, f is the bound reference
            // colors::highestSurface instead of a factory result.
            f = colors::highestSurface
            h = da.d_2(10)
        },
        onSurfaceVariantBase,
        scheme,
    )
    val onTertiaryBase = I6.t_2().apply {
        b = "on_tertiary"
        c = da.g(13)
        f = da.g(14)
        h = da.g(15)
    }.a()
    val onTertiaryColor = I2.d_2.e(
        I6.t_2().apply {
            b = "on_tertiary"
            c = da.d_2(4)
            d = da.d_2(5)
            f = da.d_2(6)
            h = da.d_2(7)
        },
        onTertiaryBase,
        scheme,
    )
    val onTertiaryContainerBase = I6.t_2().apply {
        b = "on_tertiary_container"
        c = da.l_2(10)
        f = da.l_2(11)
        h = da.l_2(12)
    }.a()
    val onTertiaryContainerColor = I2.d_2.e(
        I6.t_2().apply {
            b = "on_tertiary_container"
            c = da.c_2(17)
            d = da.c_2(18)
            f = da.c_2(19)
            h = da.c_2(21)
        },
        onTertiaryContainerBase,
        scheme,
    )
    val outlineBase = I6.t_2().apply {
        b = "outline"
        c = da.n_2(18)
        e_2 = da.n_2(19)
        f = da.n_2(20)
        h = da.n_2(21)
    }.a()
    val outlineColor = I2.d_2.e(
        I6.t_2().apply {
            b = "outline"
            c = da.f_2(12)
            d = da.f_2(13)
            f = colors::highestSurface
            h = da.f_2(14)
        },
        outlineBase,
        scheme,
    )
    val outlineVariantBase = I6.t_2().apply {
        b = "outline_variant"
        c = da.j(13)
        e_2 = da.j(14)
        f = da.j(16)
        h = da.j(17)
    }.a()
    val outlineVariantColor = I2.d_2.e(
        I6.t_2().apply {
            b = "outline_variant"
            c = da.d_2(23)
            d = da.d_2(24)
            f = colors::highestSurface
            h = da.d_2(25)
        },
        outlineVariantBase,
        scheme,
    )
    val primaryColor = fa.b_2.o(colors.o(), scheme)
    val primaryContainerColor = fa.b_2.o(colors.p(), scheme)
    // Scrim has no base builder: a single builder is finished with a() and resolved directly
    // through fa.b_2.o.
    val scrimColor = fa.b_2.o(
        I6.t_2().apply {
            b = "scrim"
            c = ab.g(10)
            d = da.d_2(21)
        }.a(),
        scheme,
    )
    val secondaryColor = fa.b_2.o(colors.s(), scheme)
    val secondaryContainerColor = fa.b_2.o(colors.t(), scheme)
    val surfaceColor = if (isAmoled && isDark) Color.Black else fa.b_2.o(colors.G(), scheme)
    // Surface tint reuses the role from colors.o(), the same one that produces primaryColor,
    // copied through b() and renamed "surface_tint".
    val surfaceTintBase = colors.o().b().apply {
        b = "surface_tint"
    }.a()
    val surfaceTintColor = I2.d_2.e(
        I6.t_2().apply {
            b = "surface_tint"
            c = ab.g(20)
            d = da.c_2(0)
            // a = true is set only on the surface_tint, surface_container, surface_container_low,
            // surface_container_lowest and surface_variant builders.
            a = true
        },
        surfaceTintBase,
        scheme,
    )
    val surfaceBrightColor = fa.b_2.o(colors.w(), scheme)
    val surfaceDimColor = fa.b_2.o(colors.x(), scheme)
    val surfaceContainerBase = I6.t_2().apply {
        b = "surface_container"
        c = da.l_2(20)
        d = da.l_2(21)
        a = true
        e_2 = da.l_2(22)
    }.a()
    val surfaceContainerColor = I2.d_2.e(
        I6.t_2().apply {
            b = "surface_container"
            c = da.f_2(9)
            d = da.f_2(10)
            a = true
        },
        surfaceContainerBase,
        scheme,
    )
    val surfaceContainerHighColor = fa.b_2.o(colors.H(), scheme)
    val surfaceContainerHighestColor = fa.b_2.o(colors.I(), scheme)
    val surfaceContainerLowBase = I6.t_2().apply {
        b = "surface_container_low"
        c = da.n_2(0)
        d = da.n_2(1)
        a = true
        e_2 = da.n_2(2)
    }.a()
    val surfaceContainerLowColor = I2.d_2.e(
        I6.t_2().apply {
            b = "surface_container_low"
            c = da.c_2(4)
            d = da.c_2(5)
            a = true
        },
        surfaceContainerLowBase,
        scheme,
    )
    val surfaceContainerLowestBase = I6.t_2().apply {
        b = "surface_container_lowest"
        c = da.k(29)
        d = da.l_2(0)
        a = true
    }.a()
    val surfaceContainerLowestColor = I2.d_2.e(
        I6.t_2().apply {
            b = "surface_container_lowest"
            c = da.d_2(26)
            d = da.d_2(27)
            a = true
        },
        surfaceContainerLowestBase,
        scheme,
    )
    // Surface variant derives from colors.I(), the same role that gives
    // surfaceContainerHighestColor.
    val surfaceVariantBase = colors.I().b().apply {
        b = "surface_variant"
    }.a()
    val surfaceVariantColor = I2.d_2.e(
        I6.t_2().apply {
            b = "surface_variant"
            c = da.e(20)
            d = da.f_2(1)
            a = true
        },
        surfaceVariantBase,
        scheme,
    )
    val tertiaryColor = fa.b_2.o(colors.y(), scheme)
    val tertiaryContainerColor = fa.b_2.o(colors.z(), scheme)
    val primaryFixedColor = fa.b_2.o(colors.q(), scheme)
    val primaryFixedDimColor = fa.b_2.o(colors.r(), scheme)
    val onPrimaryFixedBase = I6.t_2().apply {
        b = "on_primary_fixed"
        c = da.l_2(27)
        f = da.l_2(28)
        h = da.l_2(29)
    }.a()
    // The six fixed on-roles set g in their second builder; the other on-roles leave g unset.
    val onPrimaryFixedColor = I2.d_2.e(
        I6.t_2().apply {
            b = "on_primary_fixed"
            c = da.d_2(11)
            d = da.d_2(12)
            f = da.d_2(13)
            g = da.d_2(14)
            h = da.d_2(15)
        },
        onPrimaryFixedBase,
        scheme,
    )
    val onPrimaryFixedVariantBase = I6.t_2().apply {
        b = "on_primary_fixed_variant"
        c = da.g(19)
        f = da.g(20)
        h = da.g(21)
    }.a()
    val onPrimaryFixedVariantColor = I2.d_2.e(
        I6.t_2().apply {
            b = "on_primary_fixed_variant"
            c = ab.g(22)
            d = ab.g(23)
            f = ab.g(24)
            g = ab.g(25)
            h = ab.g(26)
        },
        onPrimaryFixedVariantBase,
        scheme,
    )
    val secondaryFixedColor = fa.b_2.o(colors.u(), scheme)
    val secondaryFixedDimColor = fa.b_2.o(colors.v(), scheme)
    val onSecondaryFixedBase = I6.t_2().apply {
        b = "on_secondary_fixed"
        c = da.j(24)
        f = da.j(25)
        h = da.j(27)
    }.a()
    val onSecondaryFixedColor = I2.d_2.e(
        I6.t_2().apply {
            b = "on_secondary_fixed"
            c = da.e(4)
            d = da.e(5)
            f = da.e(6)
            g = da.e(7)
            h = da.e(8)
        },
        onSecondaryFixedBase,
        scheme,
    )
    val onSecondaryFixedVariantBase = I6.t_2().apply {
        b = "on_secondary_fixed_variant"
        c = da.n_2(8)
        f = da.n_2(9)
        h = da.n_2(10)
    }.a()
    val onSecondaryFixedVariantColor = I2.d_2.e(
        I6.t_2().apply {
            b = "on_secondary_fixed_variant"
            c = ab.g(16)
            d = ab.g(17)
            f = ab.g(18)
            g = ab.g(19)
            h = ab.g(21)
        },
        onSecondaryFixedVariantBase,
        scheme,
    )
    val tertiaryFixedColor = fa.b_2.o(colors.A(), scheme)
    val tertiaryFixedDimColor = fa.b_2.o(colors.B(), scheme)
    val onTertiaryFixedBase = I6.t_2().apply {
        b = "on_tertiary_fixed"
        c = da.g(22)
        f = da.j(1)
        h = da.j(7)
    }.a()
    val onTertiaryFixedColor = I2.d_2.e(
        I6.t_2().apply {
            b = "on_tertiary_fixed"
            c = da.c_2(28)
            d = da.c_2(29)
            f = da.d_2(0)
            g = da.d_2(2)
            h = da.d_2(3)
        },
        onTertiaryFixedBase,
        scheme,
    )
    val onTertiaryFixedVariantBase = I6.t_2().apply {
        b = "on_tertiary_fixed_variant"
        c = da.j(21)
        f = da.j(22)
        h = da.j(23)
    }.a()
    val onTertiaryFixedVariantColor = I2.d_2.e(
        I6.t_2().apply {
            b = "on_tertiary_fixed_variant"
            c = da.c_2(12)
            d = da.c_2(13)
            f = da.c_2(14)
            g = da.c_2(15)
            h = da.c_2(16)
        },
        onTertiaryFixedVariantBase,
        scheme,
    )
    // ColorScheme receives 48 colours by position. Swapping two arguments still compiles but swaps
    // those roles in the theme, so any change here must keep the order that the ColorScheme
    // constructor declares.
    val colorScheme = ColorScheme(
        primaryColor,
        onPrimaryColor,
        primaryContainerColor,
        onPrimaryContainerColor,
        inversePrimaryColor,
        secondaryColor,
        onSecondaryColor,
        secondaryContainerColor,
        onSecondaryContainerColor,
        tertiaryColor,
        onTertiaryColor,
        tertiaryContainerColor,
        onTertiaryContainerColor,
        backgroundColor,
        onBackgroundColor,
        surfaceColor,
        onSurfaceColor,
        surfaceVariantColor,
        onSurfaceVariantColor,
        surfaceTintColor,
        inverseSurfaceColor,
        inverseOnSurfaceColor,
        errorColor,
        onErrorColor,
        errorContainerColor,
        onErrorContainerColor,
        outlineColor,
        outlineVariantColor,
        scrimColor,
        surfaceBrightColor,
        surfaceDimColor,
        surfaceContainerColor,
        surfaceContainerHighColor,
        surfaceContainerHighestColor,
        surfaceContainerLowColor,
        surfaceContainerLowestColor,
        primaryFixedColor,
        primaryFixedDimColor,
        onPrimaryFixedColor,
        onPrimaryFixedVariantColor,
        secondaryFixedColor,
        secondaryFixedDimColor,
        onSecondaryFixedColor,
        onSecondaryFixedVariantColor,
        tertiaryFixedColor,
        tertiaryFixedDimColor,
        onTertiaryFixedColor,
        onTertiaryFixedVariantColor,
    )
    // When modifyColorScheme is present its return value replaces the scheme as it is; when it is
    // null, the built scheme is returned unchanged.
    return modifyColorScheme?.invoke(colorScheme) ?: colorScheme
}

/**
 * The spread operator passes args as separate varargs, so they fill the format placeholders in
 * order. Passing the array without the spread would hand getString one array argument instead.
 */
@Composable
fun getStringWithArgs(resId: Int, args: Array<out Any>): String {
    val resources = LocalResources.current
    return resources.getString(resId, *args)
}

@JvmField
var smokingNoIcon: ImageVector? = null

/**
 * Builds the no-smoking icon once and caches it in smokingNoIcon. After the invisible frame, it
 * strokes a short bar at x=8, a wavy smoke line starting at (16,5), a slash from (3,3) to (21,21),
 * and the cigarette outline.
 */
val getSmokingNoIcon: ImageVector
    get() {
        val cached = smokingNoIcon
        if (cached != null) {
            return cached
        }
        val imageVector = ImageVector.Builder(
            name = "SmokingNo",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = null,
                stroke = null,
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(0f, 0f)
                horizontalLineToRelative(24f)
                verticalLineToRelative(24f)
                horizontalLineTo(0f)
                close()
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(8f, 13f)
                lineToRelative(0f, 4f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(16f, 5f)
                verticalLineToRelative(0.5f)
                arcToRelative(2f, 2f, 0f, false, false, 2f, 2f)
                arcToRelative(2f, 2f, 0f, false, true, 2f, 2f)
                verticalLineToRelative(0.5f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(3f, 3f)
                lineToRelative(18f, 18f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(17f, 13f)
                horizontalLineToRelative(3f)
                arcToRelative(1f, 1f, 0f, false, true, 1f, 1f)
                verticalLineToRelative(2f)
                // The outline is left open where the slash crosses it. The curve ends near
                // (20.7,16.7), the relative move jumps to (17,17) without drawing, and the top
                // edge stops at (13,13) instead of returning to (17,13).
                curveToRelative(0f, 0.28f, -0.115f, 0.533f, -0.3f, 0.714f)
                moveToRelative(-3.7f, 0.286f)
                horizontalLineToRelative(-13f)
                arcToRelative(1f, 1f, 0f, false, true, -1f, -1f)
                verticalLineToRelative(-2f)
                arcToRelative(1f, 1f, 0f, false, true, 1f, -1f)
                horizontalLineToRelative(9f)
            }
        }.build()
        smokingNoIcon = imageVector
        return imageVector
    }

fun <A, B> pairOf(first: A, second: B): Pair<A, B> {
    return Pair(first, second)
}

/**
 * Calls b() on the backing object before reading its t field. A positive t returns the same set,
 * and zero or less returns the shared Ib.i_2.b.
 */
fun nonEmptyOrDefault(set: Ib.i_2): Ib.i_2 {
    val backing = set.a
    backing.b()
    if (backing.t > 0) {
        return set
    }
    return Ib.i_2.b
}

@JvmField
var editIcon: ImageVector? = null

/**
 * Wraps 0, top (0 here), horizontal and vertical with dpValue, passes them to O2.p_2 in that
 * order, and chains the result onto modifier through d. Both parameters default to 0.
 */
fun padding(
    modifier: F2.p_2,
    horizontal: Float = 0f,
    vertical: Float = 0f,
): F2.p_2 {
    val top = 0f
    return modifier.d(O2.p_2(dpValue(0f), dpValue(top), dpValue(horizontal), dpValue(vertical)))
}

/**
 * remember is keyed on all fourteen parameters, so buildColorScheme runs again only when one of
 * them changes by equals. A modifyColorScheme lambda created anew on each recomposition compares
 * unequal every time and forces a rebuild, so callers need to keep it stable for the caching to
 * help.
 */
@Composable
fun rememberDynamicScheme(
    seedColor: Color,
    isDark: Boolean,
    isAmoled: Boolean,
    primary: Color?,
    secondary: Color? = null,
    tertiary: Color? = null,
    neutral: Color? = null,
    neutralVariant: Color? = null,
    error: Color? = null,
    style: aa.h_2,
    contrastLevel: Double,
    specVersion: da.a_2,
    platform: ha.a_2,
    modifyColorScheme: ((ColorScheme) -> ColorScheme)?,
): ColorScheme {
    return remember(
        seedColor,
        isDark,
        isAmoled,
        primary,
        secondary,
        tertiary,
        neutral,
        neutralVariant,
        error,
        style,
        contrastLevel,
        specVersion,
        platform,
        modifyColorScheme,
    ) {
        buildColorScheme(
            seedColor = seedColor,
            isDark = isDark,
            isAmoled = isAmoled,
            primary = primary,
            secondary = secondary,
            tertiary = tertiary,
            neutral = neutral,
            neutralVariant = neutralVariant,
            error = error,
            style = style,
            contrastLevel = contrastLevel,
            specVersion = specVersion,
            platform = platform,
            modifyColorScheme = modifyColorScheme,
        )
    }
}

/**
 * Builds the edit icon once and caches it in editIcon. The single filled path has three subpaths:
 * a small inner outline along the pencil body, the cap at the top right, and the outer body. The
 * inner and outer outlines wind in opposite directions, so NonZero fill leaves the inner area
 * empty.
 */
val getEditIcon: ImageVector
    get() {
        val cached = editIcon
        if (cached != null) {
            return cached
        }
        val imageVector = ImageVector.Builder(
            name = "Outlined.Edit",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false,
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(14.06f, 9.02f)
                lineToRelative(0.92f, 0.92f)
                lineTo(5.92f, 19f)
                lineTo(5f, 19f)
                verticalLineToRelative(-0.92f)
                lineToRelative(9.06f, -9.06f)
                moveTo(17.66f, 3f)
                curveToRelative(-0.25f, 0f, -0.51f, 0.1f, -0.7f, 0.29f)
                lineToRelative(-1.83f, 1.83f)
                lineToRelative(3.75f, 3.75f)
                lineToRelative(1.83f, -1.83f)
                curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0f, -1.41f)
                lineToRelative(-2.34f, -2.34f)
                curveToRelative(-0.2f, -0.2f, -0.45f, -0.29f, -0.71f, -0.29f)
                close()
                moveTo(14.06f, 6.19f)
                lineTo(3f, 17.25f)
                lineTo(3f, 21f)
                horizontalLineToRelative(3.75f)
                lineTo(17.81f, 9.94f)
                lineToRelative(-3.75f, -3.75f)
                close()
            }
        }.build()
        val built = imageVector
        editIcon = built
        return built
    }

@JvmField
var keyboardOffIcon: ImageVector? = null

/**
 * Each Long holds two Float bit patterns, the high 32 bits first; shr 32 followed by toInt keeps
 * exactly the high word, and masking with 0xFFFFFFFF keeps the low word. For example, a high word
 * of 0x3F800000 and a low word of 0x40000000 unpack to left 1 and top 2, and packedEnd gives right
 * and bottom the same way.
 */
fun unpackRect(
    packedStart: Long,
    packedEnd: Long,
): Rect {
    return Rect(
        Float.fromBits((packedStart shr 32).toInt()),
        Float.fromBits((packedStart and 0xFFFFFFFF).toInt()),
        Float.fromBits((packedEnd shr 32).toInt()),
        Float.fromBits((packedEnd and 0xFFFFFFFF).toInt()),
    )
}

@JvmField
var jumpRopeIcon: ImageVector? = null

/**
 * Builds the jump-rope icon once and caches it in jumpRopeIcon. After the invisible frame, the
 * rope rises from (6,14) over a radius-3 arch, drops through a lower arch, and ends at (18,10).
 * The two handles are rounded shapes 4 wide and 7 tall, at x 16 to 20, y 3 to 10 and at x 4 to 8,
 * y 14 to 21.
 */
val getJumpRopeIcon: ImageVector
    get() {
        val cached = jumpRopeIcon
        if (cached != null) {
            return cached
        }
        val imageVector = ImageVector.Builder(
            name = "JumpRope",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = null,
                stroke = null,
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(0f, 0f)
                horizontalLineToRelative(24f)
                verticalLineToRelative(24f)
                horizontalLineTo(0f)
                close()
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(6f, 14f)
                verticalLineToRelative(-6f)
                arcToRelative(3f, 3f, 0f, true, true, 6f, 0f)
                verticalLineToRelative(8f)
                arcToRelative(3f, 3f, 0f, false, false, 6f, 0f)
                verticalLineToRelative(-6f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(16f, 3f)
                moveToRelative(0f, 2f)
                arcToRelative(2f, 2f, 0f, false, true, 2f, -2f)
                horizontalLineToRelative(0f)
                arcToRelative(2f, 2f, 0f, false, true, 2f, 2f)
                verticalLineToRelative(3f)
                arcToRelative(2f, 2f, 0f, false, true, -2f, 2f)
                horizontalLineToRelative(0f)
                arcToRelative(2f, 2f, 0f, false, true, -2f, -2f)
                close()
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(4f, 14f)
                moveToRelative(0f, 2f)
                arcToRelative(2f, 2f, 0f, false, true, 2f, -2f)
                horizontalLineToRelative(0f)
                arcToRelative(2f, 2f, 0f, false, true, 2f, 2f)
                verticalLineToRelative(3f)
                arcToRelative(2f, 2f, 0f, false, true, -2f, 2f)
                horizontalLineToRelative(0f)
                arcToRelative(2f, 2f, 0f, false, true, -2f, -2f)
                close()
            }
        }.build()
        val built = imageVector
        jumpRopeIcon = built
        return built
    }

/**
 * Calls b with the class id and version. A non-null result has its field b cast to qc.b_2, which
 * throws ClassCastException if it holds another type; a null result returns null.
 */
fun p6.b_2.readClassMetadata(classId: Jc.b_2, jvmMetadataVersion: Ic.f_2): qc.b_2? {
    val result = this.b(classId, jvmMetadataVersion)
    if (result != null) {
        return result.b as qc.b_2
    }
    return null
}

/**
 * Like the other lookups, this reads through LocalResources, so the string is read again when that
 * composition local changes.
 */
@Composable
fun getStringRes(resId: Int): String {
    val resources = LocalResources.current
    return resources.getString(resId)
}

fun dpValue(value: Float): O2.o_2 = O2.o_2(2, value)

// Every value starts with a marker for its type, so that values of different types sort apart
fun writeValue(value: g7.k0_2, encoder: P3.f_2) {
    // x1.j.d turns P() into a case from 0 to 10, and any other result throws
    // IllegalArgumentException. Case 0 writes only marker 5, and the markers grow from case to
    // case, so the case decides ordering before any contents are compared.
    when (x1.j.d(value.P())) {
        0 -> encoder.c0(5)
        1 -> {
            encoder.c0(10)
            // Booleans are written as 0 or 1 after marker 10, so false comes before true.
            encoder.c0(if (value.F()) 1L else 0L)
        }
        2 -> {
            encoder.c0(15)
            // K() is written as a double under marker 15, the same marker as the floating case, so
            // the two kinds share one encoding and an equal integer and double encode identically.
            encoder.a0(value.K().toDouble())
        }
        3 -> {
            val number = value.I()
            // NaN gets its own marker 13, below the 15 used for numbers, so it sorts before every
            // number and its bits are never written.
            if (number.isNaN()) {
                encoder.c0(13)
                return
            }
            encoder.c0(15)
            // Double == follows IEEE 754, so this test is also true for 0.0. Both zeros are
            // written as 0.0 and therefore encode identically.
            if (number == -0.0) {
                encoder.a0(0.0)
                return
            }
            encoder.a0(number)
        }
        4 -> {
            val timestamp = value.O()
            encoder.c0(20)
            // A timestamp writes x() and then w() as longs, so values with equal x() are told
            // apart by w().
            encoder.c0(timestamp.x())
            encoder.c0(timestamp.w().toLong())
        }
        5 -> {
            val text = value.N()
            encoder.c0(25)
            encoder.d0(text)
            // Strings, bytes, arrays and plain maps close with marker 2, which marks where a
            // variable-length value ends in the output.
            encoder.c0(2)
        }
        6 -> {
            encoder.c0(30)
            encoder.Z(value.G())
            encoder.c0(2)
        }
        7 -> {
            val reference = value.M()
            encoder.c0(37)
            val referencePath = F6.m_2.k(reference)
            val size = referencePath.a.size
            // Segments of the reference path before index 5 are skipped, and each later segment is
            // written as marker 60 followed by the segment text. A path of 7 segments, for
            // example, writes two such pairs.
            for (index in 5 until size) {
                val segment = referencePath.g(index)
                encoder.c0(60)
                encoder.d0(segment)
            }
        }
        8 -> {
            val geoPoint = value.J()
            encoder.c0(45)
            // A geo point writes w() first and then x(), both as doubles.
            encoder.a0(geoPoint.w())
            encoder.a0(geoPoint.x())
        }
        9 -> {
            val arrayValue = value.E()
            encoder.c0(50)
            for (element in arrayValue.a()) {
                // Elements are written recursively in array order, and nested arrays and maps
                // follow the same rules.
                writeValue(element, encoder)
            }
            encoder.c0(2)
        }
        10 -> {
            val type = value.L().w()["__type__"]
            // A map whose "__type__" entry equals F6.o_2.d is written as only Int.MAX_VALUE, above
            // every other marker, so it sorts after all other values and its other entries are
            // ignored.
            if (F6.o_2.d == type) {
                encoder.c0(Int.MAX_VALUE.toLong())
                return
            }
            // For maps that F6.o_2.j accepts, marker 53 is followed by a number marker and the
            // count from y() on the "value" array, then the key "value" and that array. Because
            // the count comes before the elements, a shorter array orders first regardless of its
            // contents, and !! throws NullPointerException if "value" is missing.
            if (F6.o_2.j(value)) {
                val fields = value.L().w()
                encoder.c0(53)
                val dimensions = fields["value"]!!.E().y()
                encoder.c0(15)
                encoder.c0(dimensions.toLong())
                encoder.c0(25)
                encoder.d0("value")
                writeValue(fields["value"]!!, encoder)
                return
            }
            val mapValue = value.L()
            encoder.c0(55)
            // A plain map writes each key under marker 25, followed by its value, in the iteration
            // order of w().
            for ((key, fieldValue) in mapValue.w()) {
                encoder.c0(25)
                encoder.d0(key)
                writeValue(fieldValue, encoder)
            }
            encoder.c0(2)
        }
        else -> throw IllegalArgumentException("unknown index value type " + b0.a_2.y(value.P()))
    }
}

/**
 * Uses the same packing as unpackRect, but the second Long holds width and height, which are added
 * to the start. For example, a start of (10,20) with a size of (5,8) gives Rect(10,20,15,28), and
 * a negative size gives right less than left.
 */
fun unpackRectWithSize(
    packedStart: Long,
    packedSize: Long,
): Rect {
    val startX = Float.fromBits((packedStart shr 32).toInt())
    val startY = Float.fromBits((packedStart and 0xFFFFFFFF).toInt())
    val endX = startX + Float.fromBits((packedSize shr 32).toInt())
    val endY = startY + Float.fromBits((packedSize and 0xFFFFFFFF).toInt())
    return Rect(startX, startY, endX, endY)
}

@JvmField
var scooterIcon: ImageVector? = null

/**
 * Builds the scooter icon once and caches it in scooterIcon. Two wheels of radius 2, centred at
 * (18,17) and (6,17), are each a full circle made of two large arcs. The third path runs the deck
 * from (8,17) to (13,17), curves up to (18,12), climbs the stem to (18,7), and ends in a handlebar
 * at (15,5).
 */
val getScooterIcon: ImageVector
    get() {
        val cached = scooterIcon
        if (cached != null) {
            return cached
        }
        val imageVector = ImageVector.Builder(
            name = "Scooter",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = null,
                stroke = null,
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(0f, 0f)
                horizontalLineToRelative(24f)
                verticalLineToRelative(24f)
                horizontalLineTo(0f)
                close()
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(18f, 17f)
                moveToRelative(-2f, 0f)
                arcToRelative(2f, 2f, 0f, true, false, 4f, 0f)
                arcToRelative(2f, 2f, 0f, true, false, -4f, 0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(6f, 17f)
                moveToRelative(-2f, 0f)
                arcToRelative(2f, 2f, 0f, true, false, 4f, 0f)
                arcToRelative(2f, 2f, 0f, true, false, -4f, 0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(8f, 17f)
                horizontalLineToRelative(5f)
                arcToRelative(6f, 6f, 0f, false, true, 5f, -5f)
                verticalLineToRelative(-5f)
                arcToRelative(2f, 2f, 0f, false, false, -2f, -2f)
                horizontalLineToRelative(-1f)
            }
        }.build()
        scooterIcon = imageVector
        return imageVector
    }

// Segments are joined by the pair 0x01 0x01; 0x01 0x10 stands for a NUL character and 0x01 0x11 for 0x01
fun decodePath(path: String): F6.m_2 {
    val length = path.length
    ya.a_2.G(length >= 2, "Invalid path \"%s\"", path)
    val segments: List<String>
    // A length of 2 is only valid as the bare separator pair, which decodes to no segments.
    if (length == 2) {
        ya.a_2.G(path[0] == '\u0001' && path[1] == '\u0001', "Non-empty path \"%s\" had length 2", path)
        segments = Collections.emptyList()
    } else {
        // Every 0x01 found must leave room for its second character. A 0x01 in the last position,
        // or text after the final pair where indexOf returns -1, throws IllegalArgumentException.
        val lastSeparatorStart = path.length - 2
        val decoded = ArrayList<String>()
        val builder = StringBuilder()
        var start = 0
        while (start < length) {
            val separator = path.indexOf('\u0001', start)
            if (separator < 0 || separator > lastSeparatorStart) {
                throw IllegalArgumentException("Invalid encoded resource path: \"$path\"")
            }
            val next = separator + 1
            when (path[next]) {
                '\u0001' -> {
                    // A separator pair completes a segment, with any escaped text held in builder
                    // placed in front of it. For example, a, 0x01, 0x10, b, 0x01, 0x01 first puts
                    // a followed by NUL into builder and then adds the segment a NUL b.
                    var segment = path.substring(start, separator)
                    if (builder.length != 0) {
                        builder.append(segment)
                        segment = builder.toString()
                        builder.setLength(0)
                    }
                    decoded.add(segment)
                }
                '\u0010' -> {
                    builder.append(path.substring(start, separator))
                    builder.append('\u0000')
                }
                '\u0011' -> builder.append(path.substring(start, next))
                else -> throw IllegalArgumentException("Invalid encoded resource path: \"$path\"")
            }
            // Skips both characters of the pair just handled.
            start = separator + 2
        }
        segments = decoded
    }
    // An empty result returns F6.m_2.b instead of building a new F6.m_2.
    if (segments.isEmpty()) {
        return F6.m_2.b
    }
    return F6.m_2(segments)
}

/**
 * Writes a separator pair between segments and once more at the end, escaping NUL as 0x01 0x10 and
 * 0x01 as 0x01 0x11, the forms that decodePath reverses. For example, segments a and b give a,
 * 0x01 0x01, b, 0x01 0x01, and no segments give just the pair.
 */
fun encodePath(path: F6.e): String {
    val builder = StringBuilder()
    val size = path.a.size
    for (index in 0 until size) {
        // The separator is added only after builder already holds something.
        if (builder.length > 0) {
            builder.append('\u0001')
            builder.append('\u0001')
        }
        val segment = path.g(index)
        for (ch in segment) {
            when (ch) {
                '\u0000' -> {
                    builder.append('\u0001')
                    builder.append('\u0010')
                }
                '\u0001' -> {
                    builder.append('\u0001')
                    builder.append('\u0011')
                }
                else -> builder.append(ch)
            }
        }
    }
    return builder.append('\u0001').append('\u0001').toString()
}

/**
 * Builds the keyboard-off icon once and caches it in keyboardOffIcon. The body outline breaks at
 * the top between x 6 and 10 and near the bottom right, where the slash from (3,3) to (21,21)
 * crosses it. The keys are round-capped dots, and a line from (10,14) to (14,14) forms the space
 * bar.
 */
val getKeyboardOffIcon: ImageVector
    get() {
        val cached = keyboardOffIcon
        if (cached != null) {
            return cached
        }
        val imageVector = ImageVector.Builder(
            name = "KeyboardOff",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = null,
                stroke = null,
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(0f, 0f)
                horizontalLineToRelative(24f)
                verticalLineToRelative(24f)
                horizontalLineTo(0f)
                close()
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(18f, 18f)
                horizontalLineToRelative(-14f)
                arcToRelative(2f, 2f, 0f, false, true, -2f, -2f)
                verticalLineToRelative(-8f)
                arcToRelative(2f, 2f, 0f, false, true, 2f, -2f)
                horizontalLineToRelative(2f)
                moveToRelative(4f, 0f)
                horizontalLineToRelative(10f)
                arcToRelative(2f, 2f, 0f, false, true, 2f, 2f)
                verticalLineToRelative(8f)
                curveToRelative(0f, 0.554f, -0.226f, 1.056f, -0.59f, 1.418f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(6f, 10f)
                lineToRelative(0f, 0.01f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(10f, 10f)
                lineToRelative(0f, 0.01f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(14f, 10f)
                lineToRelative(0f, 0.01f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(18f, 10f)
                lineToRelative(0f, 0.01f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(6f, 14f)
                lineToRelative(0f, 0.01f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(18f, 14f)
                lineToRelative(0f, 0.01f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(10f, 14f)
                lineToRelative(4f, 0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(3f, 3f)
                lineToRelative(18f, 18f)
            }
        }.build()
        val built = imageVector
        keyboardOffIcon = built
        return built
    }

@JvmField
var candyOffIcon: ImageVector? = null

/**
 * Builds the candy-off icon once and caches it in candyOffIcon. The wrapper body is drawn as two
 * open halves with a relative move that leaves a gap where the slash crosses, and the two twisted
 * ends are separate strokes.
 */
val getCandyOffIcon: ImageVector
    get() {
        val cached = candyOffIcon
        if (cached != null) {
            return cached
        }
        val imageVector = ImageVector.Builder(
            name = "CandyOff",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = null,
                stroke = null,
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(0f, 0f)
                horizontalLineToRelative(24f)
                verticalLineToRelative(24f)
                horizontalLineTo(0f)
                close()
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(11.174f, 7.17f)
                lineToRelative(0.119f, -0.12f)
                arcToRelative(2f, 2f, 0f, false, true, 2.828f, 0f)
                lineToRelative(2.829f, 2.83f)
                arcToRelative(2f, 2f, 0f, false, true, 0f, 2.828f)
                lineToRelative(-0.124f, 0.124f)
                moveToRelative(-2f, 2f)
                lineToRelative(-2.123f, 2.123f)
                arcToRelative(2f, 2f, 0f, false, true, -2.828f, 0f)
                lineToRelative(-2.829f, -2.831f)
                arcToRelative(2f, 2f, 0f, false, true, 0f, -2.828f)
                lineToRelative(2.113f, -2.112f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(16.243f, 9.172f)
                lineToRelative(3.086f, -0.772f)
                arcToRelative(1.5f, 1.5f, 0f, false, false, 0.697f, -2.516f)
                lineToRelative(-2.216f, -2.217f)
                arcToRelative(1.5f, 1.5f, 0f, false, false, -2.44f, 0.47f)
                lineToRelative(-1.248f, 2.913f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(9.172f, 16.243f)
                lineToRelative(-0.772f, 3.086f)
                arcToRelative(1.5f, 1.5f, 0f, false, true, -2.516f, 0.697f)
                lineToRelative(-2.217f, -2.216f)
                arcToRelative(1.5f, 1.5f, 0f, false, true, 0.47f, -2.44f)
                lineToRelative(2.913f, -1.248f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(3f, 3f)
                lineToRelative(18f, 18f)
            }
        }.build()
        candyOffIcon = imageVector
        return imageVector
    }

@Composable
fun provideLocalizedContent(
    modifier: F2.p_2,
    content: U2.a_2,
) {
    // ComposeNode creates the node with the factory on insertion. Each set in update runs its
    // setter on creation and again only when modifier or content differ from the previous
    // composition.
    ComposeNode<Any, F2.b_2>(
        factory = H2.x_2(0, 1),
        update = {
            set(modifier, H2.v_2.b)
            set(content, H2.v_2.c)
        },
    )
}

// Falls back to a parent stored in a view tag when the view is detached
fun findViewParent(view: View): ViewParent? {
    val parent = view.parent
    if (parent != null) {
        return parent
    }
    val tag = view.getTag(2131296848)
    if (tag is ViewParent) {
        return tag
    }
    return null
}

fun Modifier.withGradientBackground(fadeStart: Boolean = true): Modifier {
    // Under DstIn only the alpha of the brush matters, and red simply stands for full opacity.
    // Content alpha is multiplied by 0 at the left edge when fadeStart is true, rises to 1 at 10%
    // of the width, holds until 90%, and falls to 0 at the right edge.
    val brush = Brush.horizontalGradient(
        0f to if (fadeStart) Color.Transparent else Color.Red,
        0.1f to Color.Red,
        0.9f to Color.Red,
        1f to Color.Transparent,
    )
    // Offscreen compositing confines the DstIn mask to this layer's own pixels; without it, the
    // mask would also erase whatever had already been drawn beneath the composable.
    return graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent {
            drawContent()
            drawRect(brush = brush, blendMode = BlendMode.DstIn)
        }
}
