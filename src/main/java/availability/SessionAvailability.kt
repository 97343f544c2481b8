/*
 * Declares SessionAvailability, an empty class with no members or constructor parameters.
 */
package availability

class SessionAvailability
