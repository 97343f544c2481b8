/*
 * Declares a member type that nests a headline-and-body message value.
 */
package model

class GymMember {
    data class Message(val headline: String, val body: String)
}
