package actions

/** An entry of an actions menu; its text is what toString gives. */
interface Action

/** The entries of an actions menu, in menu order. */
class ActionList(val items: List<Action>)
