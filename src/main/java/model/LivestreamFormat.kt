/*
 * Distinguishes in-person classes from two livestream kinds that each carry a link.
 */
package model

sealed class LivestreamFormat {
    object InPerson : LivestreamFormat()
    data class MindbodyLivestream(val link: String) : LivestreamFormat()
    data class Livestream(val link: String) : LivestreamFormat()
}
