package options

import uitext.UiText

/**
 * One choice offered by a picker: the text shown for it and the value it stands for.
 */
data class LabeledOption<T>(val label: UiText, val value: T)
