/*
 * Declares a subscriber-info model type with no properties or members.
 */
package model

class SubscriberInfo
