/*
 * Declares a connect-parameters type with no fields or members.
 */
package request

class ConnectParams
