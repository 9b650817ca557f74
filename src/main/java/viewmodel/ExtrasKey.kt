package viewmodel

/** Marks an object that serves as a key into creation extras. */
interface ExtrasKey
