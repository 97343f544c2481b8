/*
 * Declares an item-list query type with no fields or members.
 */
package param

class ItemListQuery
