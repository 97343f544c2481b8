package model

/**
 * Declares an item-list model type with no properties or members.
 */
class ItemListItem
