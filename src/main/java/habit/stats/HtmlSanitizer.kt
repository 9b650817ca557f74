package habit.stats

/**
 * Cleans user text of markup before it is stored. It is provided through the container; the
 * cleaning rules are applied where a log comment is saved (BoardLogCreator).
 */
class HtmlSanitizer
