/*
 * Rating widget that builds one StarView per star from styled XML attributes, then turns taps and
 * horizontal drags into a rating. Touch events go from onTouchEvent to handleTouch, which chooses
 * tap or drag handling. Both find the star under the finger, turn the x position into a rating
 * through calculateRating (or the star's tag for whole-step taps) and pass it to setRating.
 * setRating caps the value at numStars, floors it to a multiple of stepSize, notifies the listener
 * and redraws every star through updateStarStates. The init block must read attributes before
 * creating stars, because the star count, sizes and drawables come from them.
 */
package ru.caldefen.presentation.view.ratingbar

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import jd0.StarView
import app.di2.StyleableIds
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.Format
import java.util.ArrayList
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

class RatingBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)
{
    /**
     * Callback fired by setRating with the stored value after it has been capped and floored to
     * the step size.
     */
    interface OnRatingChangeListener
    {
        fun onRatingChanged(ratingBar: RatingBarView, rating: Float)
    }

    companion object

    @set:JvmName("storeRating")
    private var rating = 0f

    private var numStars = 0

    private var stepSize = 1f

    private var scrollable = true

    private var changeEnabled = true

    private var handleTouchEventEnabled = true

    private var starPadding2 = 0

    private var starWidth2 = 0

    private var starHeight2 = 0

    private var emptyDrawable: Drawable? = null

    private var filledDrawable: Drawable? = null

    private var ratingChangeListener: OnRatingChangeListener? = null

    /**
     * Position of the last ACTION_DOWN in this view's coordinates, kept so that ACTION_UP can
     * decide whether the gesture was a tap.
     */
    private var downX = 0f

    private var downY = 0f

    private var starViews: MutableList<StarView> = ArrayList()

    init
    {
        val a = context.obtainStyledAttributes(attrs, StyleableIds.RatingBarView)
        readAttributes(a, context)
        createStarViews()
        // updateStarStates is called directly, so the XML rating is drawn without notifying a
        // listener and without the capping or step flooring that setRating applies.
        updateStarStates(rating)
    }

    /**
     * Star left/right are relative to this layout, which matches the event x because the stars are
     * direct children. Both bounds are exclusive, so an x exactly on an edge matches no star.
     */
    private fun isWithinView(eventX: Float, ratingView: View): Boolean
    {
        return ratingView.left < eventX && ratingView.right > eventX
    }

    /**
     * A tap means the finger lifted within 200 ms of going down and moved at most 5 px on each
     * axis; for example, a 150 ms press that drifted 6 px sideways is not a tap.
     */
    private fun isTap(downX: Float,
                      downY: Float,
                      upEvent: MotionEvent): Boolean
    {
        val diffTime = upEvent.eventTime - upEvent.downTime
        if (diffTime > 200)
        {
            return false
        }
        val diffX = abs(downX - upEvent.x)
        val diffY = abs(downY - upEvent.y)
        return diffX <= 5 && diffY <= 5
    }


    /**
     * The loop does not stop at the first match, and setRating is called only when the computed
     * value differs, so a drag that stays within one step position does not notify the listener
     * again.
     */
    private fun handleDrag(eventX: Float)
    {
        for (starView in starViews)
        {
            if (isWithinView(eventX, starView))
            {
                val newRating = calculateRating(starView, stepSize, eventX)

                if (rating != newRating)
                {
                    setRating(newRating)
                }
            }
        }
    }

    private fun handleTouch(event: MotionEvent): Boolean
    {
        val eventX = event.x
        val eventY = event.y

        when (event.action)
        {
            // Recording the down point and still returning true keeps the later MOVE and UP events
            // of the gesture coming to this view.
            MotionEvent.ACTION_DOWN ->
            {
                downX = eventX
                downY = eventY
            }

            MotionEvent.ACTION_UP ->
            {
                if (!isTap(downX, downY, event) || !changeEnabled)
                {
                    return false
                }
                handleTap(eventX)
            }

            MotionEvent.ACTION_MOVE ->
            {
                if (!scrollable || !changeEnabled)
                {
                    return false
                }
                handleDrag(eventX)
            }
        }

        // Stops the parent, such as a scrolling container, from intercepting the rest of the
        // gesture while ratings can change.
        if (changeEnabled)
        {
            parent.requestDisallowInterceptTouchEvent(true)
        }

        return true
    }

    /**
     * Turns the touch fraction inside one star into a rating: fraction of the star's width,
     * rounded to the nearest step, then subtracted back from the star's tag. Example: tag 3, left
     * 200, width 100, x 260, step 0.5 gives 0.6, round(1.2) = 1, 0.5, sub 0.5, result 2.5.
     */
    private fun calculateRating(starView: StarView, stepSize: Float, eventX: Float): Float
    {
        // An English locale with '.' as the separator keeps the formatted text parseable by
        // toFloat on any device locale; the '#.##' pattern keeps at most two decimals.
        val symbols = DecimalFormatSymbols(Locale.ENGLISH)
        symbols.decimalSeparator = '.'
        val decimalFormat: Format = DecimalFormat("#.##", symbols)

        // get the rating in decimal format
        val numInView = decimalFormat.format((eventX - starView.left) / starView.width)?.toFloat() ?: 0f

        // get estimate for rounded decimal (used with the step size)
        val numSteps = Math.round(numInView / stepSize)
        val roundedToStep = numSteps * stepSize

        // ensure the calculated rating is precisely rounded
        val tag = starView.tag as Int
        val sub = 1 - roundedToStep
        val newRating = decimalFormat.format(tag - sub).toFloat()
        return newRating
    }

    /**
     * Defaults when an attribute is absent: rating 0, five stars, step 1, the current field values
     * for the three flags, zero sizes, and the platform star_off/star_on drawables. The TypedArray
     * is recycled at the end, so it must not be used after this call.
     */
    private fun readAttributes(a: TypedArray, context: Context)
    {
        rating = a.getFloat(StyleableIds.RatingBarView_rating, 0f)
        numStars = a.getInt(StyleableIds.RatingBarView_num_stars, 5)
        stepSize = a.getFloat(StyleableIds.RatingBarView_step_size, 1f)
        scrollable = a.getBoolean(StyleableIds.RatingBarView_scrollable, scrollable)
        changeEnabled = a.getBoolean(StyleableIds.RatingBarView_changeEnabled, changeEnabled)
        starPadding2 = a.getDimensionPixelSize(StyleableIds.RatingBarView_star_padding, 0)
        starWidth2 = a.getDimensionPixelSize(StyleableIds.RatingBarView_star_width, 0)
        starHeight2 = a.getDimensionPixelSize(StyleableIds.RatingBarView_star_height, 0)
        handleTouchEventEnabled = a.getBoolean(StyleableIds.RatingBarView_handleTouchEventEnabled, handleTouchEventEnabled)

        val emptyDrawableId = a.getResourceId(StyleableIds.RatingBarView_drawable_empty, android.R.drawable.star_off)
        emptyDrawable = ContextCompat.getDrawable(context, emptyDrawableId)

        val filledDrawableId = a.getResourceId(StyleableIds.RatingBarView_drawable_fill, android.R.drawable.star_on)
        filledDrawable = ContextCompat.getDrawable(context, filledDrawableId)
        a.recycle()
    }

    /**
     * Create star views and add them to the layout.
     */
    private fun createStarViews()
    {
        // Stars are created for i = 1..numStars, with i passed to StarView, and the list keeps the
        // same order as the child views.
        starViews = ArrayList()
        var i = 1
        val n = numStars
        while (i <= n)
        {
            val view: StarView = createStarView(
                i,
                starWidth2,
                starHeight2,
                starPadding2,
                filledDrawable,
                emptyDrawable)
            addView(view)
            starViews.add(view)
            i++
        }
    }

    private fun createStarView(partialViewId: Int,
                               starWidth: Int,
                               starHeight: Int,
                               padding: Int,
                               filledDrawable: Drawable?,
                               emptyDrawable: Drawable?): StarView
    {
        val view = StarView(context, partialViewId, starWidth, starHeight, padding)

        // Drawables are set only if both resolved; otherwise neither setter is called.
        if (filledDrawable != null && emptyDrawable != null)
        {
            view.setFilledDrawable(filledDrawable)
            view.setEmptyDrawable(emptyDrawable)
        }

        return view
    }

    private fun handleTap(eventX: Float)
    {
        for (starView in starViews)
        {
            if (isWithinView(eventX, starView))
            {
                // With a whole-number step the tapped star's tag is used as it is, so tapping
                // anywhere in star 3 gives 3 whatever the x position.
                val tapRating = if (stepSize == 1f)
                {
                    (starView.tag as Int).toFloat()
                }
                else
                {  // calculate the rating from position of touch event
                    calculateRating(starView, stepSize, eventX)
                }
                setRating(tapRating)

                // Only the first star containing the x position is used.
                break
            }
        }
    }

    /**
     * Update the star states.
     *
     * @param rating current rating used to correctly fill the stars.
     */
    private fun updateStarStates(rating: Float)
    {
        // Example with rating 2.5 and five stars: ceil is 3, so tags 1 and 2 are filled, tag 3
        // gets setPartialFilled(2.5), and tags 4 and 5 are emptied. A whole rating such as 3.0
        // also sends star 3 through setPartialFilled.
        for (starView in starViews)
        {
            val starViewIndex = starView.tag as Int

            // correctly fill the partial star
            val ceilRating = ceil(rating.toDouble())
            if (starViewIndex > ceilRating)
            { // star view should be empty
                starView.empty()
            }
            else if (starViewIndex.toDouble() == ceilRating)
            { // star view is partial
                starView.setPartialFilled(rating)
            }
            else
            { // star view should be filled
                starView.fill()
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean
    {
        // When touch handling is switched off in XML, the default LinearLayout behaviour applies
        // and touches never change the rating.
        return if (handleTouchEventEnabled)
        {
            handleTouch(event)
        }
        else
        {
            super.onTouchEvent(event)
        }
    }

    fun setOnRatingChangeListener(ratingChangeListener: OnRatingChangeListener?)
    {
        this.ratingChangeListener = ratingChangeListener
    }

    fun setRating(newRating: Float)
    {
        var newRating = newRating
        if (newRating > numStars)
        {
            newRating = numStars.toFloat()
        }

        // The comparison happens before flooring, so an unchanged raw value returns early without
        // notifying.
        if (rating == newRating)
        {
            return
        }

        // ensure the rating is also floored to the correct precision multiplier
        rating = floor((newRating / stepSize).toDouble()).toFloat() * stepSize
        if (ratingChangeListener != null)
        {
            ratingChangeListener!!.onRatingChanged(this, rating)
        }

        // update the star view states
        updateStarStates(rating)
    }


}
