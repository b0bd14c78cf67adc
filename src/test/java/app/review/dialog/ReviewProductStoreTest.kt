/*
 * Tests the product reviews store: the first page load, paging on scroll, opening and closing an
 * answer, the edit dialog for a signed-in author and the effects on leaving. A fake repository
 * returns six reviews for any page, with paging of twelve items over two pages, and records each
 * article and page it is asked for. An UpdateNotifier listener counts the notifications the store
 * sends, and effects are gathered in a list. The store is created once per test and disposed after
 * it.
 */
package app.review.dialog

import app.api2.ReviewRepository
import app.auth.IsLoggedInUseCase
import app.di2.ResourceIds
import app.dispatchers2.AppDispatchers
import app.state2.MapStateKeeper
import app.storage.api.UserPreferences
import app.subscribe.subscribe
import gk.UpdateNotifier
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import review.GetReviewsUseCase
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogArgs
import ru.caldefen.domain.feature.review.store.ReviewProductArgs
import ru.caldefen.domain.feature.review.store.ReviewProductStore
import ru.caldefen.domain.feature.review.store.ReviewProductStore.Effect
import ru.caldefen.domain.feature.review.store.ReviewProductStore.Intent2
import ru.caldefen.domain.model.common.Paging
import ru.caldefen.domain.model.review.ReviewItem
import ru.caldefen.domain.model.review.ReviewUser
import ru.caldefen.domain.model.review.Reviews
import store.DefaultStoreFactory

/** Runs under Robolectric: cancelling the store's coroutines looks up Android classes. */
@RunWith(RobolectricTestRunner::class)
class ReviewProductStoreTest {

    /**
     * Both dispatchers are Unconfined, so state is checked right after accept.
     */
    private object Inline : AppDispatchers {
        override fun background() = Dispatchers.Unconfined
        override fun main() = Dispatchers.Unconfined
    }

    private var signedIn = true
    /**
     * Only isAuthorized is allowed; it reads signedIn at call time, so a test can change it after
     * the store exists.
     */
    private val prefs = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserPreferences::class.java)) { _, m, _ ->
        if (m.name == "isAuthorized") signedIn else throw AssertionError("unexpected call ${m.name}")
    } as UserPreferences

    /**
     * A review by Ann with five stars and the text Tasty plus the id; the answer defaults to
     * empty.
     */
    private fun review(id: String, answer: String = "") = ReviewItem(id, null, "Ann", 5, "Tasty $id", answer)

    /** Two pages of six reviews each; the user has already rated the product. */
    private val requests = mutableListOf<Pair<String, Int>>()
    /**
     * Base for delegation: every repository method that is not overridden below fails the test.
     */
    private val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReviewRepository::class.java)) { _, m, _ ->
        throw AssertionError("unexpected call ${m.name}")
    } as ReviewRepository
    private val repository = object : ReviewRepository by unused {
        // Every page returns six items with ids page-1 to page-6, for example 2-3 on page 2, each
        // with an answer, plus the user's own review rated 4 with a comment and a reply.
        override suspend fun getReviews(article: String, page: Int): Reviews {
            requests += article to page
            return Reviews(
                user = ReviewUser(name = "Ann", isCanEdit = true, rating = 4, active = true, comment = "Good", answer = "Thanks"),
                items = (1..6).map { review("$page-$it", answer = "Reply $it") },
                paging = Paging(itemsCount = 12, itemsOnPageCount = 6, pagesCount = 2),
            )
        }
    }

    /**
     * Counts the onUpdated calls that reach the listener through reviewController.
     */
    private var notified = 0
    private val reviewController = UpdateNotifier().apply {
        addListener(object : UpdateNotifier.Listener {
            override fun onUpdated() {
                notified++
            }
        })
    }
    private val effects = mutableListOf<Effect>()
    /**
     * Built when JUnit creates the test instance, so each test starts from a new first-page load.
     */
    private val store: ReviewProductStore = ReviewProductStoreFactory(
        DefaultStoreFactory,
        MapStateKeeper(),
        ReviewProductExecutors(GetReviewsUseCase(repository, Dispatchers.Unconfined), IsLoggedInUseCase(prefs), reviewController, Inline),
        ReviewProductArgs("A-100", ReviewProductArgs.Source.CATALOG),
    ).create().also { it.subscribeToEvents(subscribe { effects += this }) }

    @After
    fun tearDown() {
        store.dispose()
    }

    @Test
    fun openingReviewsShowsTheFirstPageAndLetsTheAuthorEditTheirReview() {
        // One load on creation: page 1 of article A-100.
        assertEquals(listOf("A-100" to 1), requests)
        assertEquals((1..6).map { "1-$it" }, store.state.items.map { it.id })
        assertTrue(store.state.isNeedScrollToTop)
        assertFalse(store.state.isLoading)
        // Editing is allowed and adding is not, matching isCanEdit true in the user block returned
        // by the repository.
        assertTrue(store.state.isCanEditReview)
        assertFalse(store.state.isCanAddReview)

        // For a signed-in user, Retry opens the edit dialog filled from the user's own review:
        // rating 4 as a Float, comment and answer.
        store.accept(Intent2.Retry)
        assertEquals(Effect.ShowObriRixDialog(ObriRixDialogArgs("A-100", 4.0, "Good", "Thanks")), effects.last())
    }

    @Test
    fun aGuestWhoTriesToWriteAReviewIsTurnedBack() {
        signedIn = false
        // The same intent for a guest dismisses the screen instead of opening the dialog.
        store.accept(Intent2.Retry)

        assertEquals(Effect.Dismiss, effects.last())
    }

    @Test
    fun scrollingNearTheEndAppendsTheNextPageUntilTheLastOne() {
        // Six loaded, six a page: loading starts two rows before the end.
        store.accept(Intent2.OnNext(position = 3))
        // Across the two scroll positions exactly one page-2 request is made, and the list grows
        // from 6 to 12 items.
        store.accept(Intent2.OnNext(position = 4))
        assertEquals(listOf("A-100" to 1, "A-100" to 2), requests)
        assertEquals(12, store.state.items.size)
        assertEquals(2, store.state.currentPage)
        // Appending a page clears the scroll-to-top flag that the first load set.
        assertFalse(store.state.isNeedScrollToTop)

        // Page 2 is the last of pagesCount 2, so reaching the end requests nothing more.
        store.accept(Intent2.OnNext(position = 11))
        assertEquals(2, requests.size)
    }

    @Test
    fun anAnswerOpensAndClosesWithItsArrowTurningAndItsTitleChanging() {
        val id = "1-2"
        // A collapsed answer shows the short title.
        assertEquals(ResourceIds.reviews_answer_short_title, store.state.items.first { it.id == id }.answerTitleRes)

        // After opening, isCollapsed reads true, the arrow turns from 0 to 180 degrees with the
        // animation pending, and the default title is shown.
        store.accept(Intent2.OnShowAnswerClicked(id))
        val opened = store.state.items.first { it.id == id }
        assertEquals(listOf(true, 0f, 180f, true), listOf(opened.isCollapsed, opened.fromDegrees, opened.toDegrees, opened.isNeedToAnimate))
        assertEquals(ResourceIds.reviews_answer_default_title, opened.answerTitleRes)

        // OnAnimatedAnswer clears the pending animation flag of that item.
        store.accept(Intent2.OnAnimatedAnswer(id))
        assertFalse(store.state.items.first { it.id == id }.isNeedToAnimate)

        // A second click reverses the rotation, 180 to 0, and brings back the short title.
        store.accept(Intent2.OnShowAnswerClicked(id))
        val closed = store.state.items.first { it.id == id }
        assertEquals(listOf(false, 180f, 0f), listOf(closed.isCollapsed, closed.fromDegrees, closed.toDegrees))
        assertEquals(ResourceIds.reviews_answer_short_title, closed.answerTitleRes)
        // Other reviews are left as they were.
        assertEquals(review("1-1", "Reply 1").copy(answerTitleRes = ResourceIds.reviews_answer_short_title), store.state.items.first())
    }

    @Test
    fun aNewReviewReloadsTheListTellsTheProductAndIsReportedOnTheWayBack() {
        // Refresh reloads page 1 and notifies the UpdateNotifier once; Close then reports Back
        // with isRateEdited true.
        store.accept(Intent2.Refresh)
        store.accept(Intent2.Close)

        // Page 1 is requested twice: once on creation and once on Refresh.
        assertEquals(listOf("A-100" to 1, "A-100" to 1), requests)
        assertEquals(1, notified)
        assertEquals(Effect.Back(isRateEdited = true), effects.last())
    }
}
