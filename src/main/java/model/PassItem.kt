/*
 * Declares a pass model type with no properties or members.
 */
package model

class PassItem
