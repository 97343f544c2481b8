/*
 * The server's reply for a subscriber's tabs, which the cache copies into entities.
 */
package com.weldaza.fma.core.data.remote.model

data class SubscriberTabsResponse(val tabs: List<SubscriberTab>)

data class SubscriberTab(val id: Long, val name: String, val sortOrder: Int, val isActive: Boolean)
