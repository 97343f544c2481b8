/*
 * Declares an owner-info model type with no properties or members.
 */
package model

class OwnerInfo
