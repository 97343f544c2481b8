/*
 * Declares EnrollmentSchedule, a class with no members or constructor parameters.
 */
package com.mindbodyonline.domain

class EnrollmentSchedule
