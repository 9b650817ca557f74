package app.callback

/** Who is told the outcome of a permission request (written from its callers, which only hand it on). */
interface Callback
