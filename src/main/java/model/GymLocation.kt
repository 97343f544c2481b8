/*
 * Declares a gym-location model type with no properties or members.
 */
package model

class GymLocation
