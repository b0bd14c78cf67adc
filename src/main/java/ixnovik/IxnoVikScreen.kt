package ixnovik

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation3.FragmentScreen
import ru.caldefen.presentation.screen.ixnovik.IxnoVikFragment

private fun createFragment(activity: FragmentFactory): Fragment {
    // Each call builds a new fragment instance rather than reusing one.
    return IxnoVikFragment.newInstance()
}

// Screen key and container clearing are left at their defaults.
fun createScreen(): FragmentScreen {
    return FragmentScreen.create { activity -> createFragment(activity) }
}
