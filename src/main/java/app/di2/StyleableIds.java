/*
 * Mirrors selected R.styleable entries as static fields, so custom views can read their attribute
 * sets through one holder. Each int[] field refers to the same array object as its R.styleable
 * source. Each int field is a position in the array declared just before it. Such arrays are
 * passed to Context.obtainStyledAttributes, and the indexes address the TypedArray that call
 * returns.
 */
package app.di2;

import ru.caldefen.R;

/**
 * Styleable attribute sets of the app's custom views and the indexes into them, one field per
 * R.styleable name that the code reads.
 */
public final class StyleableIds {
    /**
     * Only the selected_color index just below belongs to this set. ZalmeLiaPromotionTimelineView
     * further down has its own array and its own selected_color index, so the two cannot be
     * swapped.
     */
    public static final int[] PromotionTimelineView = R.styleable.PromotionTimelineView;
    public static final int PromotionTimelineView_selected_color = R.styleable.PromotionTimelineView_selected_color;
    /**
     * The attribute names checked and title also appear in the SelectableTextView and
     * LabeledTextView sets. Read each one only with the index whose prefix matches the array that
     * produced the TypedArray.
     */
    public static final int[] FilterButton = R.styleable.FilterButton;
    public static final int FilterButton_badge_text = R.styleable.FilterButton_badge_text;
    public static final int FilterButton_checked = R.styleable.FilterButton_checked;
    public static final int FilterButton_icon = R.styleable.FilterButton_icon;
    public static final int FilterButton_title = R.styleable.FilterButton_title;
    public static final int[] LabeledTextView = R.styleable.LabeledTextView;
    public static final int LabeledTextView_label = R.styleable.LabeledTextView_label;
    public static final int LabeledTextView_title = R.styleable.LabeledTextView_title;
    /**
     * Ten indexes follow, one per rating bar attribute. Each is a position in this array only, so
     * it is valid only on a TypedArray obtained from RatingBarView.
     */
    public static final int[] RatingBarView = R.styleable.RatingBarView;
    public static final int RatingBarView_changeEnabled = R.styleable.RatingBarView_changeEnabled;
    public static final int RatingBarView_drawable_empty = R.styleable.RatingBarView_drawable_empty;
    public static final int RatingBarView_drawable_fill = R.styleable.RatingBarView_drawable_fill;
    public static final int RatingBarView_handleTouchEventEnabled = R.styleable.RatingBarView_handleTouchEventEnabled;
    public static final int RatingBarView_num_stars = R.styleable.RatingBarView_num_stars;
    public static final int RatingBarView_rating = R.styleable.RatingBarView_rating;
    public static final int RatingBarView_scrollable = R.styleable.RatingBarView_scrollable;
    public static final int RatingBarView_star_height = R.styleable.RatingBarView_star_height;
    public static final int RatingBarView_star_padding = R.styleable.RatingBarView_star_padding;
    public static final int RatingBarView_star_width = R.styleable.RatingBarView_star_width;
    public static final int RatingBarView_step_size = R.styleable.RatingBarView_step_size;
    /**
     * This set has a single index, mode.
     */
    public static final int[] ScanWindowView = R.styleable.ScanWindowView;
    public static final int ScanWindowView_mode = R.styleable.ScanWindowView_mode;
    public static final int[] ZalmeLiaPromotionTimelineView = R.styleable.ZalmeLiaPromotionTimelineView;
    public static final int ZalmeLiaPromotionTimelineView_selected_color = R.styleable.ZalmeLiaPromotionTimelineView_selected_color;
    /**
     * Nine indexes follow: checked, plus selected and unselected variants of fill colour, stroke
     * colour, text and text colour. Each pair is two separate positions, so reading one never
     * gives the other's value.
     */
    public static final int[] SelectableTextView = R.styleable.SelectableTextView;
    public static final int SelectableTextView_checked = R.styleable.SelectableTextView_checked;
    public static final int SelectableTextView_selectedFillColor = R.styleable.SelectableTextView_selectedFillColor;
    public static final int SelectableTextView_selectedStrokeColor = R.styleable.SelectableTextView_selectedStrokeColor;
    public static final int SelectableTextView_selectedText = R.styleable.SelectableTextView_selectedText;
    public static final int SelectableTextView_selectedTextColor = R.styleable.SelectableTextView_selectedTextColor;
    public static final int SelectableTextView_unselectedFillColor = R.styleable.SelectableTextView_unselectedFillColor;
    public static final int SelectableTextView_unselectedStrokeColor = R.styleable.SelectableTextView_unselectedStrokeColor;
    public static final int SelectableTextView_unselectedText = R.styleable.SelectableTextView_unselectedText;
    public static final int SelectableTextView_unselectedTextColor = R.styleable.SelectableTextView_unselectedTextColor;
}
