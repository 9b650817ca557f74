/*
 * Holds everything the onboarding screen draws, with pages in a fixed order: index 0 comes before
 * the questions, indexes 1 to n show the n questions, and index n + 1 comes after them. The init
 * block runs after every constructor property is set and derives the navigation buttons from the
 * current page index and the stored answers. Because `copy()` calls the primary constructor, each
 * copy recomputes the buttons, so a change of page or answer needs a new instance. The secondary
 * constructor and the read-only getters only forward to the primary properties.
 */
package onboarding

import androidx.compose.ui.graphics.Color
import com.evrivia.R
import com.evrivia.core.models.HourFormat
import com.evrivia.domain.models.OnboardingQuestion
import com.evrivia.domain.models.OnboardingUserAnswer
import com.evrivia.domain.models.Reminder
import java.time.DayOfWeek
import uitext.StringResource

data class OnboardingScreenState(
    val firstPageHeatMapFrequencies: List<HeatMapRowItem>,
    val showBackupFolderScreen: Boolean = false,
    val currentPageIndex: Int = 0,
    val heatMapColor: Color,
    val heatMapFirstDayOfWeek: DayOfWeek,
    val daysOfWeek: List<DayOfWeek>,
    val generatedDaysOfWeek: List<DayOfWeek>,
    val isRestoringPurchase: Boolean = false,
    val notificationsEnabled: Boolean,
    val alarmPermissionEnabled: Boolean,
    val sleepReminder: Reminder,
    val hourFormat: HourFormat,
    val monetizationError: String? = null,
    val onboardingQuestions: List<OnboardingQuestion>,
    val questionsAnswers: Map<String, OnboardingUserAnswer>,
){
    /**
     * pageCount : one page before the questions + questions + one page after them
     */
    val pageCount: Int = 1 + onboardingQuestions.size + 1

    /**
     * Covers only the question pages; with 3 questions it is 1..3, so pages 0 and 4 fall outside
     * it.
     */
    val pageRange : IntRange = IntRange(1,onboardingQuestions.size)

    /**
     * Assigned once in init and never recomputed for this instance.
     */
    val navigationButtonsState: NavigationButtonsState

    /**
     * The state a fresh onboarding starts from; the flags and the error not given here take their
     * defaults.
     */
    constructor(
        firstPageHeatMapFrequencies: List<HeatMapRowItem>,
        currentPageIndex: Int,
        heatMapColor: Color,
        heatMapFirstDayOfWeek: DayOfWeek,
        daysOfWeek: List<DayOfWeek>,
        generatedDaysOfWeek: List<DayOfWeek>,
        notificationsEnabled: Boolean,
        alarmPermissionEnabled: Boolean,
        sleepReminder: Reminder,
        hourFormat: HourFormat,
        onboardingQuestions: List<OnboardingQuestion>,
        questionsAnswers: Map<String, OnboardingUserAnswer>,
    ) : this(
        firstPageHeatMapFrequencies = firstPageHeatMapFrequencies,
        showBackupFolderScreen = false,
        currentPageIndex = currentPageIndex,
        heatMapColor = heatMapColor,
        heatMapFirstDayOfWeek = heatMapFirstDayOfWeek,
        daysOfWeek = daysOfWeek,
        generatedDaysOfWeek = generatedDaysOfWeek,
        notificationsEnabled = notificationsEnabled,
        alarmPermissionEnabled = alarmPermissionEnabled,
        sleepReminder = sleepReminder,
        hourFormat = hourFormat,
        onboardingQuestions = onboardingQuestions,
        questionsAnswers = questionsAnswers,
    )

    val currentPage: Int
        get() = currentPageIndex

    val questions: List<OnboardingQuestion>
        get() = onboardingQuestions

    val questionRange: IntRange
        get() = pageRange

    val navigationButtons: NavigationButtonsState
        get() = navigationButtonsState

    /** The colour the previews are drawn in. */
    val color: Color
        get() = heatMapColor

    /** The cells of the animated heat map preview. */
    val shapes: List<HeatMapRowItem>
        get() = firstPageHeatMapFrequencies

    init {
        // Back shows from the second question page onward; with 3 questions it shows on pages 2
        // and 3, and is hidden on page 0, on the first question and on page 4.
        val showBackButton = currentPageIndex in 2..onboardingQuestions.size

        val text: StringResource = StringResource(R.string.next)

        // Next shows only on question pages, so with 3 questions it is hidden on pages 0 and 4.
        val showNextButton = currentPageIndex in 1..onboardingQuestions.size

        // The pages before and after the questions need no answer, so Next counts as enabled
        // there.
        val enableNextButton = if (currentPageIndex == 0 || currentPageIndex == onboardingQuestions.size+1 ){
            true // Not a question page
        }else {
            // Page p shows `onboardingQuestions[p - 1]`, and its answer is looked up by that
            // question's id; page 2 reads the answer of the question at list index 1.
            when (val answer = questionsAnswers[onboardingQuestions[currentPageIndex - 1].id]) {
                // Any single choice answer counts as answered
                is OnboardingUserAnswer.SingleChoice -> true
                is OnboardingUserAnswer.MultiChoice -> answer.answerIds.isNotEmpty()
                // A question with no stored answer keeps Next disabled.
                null -> false
            }
        }
        // The back button text is left at its default.
        navigationButtonsState= NavigationButtonsState(
            isBackVisible = showBackButton,
            isNextVisible = showNextButton,
            nextButtonText = text,
            isNextButtonEnabled = enableNextButton
        )
    }
}
