/*
 * Builds Navigation component NavDirections objects that pair an action id from R with a Bundle of
 * arguments for two destinations. The companion factories are the only way to create them, because
 * both action classes are private. Each object is immutable, but its arguments Bundle is rebuilt
 * every time it is read. Value-based equals and hashCode make two directions with the same
 * arguments compare equal.
 */
package com.weldaza.fma.feature.book.appointment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldaza.fma.model.ScheduleItem
import com.weldaza.suryayogaacademy.R
import java.io.Serializable

/**
 * Has no instance state, so callers go through the companion functions without creating an
 * instance.
 */
class AppointmentBookableItemsFragmentDirections {
    companion object {
        fun createActionToAppointmentDetailFragment(
            appointmentVisitId: Long,
            siteId: Long,
            region: String?,
            scheduleItem: ScheduleItem?,
            isModal: Boolean
        ): NavDirections =
            ActionToAppointmentDetailFragment(appointmentVisitId, siteId, region, scheduleItem, isModal)

        fun createActionToScheduleAppointmentDetailFragmentLegacy(
            appointmentVisitId: Long,
            siteId: Long,
            scheduleItem: ScheduleItem?,
            isModal: Boolean
        ): NavDirections =
            ActionToScheduleAppointmentDetailFragmentLegacy(
                appointmentVisitId,
                siteId,
                scheduleItem,
                isModal
            )
    }

    /**
     * Carries a nullable region on top of the fields shared with the legacy action below.
     */
    private class ActionToAppointmentDetailFragment(
        private val appointmentVisitId: Long,
        private val siteId: Long,
        private val region: String?,
        private val scheduleItem: ScheduleItem?,
        private val isModal: Boolean
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_appointmentBookableItemsFragment_to_appointmentDetailFragment

        /**
         * A new Bundle is made on each read, so changes a caller makes to one returned Bundle
         * never reach later reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putLong("appointmentVisitId", appointmentVisitId)
                putLong("siteId", siteId)
                // Parcelable is checked before Serializable, so a ScheduleItem implementing both
                // is stored as a Parcelable. If it implements neither, the "scheduleItem" key is
                // left out of the Bundle entirely. A null scheduleItem is still stored under its
                // key as a null value.
                if (Parcelable::class.java.isAssignableFrom(ScheduleItem::class.java)) {
                    putParcelable("scheduleItem", scheduleItem as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ScheduleItem::class.java)) {
                    putSerializable("scheduleItem", scheduleItem as Serializable?)
                }
                putBoolean("isModal", isModal)
                // A null region is stored as a null value under "region", so the key is always
                // present.
                putString("region", region)
            }

        /**
         * Compares the same five fields that hashCode combines, which keeps the two methods
         * consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToAppointmentDetailFragment) return false
            if (appointmentVisitId != other.appointmentVisitId) return false
            if (siteId != other.siteId) return false
            if (region != other.region) return false
            if (scheduleItem != other.scheduleItem) return false
            if (isModal != other.isModal) return false

            return true
        }

        /**
         * Kotlin's nullable hashCode gives 0 for a null region. For example, with ids 1 and 2,
         * null region, null scheduleItem and isModal true: 1, then 31*1+2=33, then 1023, then
         * 31713, then 31*31713+1=983104.
         */
        override fun hashCode(): Int {
            var result = appointmentVisitId.hashCode()
            result = 31 * result + siteId.hashCode()
            result = 31 * result + region.hashCode()
            result = 31 * result + (scheduleItem?.hashCode() ?: 0)
            result = 31 * result + (if (isModal) 1 else 0)
            return result
        }

        /**
         * The label names the action by its source and target screens rather than by this class
         * name.
         */
        override fun toString(): String {
            return "ActionAppointmentBookableItemsFragmentToAppointmentDetailFragment(appointmentVisitId=$appointmentVisitId, siteId=$siteId, region=$region, scheduleItem=$scheduleItem, isModal=$isModal)"
        }
    }

    /**
     * Matches the action above except that it has no region and uses a different action id.
     */
    private class ActionToScheduleAppointmentDetailFragmentLegacy(
        private val appointmentVisitId: Long,
        private val siteId: Long,
        private val scheduleItem: ScheduleItem?,
        private val isModal: Boolean
    ) : NavDirections {
        override val actionId: Int
            get() =
                R.id.action_appointmentBookableItemsFragment_to_scheduleAppointmentDetailFragmentLegacy

        override val arguments: Bundle
            get() = Bundle().apply {
                putLong("appointmentVisitId", appointmentVisitId)
                putLong("siteId", siteId)
                // Uses the same Parcelable-first choice as the other action, and leaves the key
                // out when ScheduleItem implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(ScheduleItem::class.java)) {
                    putParcelable("scheduleItem", scheduleItem as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ScheduleItem::class.java)) {
                    putSerializable("scheduleItem", scheduleItem as Serializable?)
                }
                putBoolean("isModal", isModal)
            }

        /**
         * Equality depends on the four stored fields only, and an action of the other class is
         * never equal to this one.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToScheduleAppointmentDetailFragmentLegacy) return false
            if (appointmentVisitId != other.appointmentVisitId) return false
            if (siteId != other.siteId) return false
            if (scheduleItem != other.scheduleItem) return false
            if (isModal != other.isModal) return false

            return true
        }

        /**
         * Uses the same 31-multiplier chain as the other action, just without a region term.
         */
        override fun hashCode(): Int {
            var result = appointmentVisitId.hashCode()
            result = 31 * result + siteId.hashCode()
            result = 31 * result + (scheduleItem?.hashCode() ?: 0)
            result = 31 * result + (if (isModal) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ActionAppointmentBookableItemsFragmentToScheduleAppointmentDetailFragmentLegacy(appointmentVisitId=$appointmentVisitId, siteId=$siteId, scheduleItem=$scheduleItem, isModal=$isModal)"
        }
    }
}
