/*
 * A sealed hierarchy of booking states. Data subtypes take spots as a constructor value, while the
 * object subtypes inherit a count of null. Waitlisted and Finished also carry waitlist or visit
 * identifiers.
 */
package model

/**
 * A class's booking state for the user; [spots] is the number of places left, where known.
 */
sealed class Availability {
    /**
     * Kept as null by the four object subtypes: Unassigned, OnWaitlist, Waitlist and
     * PendingWaitlist. Callers must handle a missing count.
     */
    open val spots: Int? get() = null

    object Unassigned : Availability()
    data class Waitlisted(val waitlistId: Int, val position: Int, override val spots: Int) : Availability()
    data class Finished(val visitId: Long, val isSubstitute: Boolean, override val spots: Int) : Availability()
    object OnWaitlist : Availability()
    object Waitlist : Availability()
    data class Active(override val spots: Int) : Availability()
    data class Booked(override val spots: Int) : Availability()
    data class Restricted(override val spots: Int) : Availability()
    data class Cancelled(override val spots: Int) : Availability()
    data class NoShow(override val spots: Int) : Availability()
    data class LateCancelled(override val spots: Int) : Availability()
    data class CheckedIn(override val spots: Int) : Availability()
    object PendingWaitlist : Availability()
    data class Pending(override val spots: Int) : Availability()
    data class Unknown(override val spots: Int) : Availability()
}
