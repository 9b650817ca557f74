/*
 * Implements LocationEventProcessor without adding any members of its own.
 */
package location

class LocationEventProcessorImpl : LocationEventProcessor
