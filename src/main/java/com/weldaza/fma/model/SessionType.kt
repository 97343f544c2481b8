package com.weldaza.fma.model

import java.io.Serializable

/**
 * An appointment type; [duration] is in minutes.
 */
data class SessionType(val duration: Int) : Serializable
