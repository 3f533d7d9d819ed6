package app.location

/**
 * The place-name source the location view model is handed (a single, built by the location module); the view
 * model calls none of its members.
 */
class LocationSource
