/*
 * A class fetch either succeeds with its classes or fails with its throwable.
 */
package result

import model.ClassDetails

sealed class ClassesResult {
    data class Success(val classes: List<ClassDetails>) : ClassesResult()
    data class Error(val throwable: Throwable) : ClassesResult()
}
