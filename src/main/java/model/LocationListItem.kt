/*
 * Holds a list row's title, subtitle and checked state.
 */
package model

data class LocationListItem(val title: String, val subtitle: String, val isChecked: Boolean)
