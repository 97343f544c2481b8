/*
 * Declares a class-type model with no properties or members yet.
 */
package model

class ClassType
