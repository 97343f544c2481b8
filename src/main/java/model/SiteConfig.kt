/*
 * Declares a site-config model type with no properties or members.
 */
package model

class SiteConfig
