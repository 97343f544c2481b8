/*
 * Declares a record model type with no properties or members.
 */
package model

class RecordItem
