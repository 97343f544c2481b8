/*
 * Declares a user-profile model type with no properties or members.
 */
package model

class ConnectUserProfile
