/*
 * Declares a booking model type with no properties or members.
 */
package model

class Booking
