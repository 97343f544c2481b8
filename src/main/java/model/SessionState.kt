/*
 * Declares a session-state type with an empty nested logout-source type.
 */
package model

class SessionState {
    class LogoutSource
}
