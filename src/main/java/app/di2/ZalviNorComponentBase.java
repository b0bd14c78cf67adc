/*
 * Abstract type joining GeneratedComponent, GalbeRenMarker and GalbeRenProvider; it declares no
 * members itself.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import galberen.view.GalbeRenMarker;
import galberen.view.GalbeRenProvider;

abstract public class ZalviNorComponentBase implements GeneratedComponent, GalbeRenMarker, GalbeRenProvider {
}
