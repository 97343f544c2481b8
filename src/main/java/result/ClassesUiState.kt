/*
 * Screen state for classes: loading, loaded, or an error with its cause.
 */
package result

sealed class ClassesUiState {
    object Loading : ClassesUiState()
    object Loaded : ClassesUiState()
    data class Error(val throwable: Throwable) : ClassesUiState()
}
