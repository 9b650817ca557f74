package events

import model.Entry

/** The [entry] picked from a list. */
data class EntrySelected(val entry: Entry)
