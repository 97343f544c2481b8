/*
 * Holds two display flags: whether to show staff names and spots left.
 */
package model

data class OwnerSettings(val showStaffName: Boolean, val showSpotsLeft: Boolean)
