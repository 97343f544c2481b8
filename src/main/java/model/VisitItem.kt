/*
 * Holds a visit's id and its optional livestream link.
 */
package model

data class VisitItem(val siteVisitId: Long, val livestreamLink: String?)
