package model

data class OwnerSettings(val isFirstFlagEnabled: Boolean, val isSecondFlagEnabled: Boolean)
