package onboarding

import com.evrivia.R
import uitext.StringResource
import uitext.UiText

/**
 * Visibility, labels and enabled state for the onboarding back and next buttons.
 */
data class NavigationButtonsState(
    val isBackVisible: Boolean,
    val isNextVisible: Boolean,
    val nextButtonText: UiText,
    val backButtonRes: UiText = StringResource(id = R.string.back),
    val isNextButtonEnabled: Boolean,
) {
    /** The back button sits at the start of the header. */
    val isStartVisible: Boolean
        get() = isBackVisible

    /** The next button sits at the end of the header. */
    val isEndVisible: Boolean
        get() = isNextVisible
}
