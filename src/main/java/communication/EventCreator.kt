/*
 * Interface with no members, implemented by EventCreatorImpl.
 */
package communication

interface EventCreator
