/*
 * Declares a specialty model type with no properties or members.
 */
package model

class SpecialtyItem
