package app.reminders2

import uitext.UiText

/** A one-off message the onboarding screen shows. */
typealias UiEffect = UiText
