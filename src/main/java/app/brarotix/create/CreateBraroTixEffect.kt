/*
 * One-off effects for the screen: show an error, whose info may be null, or do nothing.
 */
package app.brarotix.create

import app.error2.ErrorInfo

public sealed class CreateBraroTixEffect {
    public data class ShowError(val error: ErrorInfo?) : CreateBraroTixEffect()
    public object IdleEffect : CreateBraroTixEffect()
}
