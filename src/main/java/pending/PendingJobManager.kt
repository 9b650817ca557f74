/*
 * Declares the pending job manager type, which has no members of its own.
 */
package pending

interface PendingJobManager
