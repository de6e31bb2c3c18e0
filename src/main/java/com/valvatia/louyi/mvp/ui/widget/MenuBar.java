/*
 * A radio button that swaps its top icon and its text color to match its checked state. The
 * two-argument constructor reads the normal and checked drawables and colors from the
 * navigationButton attributes into public fields, then applies the look for the current state.
 * After that, setChecked reapplies the look through checkedTodo, but only when the state actually
 * changes. The one-argument constructor reads no attributes, so the fields stay null or 0 unless a
 * caller sets them.
 */
package com.valvatia.louyi.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.valvatia.louyi.R;

public class MenuBar extends AppCompatRadioButton {

    public MenuBar(Context context) {
        super(context);

    }
    public Drawable defaultDrawable;
    public Drawable checkedDrawable;
    /**
     * Text color used while unchecked. It stays 0, which is fully transparent, when the attribute
     * is absent.
     */
    public int defaultCheckedColor;
    public int checkedColor;

    public MenuBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.navigationButton);

        Drawable drawable;
        if (typedArray.hasValue(R.styleable.navigationButton_nb_drawableNormal)) {
            drawable = typedArray.getDrawable(R.styleable.navigationButton_nb_drawableNormal);
            if (drawable != null) {
                defaultDrawable = drawable;
            }
        }
        Drawable drawablec;
        if (typedArray.hasValue(R.styleable.navigationButton_nb_drawableChecked)) {
            drawablec = typedArray.getDrawable(R.styleable.navigationButton_nb_drawableChecked);
            if (drawablec != null) {
                // A new Drawable instance is built from the resource's constant state, while the
                // normal drawable is stored as returned.
                checkedDrawable = drawablec.getConstantState().newDrawable();
            }
        }

        if (typedArray.hasValue(R.styleable.navigationButton_nb_textColorNormal)) {
            defaultCheckedColor = typedArray.getColor(R.styleable.navigationButton_nb_textColorNormal, Color.BLACK);
        }

        if (typedArray.hasValue(R.styleable.navigationButton_nb_textColorChecked)) {
            checkedColor = typedArray.getColor(R.styleable.navigationButton_nb_textColorChecked, Color.RED);
        }

        // The TypedArray has to be recycled after reading; every value needed is already copied
        // into the fields.
        typedArray.recycle();
        // Applies the look for the starting state now that the drawables and colors are loaded.
        checkedTodo(isChecked());
    }


    @Override
    public void setChecked(boolean checked) {
      // Repeated calls with the same value do nothing. The icon and color are refreshed only when
      // a checked drawable exists, so a button built with the one-argument constructor keeps its
      // plain look.
      if (isChecked()!=checked){
          super.setChecked(checked);
if (checkedDrawable!=null){
    checkedTodo(checked);
}
      }
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener);
    }

    @Override
    public void setButtonDrawable(@Nullable Drawable drawable) {
        super.setButtonDrawable(drawable);
    }

    /**
     * The drawable goes in the top slot of start, top, end, bottom. Passing a null drawable
     * removes the top icon.
     */
    public void checkedTodo(boolean isChecked){
        if (isChecked) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, checkedDrawable, null, null);
            setTextColor(checkedColor);
        } else {
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, defaultDrawable, null, null);
            setTextColor(defaultCheckedColor);
        }
    }
}
