package hpack

/**
 * A date pattern such as "MM/dd/yyyy" with its [delimiter]; [patternWithoutDelimiters] is the same
 * pattern with every delimiter taken out ("MMddyyyy").
 */
data class DatePattern(
    val patternWithDelimiters: String,
    val delimiter: Char,
) {
    val patternWithoutDelimiters: String = patternWithDelimiters.replace(delimiter.toString(), "")
}
