package app.shadow

import app.graphics.ArgbColor

/** `ShadowDrawer`'s name for `ArgbColor.argbDirty`: a changed channel that `toArgb` must pick up. */
internal var ArgbColor.dirty: Boolean
    get() = argbDirty
    set(value) { argbDirty = value }
