package homestate

/** The precise-log sheet of one board. */
typealias PreciseLogSheet = app.home.model.PreciseLog
