/*
 * Declares a client-profile model type with no properties or members.
 */
package model

class SubscriberClientProfile
