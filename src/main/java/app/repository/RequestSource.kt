package app.repository

/**
 * Where a repository takes its data from; a null source lets the repository decide.
 */
sealed class RequestSource {
    object CacheOnly : RequestSource()
    object ForceRefresh : RequestSource()
    data class Network(val skipCache: Boolean) : RequestSource()
}
