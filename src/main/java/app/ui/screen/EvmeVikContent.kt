/*
 * Lays out the two-page board creator, its colour sheet and its discard dialog. The typed values
 * (name, description, unit and amount) live in saveable local state. Page, validity and dialog
 * flags come from the caller as shared MutableState and are both read and written here. The pager
 * cannot be swiped, so moving between pages goes only through onNextPage and onPreviousPage.
 * Colour taps update selectedColor, clear previewColor and send UiEvent.SelectColor. Save reads
 * the local fields at the moment of the tap.
 */
package app.ui.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.R
import app.callbacks.UiEvent
import app.colorindicator.SelectedColorIndicator
import app.evmevik.BoardCreation
import app.evmevik.EvmeVikState
import app.evmevik.Save
import app.reminder.editor.ReminderUnit
import app.ui.palette.ColorPalette

/**
 * The two pages of the board creator: name, description and colour first, then unit and the
 * amount one check-in logs. Save sends everything as one [Save].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EvmeVikContent(
    paddingValues: PaddingValues,
    state: EvmeVikState,
    uiEvent: (UiEvent) -> Unit,
    pagerState: PagerState,
    onPreviousPage: () -> Unit,
    showColorSheet: MutableState<Boolean>,
    showUnitMenu: MutableState<Boolean>,
    showDiscardDialog: MutableState<Boolean>,
    isTitleValid: MutableState<Boolean>,
    onNextPage: () -> Unit,
    focusRequester: FocusRequester,
    selectedColor: MutableState<Color>,
    previewColor: MutableState<Color?>,
    canGoForward: State<Boolean>,
) {
    // rememberSaveable keeps the typed text through configuration changes and process recreation;
    // the caller never sees it until Save.
    var name by rememberSaveable { mutableStateOf("") }
    var description by rememberSaveable { mutableStateOf("") }
    var unit by rememberSaveable { mutableStateOf("") }
    // The default amount is shown as a whole number string: a default of 1.0 starts the field as
    // "1".
    var defaultLogAmount by rememberSaveable { mutableStateOf(BoardCreation.DEFAULT_LOG_AMOUNT.toInt().toString()) }
    // This uses plain remember, so the last menu pick is lost on recreation. The unit text it
    // wrote survives in the saveable unit field.
    val selectedUnit = remember { mutableStateOf<ReminderUnit?>(null) }
    // The preset board colours, then the other offered colours that are not among them.
    val palette = (state.colors.filterIsInstance<Color>() + state.heatMapValues.filterIsInstance<Int>().map { Color(it) })
        .distinctBy { it.toArgb() }
    // True when the current colour is not in the palette. It then gets its own swatch after the
    // presets so its ring still shows, and Save reports it as custom.
    val isCustomColor = palette.none { it.toArgb() == selectedColor.value.toArgb() }

    // A unit picked from the menu fills the unit field, which stays editable.
    LaunchedEffect(selectedUnit.value) {
        // The effect is keyed on the picked unit, so it runs once per distinct pick; the initial
        // null writes nothing. Picking the same unit again does not rerun it, so later edits to
        // the field stay.
        selectedUnit.value?.let { unit = it.label }
    }

    // Back on the second page returns to the first; with a name or description typed it asks
    // before leaving. Otherwise the screen's own handler sends UiEvent.Back.
    BackHandler(enabled = pagerState.currentPage > 0 || name.isNotBlank() || description.isNotBlank()) {
        // On the first page, leaving happens only through the dialog's confirm button; this branch
        // just opens the dialog.
        if (pagerState.currentPage > 0) onPreviousPage() else showDiscardDialog.value = true
    }

    // With user scrolling off, a swipe cannot skip the Next button, which is gated by
    // canGoForward.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize(),
        userScrollEnabled = false,
    ) { page ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Page 0 is the first page; any other page index shows the unit and amount page.
            if (page == 0) {
                // Each keystroke rechecks the name with BoardCreation.isNameValid and stores the
                // result in the caller's isTitleValid, which later enables Save on the second
                // page.
                OutlinedTextField(
                    value = name,
                    onValueChange = {
                        name = it
                        isTitleValid.value = BoardCreation.isNameValid(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .testTag("creator_name"),
                    label = { Text(stringResource(R.string.creator_name_label)) },
                    singleLine = true,
                )
                // The description is not validated; an empty one is allowed.
                OutlinedTextField(
                    value = description,
                    onValueChange = { description = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("creator_description"),
                    label = { Text(stringResource(R.string.creator_description_label)) },
                )
                Text(text = stringResource(R.string.creator_color_label), style = MaterialTheme.typography.titleSmall)
                // Top alignment keeps the rainbow swatch beside the first line of swatches when
                // the palette wraps onto several lines.
                Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The selected colour is added as an extra swatch only when it is not already
                    // in the palette, so it never appears twice.
                    ColorPalette(
                        Modifier.weight(1f),
                        palette,
                        if (isCustomColor) listOf(selectedColor.value) else emptyList(),
                        selectedColor.value,
                    ) { color ->
                        selectedColor.value = color
                        // Clearing the preview makes the heat map show the tapped colour instead
                        // of a colour left over from the picker sheet.
                        previewColor.value = null
                        // The view model is told of the choice at once; Save sends the colour
                        // again.
                        uiEvent(UiEvent.SelectColor(color))
                    }
                    // The rainbow swatch opens the wheel, hex and RGB picker.
                    Box(modifier = Modifier.size(40.dp)) {
                        // isEnabled is false, so this swatch never shows the selection ring. A
                        // custom colour is marked by its own swatch in the palette instead.
                        SelectedColorIndicator.colorIndicatorSelectable(
                            isEnabled = false,
                            onClick = { showColorSheet.value = true },
                            ringColor = MaterialTheme.colorScheme.surface,
                            modifier = Modifier.testTag("creator_custom_color"),
                        )
                    }
                }
                // A pending preview colour wins over the committed selection.
                HeatMapPreview(color = previewColor.value ?: selectedColor.value)
                Button(
                    onClick = onNextPage,
                    enabled = canGoForward.value,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(stringResource(R.string.next))
                }
            } else {
                // The Box gives the DropdownMenu the text field as its anchor.
                Box {
                    // The unit is free text; the menu only fills it in through selectedUnit and
                    // the effect above.
                    OutlinedTextField(
                        value = unit,
                        onValueChange = { unit = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("creator_unit"),
                        label = { Text(stringResource(R.string.creator_unit_label)) },
                        singleLine = true,
                        trailingIcon = {
                            IconButton(onClick = { showUnitMenu.value = true }) {
                                Icon(
                                    imageVector = Icons.Filled.ArrowDropDown,
                                    contentDescription = stringResource(R.string.creator_choose_unit),
                                )
                            }
                        },
                    )
                    // The menu's visibility is the caller's showUnitMenu, set by the trailing
                    // icon. Dismissing the menu clears the flag.
                    DropdownMenu(
                        expanded = showUnitMenu.value,
                        onDismissRequest = { showUnitMenu.value = false },
                    ) {
                        // The menu content receives the state that the unit effect watches, along
                        // with the flag that closes the menu.
                        UnitMenuContent(uiEvent, selectedUnit, showUnitMenu)
                    }
                }
                // This is recomputed on every recomposition from the current text. Any text that
                // BoardCreation.parseDefaultLogAmount rejects marks the field as an error and
                // disables Save.
                val amountValid = BoardCreation.parseDefaultLogAmount(defaultLogAmount) != null
                // The decimal keyboard is only a hint, and other characters can still be entered,
                // which is why the field is validated above.
                OutlinedTextField(
                    value = defaultLogAmount,
                    onValueChange = { defaultLogAmount = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("creator_amount"),
                    label = { Text(stringResource(R.string.creator_default_amount_label)) },
                    isError = !amountValid,
                    supportingText = if (amountValid) null else {
                        { Text(stringResource(R.string.creator_amount_invalid)) }
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    singleLine = true,
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = onPreviousPage, modifier = Modifier.weight(1f)) {
                        Text(stringResource(R.string.back))
                    }
                    // The event carries the fields as typed: the name, unit and amount are neither
                    // trimmed nor parsed here.
                    Button(
                        onClick = {
                            uiEvent(
                                Save(
                                    name = name,
                                    isCustomColor = isCustomColor,
                                    description = description,
                                    unit = unit,
                                    color = selectedColor.value,
                                    defaultLogAmount = defaultLogAmount,
                                ),
                            )
                        },
                        enabled = isTitleValid.value && amountValid,
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(stringResource(R.string.save))
                    }
                }
            }
        }
    }

    // The sheet stays composed while the flag is true; a swipe or tap outside clears it.
    if (showColorSheet.value) {
        ModalBottomSheet(onDismissRequest = { showColorSheet.value = false }) {
            // The sheet gets the shared selected colour and the flag that shows it.
            ColorSheetContent(uiEvent, selectedColor, showColorSheet)
        }
    }

    if (showDiscardDialog.value) {
        // Confirming clears the flag before sending UiEvent.Back. Dismissing, or tapping keep
        // editing, only closes the dialog and leaves the typed fields as they are.
        AlertDialog(
            onDismissRequest = { showDiscardDialog.value = false },
            title = { Text(stringResource(R.string.creator_discard_title)) },
            confirmButton = {
                TextButton(onClick = {
                    showDiscardDialog.value = false
                    uiEvent(UiEvent.Back)
                }) {
                    Text(stringResource(R.string.creator_discard_confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = { showDiscardDialog.value = false }) {
                    Text(stringResource(R.string.creator_keep_editing))
                }
            },
        )
    }
}

/**
 * Sample amounts for the heat map preview, one per day of ten weeks, oldest first. They rise and
 * fall over three-week cycles so that every shade of the chosen colour shows.
 */
private val previewDays: List<Float> = List(70) { day -> ((day + 7) % 21 + 0.01f) * 100.0f }

/**
 * How the board will look on the home screen's heat map: one cell per sample day, in weekly
 * columns, shaded by the day's share of the largest sample.
 */
@Composable
private fun HeatMapPreview(color: Color, values: List<Float> = previewDays) {
    // An empty list, or a largest value that is zero or less, falls back to 1 to avoid dividing by
    // zero. For previewDays the largest value is 20.01 × 100 = 2001 and the smallest is 1.
    val max = values.maxOrNull()?.takeIf { it > 0f } ?: 1f
    // Cells with no share are drawn in the theme's surface variant, not in a faint version of the
    // colour.
    val empty = MaterialTheme.colorScheme.surfaceVariant
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(96.dp),
    ) {
        // This is a ceiling division into weeks: the 70 sample days give (70 + 6) / 7 = 10
        // columns.
        val weeks = (values.size + 6) / 7
        // An empty list has no columns, and the cell size below would divide by zero.
        if (weeks == 0) return@Canvas
        val gap = 3.dp.toPx()
        // The cell is the largest square that fits both ways. The height leaves room for 6 gaps
        // among 7 rows, so on 96 dp each cell is about (96 − 18) / 7 ≈ 11 dp unless the width is
        // narrower.
        val cell = minOf((size.width - gap * (weeks - 1)) / weeks, (size.height - gap * 6) / 7)
        // The index runs down each week's column first: index / 7 picks the week and index % 7 the
        // day, so day 9 sits in column 1, row 2.
        values.forEachIndexed { index, value ->
            val fraction = (value / max).coerceIn(0f, 1f)
            // A positive share maps to alpha 0.2 to 1.0. The smallest sample, 1 / 2001, gets an
            // alpha of about 0.2, so every filled cell stays visible.
            drawRoundRect(
                color = if (fraction > 0f) color.copy(alpha = 0.2f + 0.8f * fraction) else empty,
                topLeft = Offset((index / 7) * (cell + gap), (index % 7) * (cell + gap)),
                size = Size(cell, cell),
                cornerRadius = CornerRadius(cell / 4, cell / 4),
            )
        }
    }
}
