package app.autofill

/** A callback without arguments, such as a screen's back action. */
typealias Provider = () -> Unit
