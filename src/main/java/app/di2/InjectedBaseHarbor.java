package app.di2;

import components.Marker;
import generated.GeneratedComponent;

/**
 * Component joining a marker with two Hilt manager interfaces; it adds no members.
 */
abstract public class InjectedBaseHarbor implements Marker,
    dagger.hilt.android.internal.managers.iobyxmoadg_2.iobyxmoadg_3,
    dagger.hilt.android.internal.managers.zoijcleaow_2.wkgbmnqykc_2,
    GeneratedComponent{
}
