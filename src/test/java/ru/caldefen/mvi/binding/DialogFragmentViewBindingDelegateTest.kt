/*
 * Shows a DialogFragment whose view comes from dialogViewBinding, then detaches and re-attaches it
 * so its view is destroyed and built again. The dialog must still be showing afterwards.
 */
package ru.caldefen.mvi.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.binding.dialogViewBinding

@RunWith(RobolectricTestRunner::class)
class DialogFragmentViewBindingDelegateTest {

    class Sheet : DialogFragment() {
        /**
         * Each inflation wraps a new FrameLayout, and onCreateView returns binding.root, so the
         * re-created view reads the binding again after the detach.
         */
        private val binding by dialogViewBinding { inflater -> FrameLayout(inflater.context).let { root -> ViewBinding { root } } }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = binding.root
    }

    @Test
    fun aDialogWhoseViewIsMadeAgainShowsAgain() {
        val fragments = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        val sheet = Sheet()
        // showNow commits synchronously, so the dialog exists before the detach.
        sheet.showNow(fragments, "sheet")

        // As when the screen under the dialog is rebuilt (Back from another screen): its view goes and comes back.
        fragments.beginTransaction().detach(sheet).commitNow()
        // commitNow on both steps makes the teardown and re-creation finish before the assertion.
        fragments.beginTransaction().attach(sheet).commitNow()

        // dialog!! throws if the fragment has no dialog after re-attaching.
        assertTrue(sheet.dialog!!.isShowing)
    }
}
