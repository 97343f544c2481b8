/*
 * Declares a generic type parameterized by T, with no members.
 */
package model

class DataResource<T>
