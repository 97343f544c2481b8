/*
 * Declares a location-list query type with no fields or members.
 */
package param

class LocationListQuery
