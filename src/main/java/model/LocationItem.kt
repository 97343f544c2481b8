/*
 * Declares a location model type with no properties or members.
 */
package model

class LocationItem
