/*
 * Packs many small behaviours into one class, where an integer kind picks the branch and captured
 * supplies that branch's single input. The invoke method serves three-argument callbacks: a
 * measure step, a text selection request, route building, a chart update, forwarding a Throwable,
 * and a no-argument call. The Content method serves composable slots, drawing settings subtitles,
 * pickers, a rating screen, a board row, a date picker and graphs. Nothing is shared between calls
 * except what captured refers to. Each kind only works with the captured type its branch casts to.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.CollectionNavType
import androidx.navigation.NavType
import habit.BoardViewGraphs
import onboarding.NavigationButtonsState
import app.board.ui3.drawGraph
import app.charts.BoardGraph
import app.graph.GraphData
import app.habit.editor.HabitUnitCategory
import app.defaults.DefaultProvider
import app.rating.RatingViewModel
import app.rateus.ShowRatingScreen
import app.settings.SettingItem
import app.strings.resolveLocalizedString
import app.sync.MainNavigationHandler
import app.text.StringResource
import app.reminder.editor.PickerComponents
import app.ui.theme.SpacingDefaults
import app.ui.icons.IconUtils
import com.evrivia.domain.models.Board
import kotlin.math.max
import kotlin.math.min
import kotlinx.serialization.KSerializer

/**
 * The value of kind decides the branch in both invoke and Content. If captured's runtime type
 * differs from what that branch casts to, a ClassCastException is thrown.
 */
class UiContentLambda(
    val kind: Int,
    val captured: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Arguments arrive untyped and in order, and each branch casts p1 to p3 itself. Kind 1 returns
     * the layout's MeasureResult and kind 4 returns a Boolean saying whether the selection was
     * applied. Every other path returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            1 -> {
                // Measures with the captured minimum size kept within the incoming constraints
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // The Long packs the width into its high 32 bits and the height into its low 32
                // bits. For example, width 100 and height 40 give (100 shl 32) or 40, and
                // unpacking that yields 100 and 40. Each value is then clamped into the incoming
                // range, so a minimum width of 100 under maxWidth 80 becomes 80.
                val minSize = (captured as L.G0_2).f
                val placeable = measurable.measure(
                    constraints.copy(
                        minWidth = (minSize shr 32).toInt()
                            .coerceIn(constraints.minWidth, constraints.maxWidth),
                        minHeight = (minSize and 0xffffffffL).toInt()
                            .coerceIn(constraints.minHeight, constraints.maxHeight)
                    )
                )
                // The layout takes exactly the child's measured size, so placing the child at the
                // origin fills it with no offset.
                return measureScope.layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            }
            4 -> {
                // Selection request: offsets are mapped back to the original text unless already relative to it
                val relativeToOriginalText = p3 as Boolean
                val node = captured as U.i_2
                val start = if (relativeToOriginalText) p1 as Int else node.F.v(p1 as Int)
                val end = if (relativeToOriginalText) p2 as Int else node.F.v(p2 as Int)
                // When node.E is false, the request is refused before the current selection is
                // read or any state is changed.
                if (!node.E) {
                    return false
                }
                val selection = node.C.selection
                // This comparison uses the offsets after any mapping. A request that matches the
                // current selection reports false and sends no update.
                if (start == selection.start && end == selection.end) {
                    return false
                }
                // Both offsets must lie within 0 and the text length, and they may come in either
                // order. On the text "hello", the pair (5, 2) passes, while (-1, 3) and (2, 6)
                // fail.
                if (min(start, end) >= 0 && max(start, end) <= node.C.annotatedString.text.length) {
                    // Only a mapped, non-collapsed range takes the first path. A collapsed pair
                    // such as (3, 3), or any request made relative to the original text, takes the
                    // else path.
                    if (!relativeToOriginalText && start != end) {
                        node.G.g(true)
                    } else {
                        node.G.q(false)
                        node.G.n(L.N_2.None)
                    }
                    // The new value keeps the current annotated string, replaces only the
                    // selection, and passes no composition range.
                    node.D.v.invoke(TextFieldValue(node.C.annotatedString, TextRange(start, end), null))
                    return true
                }
                // Out-of-range offsets reset node.G just as the collapsed case does. However,
                // nothing is sent through node.D and the result is false.
                node.G.q(false)
                node.G.n(L.N_2.None)
                return false
            }
            6 -> {
                val index = p1 as Int
                val code = p2 as String
                val navType = p3 as NavType<*>
                // The field captured1.d holds the route string being built. Each PATH argument
                // appends to it, so path segments appear in the order of calls.
                val captured1 = this.captured as P3.i_2
                // Required non-collection arguments go into the path, all others into the query
                val paramType =
                    if (navType !is CollectionNavType<*> &&
                        !(captured1.b as KSerializer<*>).descriptor.isElementOptional(index)
                    ) {
                        j3.f_2.PATH
                    } else {
                        j3.f_2.QUERY
                    }
                when (paramType) {
                    j3.f_2.PATH -> {
                        // For example, with code "id" and a current route of "home", the route
                        // becomes "home/{id}".
                        val segment = "{$code}"
                        captured1.d = (captured1.d as String) + "/" + segment
                    }
                    // Query arguments leave the route string alone; captured1.m receives the name
                    // and its brace placeholder, such as ("page", "{page}").
                    j3.f_2.QUERY -> captured1.m(code, "{$code}")
                }
                return Unit
            }
            8 -> {
                val model = p1 as va.a_2?
                val extraStore = p2 as Aa.c_2
                val ranges = p3 as va.l_2
                val chart = (captured as ya.k).a as ta.e
                // With a model, the extra store and ranges are written into chart.q in place
                // before chart.c runs with that same object. Without a model, each layer in
                // chart.s gets d called directly with a null model.
                if (model != null) {
                    val context = chart.q
                    context.b = extraStore
                    context.c = ranges
                    chart.c(model, context)
                } else {
                    for (layer in chart.s) {
                        layer.d(null, ranges, extraStore)
                    }
                }
                return Unit
            }
            9 -> {
                (captured as yd.b_2).invoke(p1 as Throwable)
                return Unit
            }
            16 -> {
                (captured as yd.h_2).b()
                return Unit
            }
        }
        // Kinds not handled above, including those that only have meaning in Content, do nothing
        // and return Unit.
        return Unit
    }

    /**
     * This is the composable counterpart of invoke. Only the fallback branch reads p1, as the
     * Modifier for drawGraph. Kind 5 returns captured itself, and every other branch emits UI and
     * returns Unit.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val item = captured as SettingItem
                val resolvedText = resolveLocalizedString(item.subtitle)
                val textStyle = MaterialTheme.typography.n
                // The subtitle is drawn at 50% opacity on top of the typography style.
                Text(
                    text = resolvedText,
                    modifier = Modifier.alpha(0.5f),
                    style = textStyle
                )
            }
            2 -> {
                Text(text = resolveLocalizedString(captured as StringResource))
            }
            3 -> {
                val captured = captured as HabitUnitCategory
                val titleOpt = captured.title
                // A category without a title still leaves a gap of sectionSpacing through a
                // Spacer, so the list keeps a visual break between categories.
                if (titleOpt != null) {
                    PickerComponents.categoryTitle(
                        title = titleOpt,
                        modifier = Modifier.padding(top = SpacingDefaults.currentSpacing().sectionSpacing)
                    )
                } else {
                    Spacer(Modifier.height(SpacingDefaults.currentSpacing().sectionSpacing))
                }
            }
            5 -> {
                // No UI is emitted here; the caller gets captured back, cast to its expected type.
                return captured as t.n0_2
            }
            7 -> {
                // Because of remember, the same factory instance is passed to viewModel on every
                // recomposition.
                val vmFactory = remember { DefaultProvider(29) }
                val viewModelOptions = IconUtils.lazyInitializer(vmFactory)
                // The code fails fast when the composition provides no ViewModelStoreOwner,
                // because viewModel needs an owner to scope the RatingViewModel to.
                val owner = LocalViewModelStoreOwner.current
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val viewModel: RatingViewModel = viewModel(RatingViewModel::class, owner, factory = viewModelOptions)
                val uiState = viewModel.uiState.value
                // Keyed on viewModel, this keeps one function reference across recompositions and
                // makes a new one only when a different view model instance arrives.
                val onEvent = remember(viewModel) { viewModel::uiEvent }
                ShowRatingScreen(
                    uiState,
                    onEvent,
                    captured as MainNavigationHandler
                )
            }
            10 -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null board shows placeholder text at 40% alpha instead of the colour dot
                    // and name.
                    val boardOpt = captured as Board?
                    if (boardOpt != null) {
                        Box(
                            Modifier
                                .size(12.dp)
                                .background(Color(boardOpt.color), CircleShape)
                        )
                        Spacer(Modifier.width(12.dp))
                        // The weight of 1f lets the text column take all width left over in the
                        // full-width row, which pushes the arrow icon to the far end.
                        Column(Modifier.weight(1f)) {
                            Text(
                                text = boardOpt.name,
                                color = MaterialTheme.colorScheme.q,
                                fontWeight = FontWeight.d,
                                style = MaterialTheme.typography.j
                            )
                            // A blank or whitespace-only description adds no second line. A longer
                            // description is cut to one line with an ellipsis.
                            if (boardOpt.description.isNotBlank()) {
                                Text(
                                    text = boardOpt.description,
                                    color = MaterialTheme.colorScheme.s,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.l
                                )
                            }
                        }
                    } else {
                        // The weight here keeps the arrow at the end in the placeholder case too.
                        Text(
                            text = stringResource(2131821075),
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colorScheme.q.copy(alpha = 0.4f),
                            style = MaterialTheme.typography.j
                        )
                    }
                    // Icon for drop-down indicator
                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowDown,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.s
                    )
                }
            }
            11 -> {
                DatePicker(
                    state = captured as DatePickerState
                )
            }
            12 -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    val vector = captured as ImageVector
                    // The vector's own name serves as the accessibility description.
                    Icon(
                        imageVector = vector,
                        contentDescription = vector.name,
                        modifier = Modifier.size(16.dp)
                    )
                    Text(
                        modifier = Modifier.padding(start = 4.dp),
                        text = "",
                        style = MaterialTheme.typography.n
                    )
                }
            }
            // A null lambda renders nothing.
            13 -> {
                (captured as (@Composable () -> Unit)?)?.invoke()
            }
            14 -> {
                Text(
                    text = resolveLocalizedString((captured as NavigationButtonsState).label)
                )
            }
            15 -> {
                val captured = captured as BoardViewGraphs
                // Only the monthly graph of the captured value is drawn, with itemSpacing above
                // it.
                BoardGraph(
                    graph = captured.monthly,
                    modifier = Modifier
                        .padding(top = SpacingDefaults.currentSpacing().itemSpacing)
                        .fillMaxWidth()
                )
            }
            else -> {
                // Any kind not matched above lands here. Both captured and p1 must then be a
                // GraphData and a Modifier.
                val captured = captured as GraphData
                drawGraph(
                    graph = captured,
                    modifier = p1 as Modifier
                )
            }
        }
        return Unit
    }
}
