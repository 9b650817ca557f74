/*
 * Gives the navigation package shorter names for the destination types it routes between.
 */
package navigation

import app.destinations.Destination
import app.destinations.HomeDestination
import app.destinations.OnboardingDestination

typealias Route = Destination

typealias HomeRoute = HomeDestination

typealias OnboardingRoute = OnboardingDestination
