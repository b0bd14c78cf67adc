/*
 * Serves the stored device ID as the token, and generates and saves a random UUID when none is
 * stored.
 */
package app.identity

import app.storage.api.UserPreferences
import app.sync.TokenProvider
import java.util.UUID

public class DeviceIdRepository(
  private val prefs: UserPreferences,
) : TokenProvider {
  override suspend fun fetchToken(): String {
    val storedId = prefs.deviceId
    // A stored ID made only of whitespace also counts as blank, so it is replaced.
    return if (storedId.isBlank()) generateAndSaveId() else storedId
  }

  private fun generateAndSaveId(): String {
    val newId = UUID.randomUUID().toString()
    prefs.setDeviceId(newId)
    return newId
  }
}
