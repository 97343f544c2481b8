/*
 * Declares a site-info model type with no properties or members.
 */
package model

class SiteInfo
