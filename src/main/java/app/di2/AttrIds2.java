package app.di2;

import ru.caldefen.R;

/**
 * Styleable attribute sets of the app's custom views and the indexes into them, one field per
 * R.styleable name that the code reads.
 */
public final class AttrIds2 {
    public static final int[] PromotionTimelineView = R.styleable.PromotionTimelineView;
    public static final int PromotionTimelineView_selected_color = R.styleable.PromotionTimelineView_selected_color;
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
    public static final int[] ScanWindowView = R.styleable.ScanWindowView;
    public static final int ScanWindowView_mode = R.styleable.ScanWindowView_mode;
    public static final int[] ZalmeLiaPromotionTimelineView = R.styleable.ZalmeLiaPromotionTimelineView;
}
