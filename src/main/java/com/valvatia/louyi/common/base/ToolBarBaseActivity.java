/*
 * Keeps the tool bar's six views and five optional listeners in fields. initToolBar binds every
 * view to a click handler that forwards only when the matching listener is set. Subclasses change
 * the bar's look through the isShow/set methods and its behavior through the setOn methods. The
 * look setters dereference the view fields, so they work only after initToolBar has assigned them.
 * The right text also has a flag that mutes its callback without removing the view's click
 * handling.
 */
package com.valvatia.louyi.common.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatia.louyi.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.BasePresenter;

/**
 * Base of the screens whose layout includes the tool bar (include_toolbar): finds its parts,
 * forwards their clicks to the listeners set by the subclass and calls setIconOrText() then
 * setEvent() once initData has run.
 */
public abstract class ToolBarBaseActivity<P extends BasePresenter> extends BaseActivity<P> {
    private ImageView toolbar_back;
    private TextView toolbar_left_text;
    private TextView toolbar_title;
    private ImageView toolbar_middle_image;
    private ImageView toolbar_right_icon;
    private TextView toolbar_right_text;
    /**
     * Defaults to true, so the right text forwards clicks until setRightTextClickable(false) is
     * called.
     */
    private boolean rightTextClickable = true;

    private ToobarEventListener.OnBackBtnClickListener onBackBtnClickListener;
    private ToobarEventListener.OnLeftTextClickListener onLeftTextClickListener;
    private ToobarEventListener.OnRightBtnClickListener onRightBtnClickListener;
    private ToobarEventListener.OnRithtTextClickListener onRithtTextClickListener;
    private ToobarEventListener.OnMiddleClickListener onMiddleClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so the subclass's setters act on views that are already
        // found. Moving these calls earlier would hit null fields.
        setIconOrText();
        setEvent();
    }

    /**
     * Sets the tool bar's icons and texts; runs after initData.
     */
    protected abstract void setIconOrText();

    /**
     * Sets the listeners; runs after setIconOrText.
     */
    protected abstract void setEvent();

    @Override
    public void initToolBar() {
        // Every id must exist in the layout. Otherwise findViewById returns null and the
        // setOnClickListener calls below throw.
        toolbar_back = (ImageView) findViewById(R.id.toolbar_back);
        toolbar_left_text = (TextView) findViewById(R.id.toolbar_left_text);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_middle_image = (ImageView) findViewById(R.id.toolbar_middle_image);
        toolbar_right_icon = (ImageView) findViewById(R.id.toolbar_right_icon);
        toolbar_right_text = (TextView) findViewById(R.id.toolbar_right_text);
        // The lambdas read the listener fields at click time, so a listener may be set or replaced
        // before or after this binding.
        toolbar_back.setOnClickListener(v -> {
            if (onBackBtnClickListener != null) onBackBtnClickListener.onBackButtonClick();
        });
        toolbar_left_text.setOnClickListener(v -> {
            if (onLeftTextClickListener != null) onLeftTextClickListener.onLeftTextClick();
        });
        toolbar_title.setOnClickListener(v -> {
            if (onMiddleClickListener != null) onMiddleClickListener.onMiddleTextClick();
        });
        toolbar_right_icon.setOnClickListener(v -> {
            if (onRightBtnClickListener != null) onRightBtnClickListener.onRightButtonClick();
        });
        toolbar_right_text.setOnClickListener(v -> {
            // The view stays clickable in Android's sense; only the callback is gated by the flag.
            if (rightTextClickable && onRithtTextClickListener != null) onRithtTextClickListener.onRightTextClick();
        });
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden part gives up its space in the bar.
     */
    private static int visibility(boolean show) {
        return show ? View.VISIBLE : View.GONE;
    }

    public void isShowBackIcon(boolean show) {
        toolbar_back.setVisibility(visibility(show));
    }

    /**
     * Replaces the image of the back view itself; no separate left icon exists.
     */
    public void setLeftIcon(int drawableRes) {
        toolbar_back.setImageResource(drawableRes);
    }

    public void isShowLeftText(boolean show) {
        toolbar_left_text.setVisibility(visibility(show));
    }

    public void setLeftText(String text) {
        toolbar_left_text.setText(text);
    }

    public void setLeftTextColor(int color) {
        toolbar_left_text.setTextColor(color);
    }

    public void setMiddleTitleText(String text) {
        toolbar_title.setText(text);
    }

    /**
     * Title text with an icon beside it.
     *
     * @param position side of the icon: 0 left, 1 top, 2 right, 3 bottom
     */
    public void setMiddleTitleText(String text, int drawableRes, int position) {
        setMiddleTitleText(text);
        setMiddleTitleText(drawableRes, position);
    }

    /**
     * Changes only the title's icon, see {@link #setMiddleTitleText(String, int, int)}.
     */
    public void setMiddleTitleText(int drawableRes, int position) {
        // Only the chosen slot is filled and the other three stay null, so any icon set earlier on
        // another side is removed. For example, position 2 puts the icon at the right. A position
        // outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        Drawable[] drawables = new Drawable[4];
        drawables[position] = ContextCompat.getDrawable(this, drawableRes);
        toolbar_title.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    public void isShowMiddleImage(boolean show) {
        toolbar_middle_image.setVisibility(visibility(show));
    }

    public void isShowRightIcon(boolean show) {
        toolbar_right_icon.setVisibility(visibility(show));
    }

    public void setRightIcon(int drawableRes) {
        toolbar_right_icon.setImageResource(drawableRes);
    }

    public void isShowRightText(boolean show) {
        toolbar_right_text.setVisibility(visibility(show));
    }

    public void setRightText(String text) {
        toolbar_right_text.setText(text);
    }

    public void setRightTextColor(int color) {
        toolbar_right_text.setTextColor(color);
    }

    /**
     * Only flips the flag read by the click lambda bound in initToolBar.
     */
    public void setRightTextClickable(boolean clickable) {
        rightTextClickable = clickable;
    }

    public void setOnBackBtnClickListener(ToobarEventListener.OnBackBtnClickListener listener) {
        onBackBtnClickListener = listener;
    }

    public void setOnLeftTextClickListener(ToobarEventListener.OnLeftTextClickListener listener) {
        onLeftTextClickListener = listener;
    }

    public void setOnRightBtnClickListener(ToobarEventListener.OnRightBtnClickListener listener) {
        onRightBtnClickListener = listener;
    }

    public void setOnRithtTextClickListener(ToobarEventListener.OnRithtTextClickListener listener) {
        onRithtTextClickListener = listener;
    }

    public void setOnMiddleClickListener(ToobarEventListener.OnMiddleClickListener listener) {
        onMiddleClickListener = listener;
    }
}
