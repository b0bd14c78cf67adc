package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.taltevan.model.BuiltModel;
import app.taltevan.model.ContentProvider;

/**
 * Component surface of the image popup: its builder's component and the entry point its fragment reads.
 */
abstract public class ImagePopupBase implements GeneratedComponent, BuiltModel, ContentProvider {
}
