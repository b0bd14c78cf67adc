/*
 * Runs ReviewMapper with the real PagingMapper and a DateFormatter proxy that throws on any call.
 * The items lists are empty, so no date is formatted. The tests check the header's count-weighted
 * average rating and its review count.
 */
package app.mapper

import app.bridge.DateFormatter
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.data.remote.response.common.PagingDto
import ru.caldefen.data.remote.response.review.ReviewSumItemDto
import ru.caldefen.data.remote.response.review.ReviewUserDto
import ru.caldefen.data.remote.response.review.ReviewsDto

@RunWith(RobolectricTestRunner::class)
class ReviewMapperTest {

    /**
     * Any date-formatting call fails the test with UnsupportedOperationException naming the
     * method.
     */
    private val mapper = ReviewMapper(
        PagingMapper(),
        Proxy.newProxyInstance(DateFormatter::class.java.classLoader, arrayOf(DateFormatter::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as DateFormatter
    )

    /**
     * Paging says 12 reviews, 10 per page over two pages; the items lists are empty.
     */
    private fun reviews(vararg sum: ReviewSumItemDto) = ReviewsDto(
        user = ReviewUserDto(null, true, false, null, false, null, null),
        items = emptyList(),
        sum = sum.toList(),
        paging = PagingDto(itemsAll = 12, itemsOnPage = 10, pages = 2)
    )

    @Test
    fun theHeaderRatingIsTheCountWeightedAverageAndTheCountComesFromPaging() {
        val header = mapper.toReviews(
            reviews(ReviewSumItemDto("Отлично", 5, 10), ReviewSumItemDto("Очень плохо", 1, 2))
        ).sumHeaderItem

        // (5 × 10 + 1 × 2) / 12 = 52 / 12 ≈ 4.333; here the counts also total 12.
        assertEquals(52.0 / 12, header.averageRating!!, 1e-9)
        // The count equals paging's itemsAll.
        assertEquals(12, header.reviewsCount)
    }

    @Test
    fun withNoCountedReviewsTheHeaderHasNoRating() {
        // The only row has a count of 0, so there is nothing to average and the rating is null
        // rather than a number.
        val header = mapper.toReviews(reviews(ReviewSumItemDto("Хорошо", 4, 0))).sumHeaderItem

        assertNull(header.averageRating)
    }
}
