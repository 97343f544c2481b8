/*
 * Holds a listing's id, display name and whether it is active.
 */
package model

data class ListingItem(val id: Long, val name: String, val isActive: Boolean)
