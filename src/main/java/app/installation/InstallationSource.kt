package app.installation

/** A source that holds one [data] value (`app.graph.BoardSyncJob` reads its chart data from it). */
interface InstallationSource<T> {
    val data: T
}
