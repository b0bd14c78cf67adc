package ru.caldefen.presentation.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/**
 * A category chip of a list: a checkable button whose title is its text.
 */
public class CategoryButton extends MaterialButton {

    public CategoryButton(Context context) {
        this(context, null);
    }

    public CategoryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCheckable(true);
    }

    public CharSequence getTitle() {
        return getText();
    }

    public void setTitle(CharSequence title) {
        setText(title);
    }
}
