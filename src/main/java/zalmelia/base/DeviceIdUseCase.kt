/*
 * Abstract SyncUseCase that takes Unit and yields a String; subclasses supply the logic.
 */
package zalmelia.base

import app.domain.base.SyncUseCase

abstract class DeviceIdUseCase : SyncUseCase<Unit, String>()
