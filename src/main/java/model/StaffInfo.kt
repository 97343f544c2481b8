/*
 * Staff is either assigned or a substitute, each wrapping Staff, or empty.
 */
package model

import com.weldaza.fma.model.Staff

sealed class StaffInfo {
    data class Assigned(val staff: Staff) : StaffInfo()
    data class Substitute(val staff: Staff) : StaffInfo()
    object Empty : StaffInfo()
}
