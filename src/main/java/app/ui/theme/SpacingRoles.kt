package app.ui.theme

import androidx.compose.ui.unit.Dp

/** Space between the items of a list or a row. */
val SpacingDp.itemSpacing: Dp
    get() = small

/** Space between the sections of a screen. */
val SpacingDp.sectionSpacing: Dp
    get() = large

/** Space at a screen's left and right edges. */
val SpacingDp.screenHorizontal: Dp
    get() = medium

/** Space below a screen's last item. */
val SpacingDp.screenBottom: Dp
    get() = veryLarge

/** Space above and below a row. */
val SpacingDp.vertical: Dp
    get() = small

/** Space left and right of a row. */
val SpacingDp.horizontal: Dp
    get() = medium

/** Space inside a container, around its content. */
val SpacingDp.containerPadding: Dp
    get() = medium
