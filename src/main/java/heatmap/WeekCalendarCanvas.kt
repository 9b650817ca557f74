/*
 * Draws a heat-map of days as columns of seven rows, one column per week, with day-of-week labels
 * on the left. The instance is itself a DrawScope lambda: each invoke reads pageState to decide
 * how many trailing days to draw, walks them down each column and then across, and picks a drawing
 * for each kind of day. Cell colours come from lerpColor, given the ColorPair's container and
 * content colours with config.progress and cornerRadius. offsetState gives the label column width,
 * which shifts the grid right, and labelBounds must hold one measured size for each entry of
 * dayLabels.
 */
package heatmap

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import colors.lerpColor
import app.calendar.DayOfWeekMapper
import app.vector.VectorSupport
import app.defaults.BlankDay
import heatmapmodel.EmptyDay
import heatmapmodel.FilledDay
import heatmapmodel.HeatMapDay
import heatmapmodel.MarkedDay
import java.time.DayOfWeek
import kotlin.math.min
import app.color.ColorPair

internal class WeekCalendarCanvas(
    private val config: HeatMapConfig,
    private val days: List<HeatMapDay>,
    private val density: Density,
    private val pageState: MutableIntState,
    private val offsetState: State<Int>,
    private val dayWidth: Float,
    private val daySpacing: Float,
    private val selectedColor: Color,
    private val todayColor: Color,
    private val cornerRadius: Float,
    private val colors: ColorPair,
    private val dayLabels: List<DayOfWeek>,
    private val textMeasurer: TextMeasurer,
    private val context: Context,
    private val labelBounds: SnapshotStateList<IntSize>,
) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        // Days left over after whole weeks: 30 days gives 2, and 28 gives 0.
        val itemsOnLastPage = days.size % 7
        // pageState counts week columns of 7 days. With 30 days and 3 columns, 30 is not below 21
        // and 2 days are left over, so (3-1)*7+2 = 16 days are drawn: two full weeks plus the
        // partial one. With 5 columns, 30 < 35 and all 30 are drawn. With 28 days and 3 columns,
        // exactly 21 are drawn.
        val pageSize = when {
            days.isEmpty() -> 0
            days.size < pageState.intValue * 7 -> days.size
            itemsOnLastPage == 0 -> pageState.intValue * 7
            else -> (pageState.intValue - 1) * 7 + itemsOnLastPage
        }

        // Only the last pageSize days are drawn
        val firstIndex = days.size - pageSize

        // The grid starts right of the label column, at its current width from offsetState plus
        // labelSpacing in pixels; without labels it starts at 0.
        val startX = if (config.showLabels) {
            val headerCurrentHeight = offsetState.value
            headerCurrentHeight.toFloat() + with(density) { config.labelSpacing.toPx() }
        } else 0f

        // Each week is a column of 7 cells
        var currentX = startX
        var currentY = 0f

        for (index in 0 until pageSize) {
            val day = days[firstIndex + index]
            when (day) {

                is MarkedDay -> {
                    val isToday = day.isToday
                    // This outline colour is only used when isToday is true, so today's frame is
                    // always drawn in selectedColor.
                    val contentCellColor = if (isToday) selectedColor else todayColor
                    // Fraction 0 with the same arguments as the EmptyDay branch, so marked and
                    // empty cells get the same fill; only FilledDay passes a per-day fraction.
                    val contentLerpedColor = lerpColor(
                        fraction = 0f,
                        roundnessStrength = cornerRadius,
                        progress = config.progress,
                        startColor = colors.containerColor,
                        endColor = colors.contentColor
                    )
                    val cellSize = Size(dayWidth, dayWidth)
                    val cellTopLeft = Offset(currentX, currentY)

                    // Today's cell is drawn shrunk and gets a rounded outline
                    val percentageFactor = if (isToday) 0.75f else 1f
                    // Half the inset goes on each side, which keeps the shrunken cell centred:
                    // with dayWidth 40, today's fill is 30 wide and sits 5 in from the cell's
                    // edge.
                    val insetFactor = 1f - percentageFactor

                    val aTopLeft = Offset(
                        cellTopLeft.x + 0.5f * cellSize.width * insetFactor,
                        cellTopLeft.y + 0.5f * cellSize.height * insetFactor,
                    )
                    val aSize = Size(cellSize.width * percentageFactor, cellSize.height * percentageFactor)

                    VectorSupport.drawHeatMapCell(
                        canvas = canvas,
                        backgroundColor = contentLerpedColor,
                        topLeft = aTopLeft,
                        size = aSize
                    )

                    // The dot's radius is a quarter of the drawn cell's size, centred on the full
                    // cell: 10 for a 40-wide cell, or 7.5 when today shrinks the cell to 30.
                    canvas.drawCircle(
                        color = selectedColor,
                        radius = min(aSize.width, aSize.height) * 0.5f * 0.5f,
                        center = Offset(
                            cellTopLeft.x + cellSize.width * 0.5f,
                            cellTopLeft.y + cellSize.height * 0.5f,
                        ),
                    )

                    // The outline spans the full, unshrunk cell, so it frames the smaller fill
                    // with a gap around it; the corner radius is a fifth of the width and the
                    // stroke is 2 pixels.
                    if (isToday) {
                        canvas.drawRoundRect(
                            color = contentCellColor,
                            topLeft = cellTopLeft,
                            size = cellSize,
                            cornerRadius = CornerRadius(cellSize.width * 0.2f),
                            style = Stroke(width = 2f)
                        )
                    }
                }

                is EmptyDay -> {
                    val emptyLerpedColor = lerpColor(
                        fraction = 0f,
                        roundnessStrength = cornerRadius,
                        progress = config.progress,
                        startColor = colors.containerColor,
                        endColor = colors.contentColor
                    )
                    val cellSize = Size(dayWidth, dayWidth)
                    val cellTopLeft = Offset(currentX, currentY)
                    // Empty days get an outlined cell bordered in todayColor; how isToday changes
                    // the drawing is left to drawHeatMapCellOutlined.
                    VectorSupport.drawHeatMapCellOutlined(
                        canvas = canvas,
                        backgroundColor = emptyLerpedColor,
                        topLeft = cellTopLeft,
                        size = cellSize,
                        borderColor = todayColor,
                        isToday = day.isToday
                    )
                }

                // Blank cell: nothing is drawn
                is BlankDay -> { }

                is FilledDay -> {
                    // The day's intensity is the fraction passed to lerpColor, and it is the only
                    // per-day input to the fill colour.
                    val backgroundColor = lerpColor(
                        fraction = day.intensity,
                        roundnessStrength = cornerRadius,
                        progress = config.progress,
                        startColor = colors.containerColor,
                        endColor = colors.contentColor
                    )

                    val cellSize = Size(dayWidth, dayWidth)
                    val cellTopLeft = Offset(currentX, currentY)

                    // Today with any intensity above zero gets a border that matches its fill;
                    // today at zero and every other day use todayColor.
                    val borderColor = if (day.isToday && day.intensity > 0.0f) {
                        backgroundColor
                    } else {
                        todayColor
                    }

                    VectorSupport.drawHeatMapCellOutlined(
                        canvas = canvas,
                        backgroundColor = backgroundColor,
                        topLeft = cellTopLeft,
                        size = cellSize,
                        borderColor = borderColor,
                        isToday = day.isToday
                    )
                }
            }

            // Every day moves down one row, and after each seventh drawn day the next column
            // begins at the top. The first drawn day therefore opens the first column, and any
            // partial week falls in the last column.
            currentY += dayWidth + daySpacing
            if ((index + 1) % 7 == 0) {
                currentX += dayWidth + daySpacing
                currentY = 0f
            }
        }

        // Day-of-week labels
        if (config.showLabels) {
            val headerCurrentHeight = offsetState.value
            // Labels are matched to rows by their position in dayLabels, so row i sits beside grid
            // row i; labelBounds needs an entry at every such index or the lookup throws.
            dayLabels.forEachIndexed { index, day ->
                val yPos = index * (dayWidth + daySpacing)
                val widthOfText = labelBounds[index].width

                // The label text is a string resource that DayOfWeekMapper picks for each day.
                val labelText = context.getString(DayOfWeekMapper.labelRes(day))
                // Each label is right-aligned against the label column's edge by subtracting its
                // measured width, and centred in its row: dayWidth 40 and a text height of 16 put
                // its top 12 below the row's top.
                val labelTopLeft = Offset(
                    x = headerCurrentHeight.toFloat() - widthOfText,
                    y = (dayWidth - labelBounds[index].height) / 2f + yPos
                )
                canvas.drawText(
                    textMeasurer = textMeasurer,
                    text = labelText,
                    topLeft = labelTopLeft,
                    style = config.labelStyle
                )
            }
        }
    }
}
