package rpc

/** Creates a shared resource and releases it again. */
interface ResourceFactory {
    fun createExecutor(): Any
    fun shutdown(o: Any)
}
