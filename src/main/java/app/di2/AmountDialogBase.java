/*
 * Abstract Hilt component type combining AmountDialogResult and ChannelSource, adding no members.
 */
package app.di2;

import app.brivevik.AmountDialogResult;
import app.brivevik.ChannelSource;
import dagger.hilt.internal.GeneratedComponent;

abstract public class AmountDialogBase implements GeneratedComponent, AmountDialogResult, ChannelSource {
}
