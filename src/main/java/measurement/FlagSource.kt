package measurement

/** Marks an object that serves as a source of measurement flags. */
interface FlagSource
