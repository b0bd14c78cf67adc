/*
 * Supplies the two pages of a ViewPager2, a support chat and an order chat, plus a localized title
 * for each tab. The title list sets the item count, so createFragment's positions 0 and 1 must
 * stay in step with it.
 */
package ui.lannevan

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.R
import ru.caldefen.domain.feature.chatorder.store.ChatOrderArgs
import ru.caldefen.presentation.screen.chat.ChatFragment
import ru.caldefen.presentation.screen.chatorder.ChatOrderFragment

class LanneVanAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {
    /**
     * Resolved lazily on first use, so the strings are read from the fragment only once it is
     * asked for a title or count.
     */
    private val titles: List<String> by lazy {
        listOf(
            fragment.getString(R.string.chats_pager_title_support),
            fragment.getString(R.string.chats_pager_title_order),
        )
    }

    fun getTitle(position: Int): String {
        // Out-of-range positions yield an empty title, e.g. position 2 or -1 gives "" rather than
        // throwing.
        if (position < 0 || position >= titles.size) {
            return ""
        }
        return titles[position]
    }

    override fun getItemCount(): Int = titles.size

    /**
     * Any position other than 0 or 1 throws, which cannot happen while getItemCount returns 2.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = when (position) {
            0 -> ChatFragment.newInstance()
            1 -> ChatOrderFragment.newInstance(ChatOrderArgs(null))
            else -> throw IllegalArgumentException("Fragment is not found for position: $position")
        }
        return fragment
    }

    companion object
}
