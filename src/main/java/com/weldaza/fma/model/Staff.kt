/*
 * A mutable, serializable staff record whose id defaults to zero.
 */
package com.weldaza.fma.model

import java.io.Serializable

class Staff : Serializable {
    var id: Long = 0
    var name: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var imageUrl: String? = null
}
