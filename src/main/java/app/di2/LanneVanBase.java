/*
 * Abstract Hilt component type combining LanneVanMarker and LanneVanStateHolder, adding no
 * members.
 */
package app.di2;

import ui.lannevan.LanneVanMarker;
import ui.lannevan.LanneVanStateHolder;
import dagger.hilt.internal.GeneratedComponent;

abstract public class LanneVanBase implements GeneratedComponent, LanneVanMarker, LanneVanStateHolder {
}
