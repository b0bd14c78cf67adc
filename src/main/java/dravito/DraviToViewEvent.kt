package dravito

/**
 * Each event maps to exactly one store intent in DraviToBinder.eventMapper.
 */
sealed class DraviToViewEvent {
    object BackPressed: DraviToViewEvent()
    object ReloadClicked: DraviToViewEvent()
    object CloseClicked: DraviToViewEvent()
    object Retry: DraviToViewEvent()
    object Refresh: DraviToViewEvent()
}
