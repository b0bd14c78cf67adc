/*
 * Subclasses GibProvider and names the provider after the application id plus a ".gib" suffix.
 */
package ru.caldefen.data.internal

import com.lormero.sdk.provider.GibProvider
import app.config2.AppConfig

class CaldeFenGibProvider : GibProvider() {
    override fun initProviderName() = "${AppConfig.instance.applicationId}.gib"
}
