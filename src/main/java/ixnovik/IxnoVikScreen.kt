package ixnovik

import androidx.fragment.app.Fragment
import androidx.fragment.app.gtknphoqwx_2
import app.navigation3.wkgbmnqykc_2
import ru.caldefen.presentation.screen.ixnovik.IxnoVikFragment

private fun createFragment(activity: gtknphoqwx_2): Fragment {
    // Each call builds a new fragment instance rather than reusing one.
    return IxnoVikFragment.newInstance()
}

// Screen key and container clearing are left at their defaults.
fun createScreen(): wkgbmnqykc_2 {
    return wkgbmnqykc_2.zoijcleaow { activity -> createFragment(activity) }
}
