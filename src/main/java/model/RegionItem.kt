/*
 * Declares a region model type with no properties or members.
 */
package model

class RegionItem
