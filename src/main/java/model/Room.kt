/*
 * Models a room as either a named room or no room at all.
 */
package model

sealed class Room {
    data class Named(val name: String) : Room()
    object None : Room()
}
