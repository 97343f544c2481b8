/*
 * Declares a site-identifier model type with no properties or members.
 */
package model

class SiteIdentifier
