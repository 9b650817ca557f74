/*
 * An implementation with no body, since the interface declares nothing.
 */
package jobs

class RescheduleJobUseCaseImpl : RescheduleJobUseCase
