/*
 * Declares a site-settings model type with no properties or members.
 */
package model

class SiteSettings
