/*
 * A use case type that declares no members at all.
 */
package jobs

interface RescheduleJobUseCase
