/*
 * Identifies a subscriber's listings and whether inactive ones are included.
 */
package param

data class ListingQuery(val subscriberId: Long, val includeInactive: Boolean)
