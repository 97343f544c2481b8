/*
 * Declares a country model type with no properties or members.
 */
package model

class CountryItem
