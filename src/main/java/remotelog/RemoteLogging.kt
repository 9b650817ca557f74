package remotelog

/** Remote upload of the debug log; start-up switches [uploader] on for a signed-in user with cloud upload on. */
class RemoteLogging {
    val uploader = Uploader()

    class Uploader {
        var enabled = false
    }
}
