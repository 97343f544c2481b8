/*
 * A cached tab: id, display name, sort position and active flag, copied from SubscriberTab.
 */
package com.weldaza.fma.core.data.cache

data class SubscriberTabEntity(val id: Long, val name: String, val sortOrder: Int, val isActive: Boolean)
