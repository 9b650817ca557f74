package board

/**
 * What a board card's menu offers, in menu order.
 */
enum class BoardAction {
    EDIT,
    ARCHIVE,
    CHANGE_ORDER,
}
