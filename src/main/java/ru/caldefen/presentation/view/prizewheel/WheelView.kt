package ru.caldefen.presentation.view.prizewheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.withSave
import androidx.core.graphics.withTranslation
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.sin
import res.R
import ru.caldefen.presentation.view.getColorCompat
import wheel.SpinCallback
import wheel.WheelSegment

/**
 * Wheel view that draws prize segments and spins to a selected item
 * by showing wheel spin animation
 *
 * ### styleable attrs
 * ```
 * [rouletteTextColor] - text color [black]
 * [rouletteTextSize] - text size [20dp]
 * [rouletteTextFont] - text font [cera_round_bold]
 * [rouletteAnimDuration] - animation duration in millis [4000]
 * [rouletteFullSpinCount] - extra full spins count before stop [3]
 * [primarySegmentColor] - color of even spin segment [spar_color_prime_base_color]
 * [secondarySegmentColor] - color of odd spin segment [spar_color_prime_light_color]
 * [segmentDotsSize] - radius of segment dots [5]
 * [segmentDotsVisibility] - segment dots visibility [0]
 *
 * ```
 *
 */
class WheelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    @ColorInt
    private var textColor: Int = Color.BLACK
    private var textSize: Float = 20f
    private var textFont: Typeface? = Typeface.DEFAULT
    private var animDuration: Int = 4000
    private var fullSpinCount: Int = 3

    private val fillPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val strokePaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        color = getColorCompat(R.color.spar_color_prime_base_color)
        strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            resources.displayMetrics
        )
        isAntiAlias = true
    }
    private val textPaint = Paint()

    @ColorInt
    private var primaryColor: Int = getColorCompat(R.color.spar_color_prime_base_color)

    @ColorInt
    private var secondaryColor: Int =
        getColorCompat(R.color.spar_color_prime_light_color)

    private var dotsSize: Float = 5f
    private var dotsVisibility: Int = 0

    val arcs = mutableListOf<WheelSegment>()

    init {

        val a =
            context.obtainStyledAttributes(attrs, R.styleable.WheelView, defStyleAttr, 0)

        textColor = a.getColor(R.styleable.WheelView_rouletteTextColor, Color.BLACK)

        // The dimension read is already in pixels; only the default of 20 is converted from dp.
        textSize = a.getDimension(
            R.styleable.WheelView_rouletteTextSize,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f,
                a.resources.displayMetrics
            )
        )

        textFont = ResourcesCompat.getFont(
            context,
            a.getResourceId(
                R.styleable.WheelView_rouletteTextFont,
                R.font.cera_round_bold,
            ),
        )

        animDuration = a.getInt(R.styleable.WheelView_rouletteAnimDuration, 4000)

        fullSpinCount = a.getInt(R.styleable.WheelView_rouletteFullSpinCount, 3)

        primaryColor = a.getColor(
            R.styleable.WheelView_primarySegmentColor,
            getColorCompat(R.color.spar_color_prime_base_color)
        )
        secondaryColor = a.getColor(
            R.styleable.WheelView_secondarySegmentColor,
            getColorCompat(R.color.spar_color_prime_light_color)
        )

        // The default of 5 is used as raw pixels, not dp.
        dotsSize = a.getDimension(R.styleable.WheelView_segmentDotsSize, 5f)
        dotsVisibility = a.getInt(R.styleable.WheelView_segmentDotsVisibility, 0)

        a.recycle()

        textPaint.color = textColor
        textPaint.textSize = textSize
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = textFont
        textPaint.letterSpacing = 0.2f
    }

    /**
     * ### [drawSegmentArc]
     * Draws a filled segment arc and its stroke outline around [WheelView] center
     *
     * @param canvas canvas object to draw arc
     * @param startAngle initial angle to start drawing arc from
     * @param sweepAngle arc sweep angle
     */
    private fun drawSegmentArc(canvas: Canvas, startAngle: Float, sweepAngle: Float) {
        // The oval right and bottom edges come from the view's right and bottom in the parent,
        // less the start and top margins, not from its width and height.
        canvas.drawArc(paddingStart.toFloat(),
            paddingTop.toFloat(),
            right - ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart
                ?: 0) - paddingEnd.toFloat(),
            bottom - ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                ?: 0) - paddingBottom.toFloat(),
            startAngle,
            sweepAngle,
            true,
            fillPaint)

        // The stroke oval is inset by half the stroke width so the full 8dp outline stays inside
        // the fill.
        canvas.drawArc(paddingStart + strokePaint.strokeWidth / 2,
            paddingTop + strokePaint.strokeWidth / 2,
            right - ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart
                ?: 0) - paddingEnd.toFloat() - strokePaint.strokeWidth / 2,
            bottom - ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                ?: 0) - paddingBottom.toFloat() - strokePaint.strokeWidth / 2,
            startAngle,
            sweepAngle,
            true,
            strokePaint)
    }

    /**
     * ### [layoutArcs]
     * Calculates offset, label and dot positions for [arcs] inside of [wheelDiameter].
     *
     * @param wheelDiameter diameter of [WheelView] to calculate position for arcs
     * @return the largest horizontal and vertical segment offsets
     */
    private fun layoutArcs(wheelDiameter: Int): Pair<Float, Float> {
        // Integer division drops half a pixel for odd diameters.
        val wheelRadius = wheelDiameter / 2

        var scaleX = 0f
        var scaleY = 0f

        arcs.forEach { arc ->
            // middle angle of the segment in radians
            val angle =
                ((arc.startAngle + arc.sweepAngle / 2) * PI.toFloat() / 180f)

            val circleCenterX = wheelRadius + wheelRadius * Math.cos(angle.toDouble()).toFloat()
            val circleCenterY =
                wheelRadius + wheelRadius * sin(angle.toDouble()).toFloat()

            // Each segment is shifted by an eighth of its middle point on the wheel, moving it
            // outward in the segment's direction; a middle point at the right edge of a 400px
            // wheel gives an x offset of 50.
            arc.offsetX = circleCenterX / 8f
            arc.offsetY = circleCenterY / 8f

            // Labels sit at radius divided by 1.3 from the center and dots at radius divided by
            // 1.1, so dots are nearer the rim than labels.
            arc.labelX = wheelRadius + wheelRadius / 1.3f * Math.cos(
                angle.toDouble()
            ).toFloat()
            arc.labelY = wheelRadius + wheelRadius / 1.3f * sin(
                angle.toDouble()
            ).toFloat()

            arc.dotX = wheelRadius + wheelRadius / 1.1f * Math.cos(
                angle.toDouble()
            ).toFloat()
            arc.dotY = wheelRadius + wheelRadius / 1.1f * sin(
                angle.toDouble()
            ).toFloat()

            // The largest offsets are kept so onMeasure can shrink the drawing enough that the
            // shifted segments stay inside the view.
            if (arc.offsetX > scaleX) scaleX = arc.offsetX
            if (arc.offsetY > scaleY) scaleY = arc.offsetY
        }

        // Both values start at zero, so with no segments the result is zero and the scale stays
        // one.
        return Pair(scaleX, scaleY)
    }

    /**
     * ## [animateRotation]
     * Creates RotateAnimation and starts it on the view
     *
     */
    private fun animateRotation(
        promoCode: String,
        angle: Float,
        duration: Long,
        callback: SpinCallback?,
    ) {
        val rotateAnim = RotateAnimation(
            0.0F,
            angle,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f
        )
            .apply {
                this.duration = duration
                // fillAfter keeps the wheel at its final angle after the animation instead of
                // jumping back to zero.
                fillAfter = true
                setAnimationListener(
                    WheelSpinListener(
                        callback = callback,
                        promoCode = promoCode
                    )
                )
            }

        startAnimation(rotateAnim)
    }

    /**
     * ## [drawSegmentLabel]
     * Draws rotated label of [segment] and a dot near the segment edge,
     * color depends on segment position
     *
     * @param canvas [android.graphics.Canvas] object to draw on
     * @param segment [WheelSegment] that contains all data about segment - label, sweep angle etc.
     */
    private fun drawSegmentLabel(canvas: Canvas, segment: WheelSegment) {
        // The label rotation uses half a sweep from the start angle, the segment middle.
        val angle = segment.startAngle + (segment.sweepAngle * 0.5f)
        val cX = segment.labelX + paddingStart - paddingEnd
        val cY = segment.labelY + paddingTop - paddingBottom

        canvas.withSave {

            rotate(angle, cX, cY)

            drawText(
                segment.label,
                segment.labelX + paddingStart - paddingEnd,
                segment.labelY + paddingTop - paddingBottom,
                textPaint
            )
        }


        // Dots are drawn with textPaint, so they share the label color of their segment.
        if (dotsVisibility == View.VISIBLE) {
            canvas.drawCircle(
                segment.dotX + paddingStart - paddingEnd,
                segment.dotY + paddingTop - paddingBottom,
                dotsSize,
                textPaint
            )
        }
    }

    /**
     * ## [spinToPrize]
     * Spins to a random angle taken from a range derived from [index]
     * plus [fullSpinCount] full turns.
     * It requires [arcs] not to be empty
     *
     */
    fun spinToPrize(index: Int, promoCode: String, callback: SpinCallback?) {
        // Integer division truncates uneven sweeps, for example seven segments give 51 degrees
        // each. An empty list throws an arithmetic exception here.
        val rotateAngleDiff = 360 / arcs.size

        val degAngle = index * rotateAngleDiff

        // The wheel turns counterclockwise by the full spins plus a random angle around the middle
        // of the span from the previous segment's start to this segment's start, within half a
        // sweep divided by 1.3 on each side, measured back from 270 degrees. For index 2 of four
        // segments this is 100 to 169 degrees. For index 0 the range is negative.
        animateRotation(
            promoCode,
            270F - (fullSpinCount * 360F + (
                (degAngle - rotateAngleDiff / 2f - rotateAngleDiff / 2f / 1.3f).toInt()..(degAngle - rotateAngleDiff / 2f + rotateAngleDiff / 2f / 1.3f).toInt()
                ).random()),
            animDuration.toLong(),
            callback
        )
    }

    /**
     * ## onDraw
     * Draw wheel shape and each [arcs] segment on [canvas]
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        arcs.forEach { arc ->
            if (arc.index % 2 == 0) {
                fillPaint.color = primaryColor
                textPaint.color = secondaryColor
            } else {
                fillPaint.color = secondaryColor
                textPaint.color = primaryColor
            }

            canvas.withSave {
                // scaleX and scaleY are set in onMeasure, so drawing before a measure pass uses a
                // scale of one.
                scale(scaleX, scaleY, 0f, 0f)

                withTranslation(arc.offsetX, arc.offsetY) {
                    drawSegmentArc(canvas, arc.startAngle, arc.sweepAngle)
                    drawSegmentLabel(canvas, arc)
                }
            }
        }
    }

    private var scaleX: Float = 1f
    private var scaleY: Float = 1f

    /**
     * ## onMeasure
     * Measures wheel diameter and sets it as measuredDimension
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val diameter = min(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec),
        )

        val layoutResult = layoutArcs(diameter)

        // This reduces to 1 minus offset over offset plus diameter; a 50px offset on a 400px wheel
        // gives about 0.89.
        scaleX = 1f - ((layoutResult.first + diameter) - diameter)
            .div(layoutResult.first + diameter)

        scaleY = 1f - ((layoutResult.second + diameter) - diameter)
            .div(layoutResult.second + diameter)

        // The view is square with the smaller side as diameter; the specs' modes are ignored.
        setMeasuredDimension(diameter, diameter)
    }

    /**
     * ## WheelSpinListener
     * Used in [animateRotation] to invoke [SpinCallback] when animation starts and ends
     *
     * @param callback [SpinCallback] notified when the animation starts and ends
     * @param promoCode [String] passed to [callback] when the animation ends
     */
    class WheelSpinListener(
        private val callback: SpinCallback?,
        private val promoCode: String,
    ) : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) {
            callback?.onSpinStart()
        }

        override fun onAnimationRepeat(animation: Animation?) {
            // No op
        }

        override fun onAnimationEnd(animation: Animation?) {
            callback?.onSpinEnd(promoCode)
        }
    }

    private companion object
}
