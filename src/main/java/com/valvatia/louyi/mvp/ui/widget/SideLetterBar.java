/*
 * Vertical letter index drawn as equal-height cells, one per entry of letters. onDraw colours the
 * cell at index choose with the highlight colour. onTouchEvent turns the touch's Y into a cell
 * index; when that index changes, it updates choose, tells the listener and shows the letter in
 * the overlay. Lifting or cancelling the touch clears choose and hides the overlay. The listener
 * and the overlay are optional and both null-checked.
 */
package com.valvatia.louyi.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valvatia.louyi.R;

/**
 * Vertical bar of index letters. Touching or sliding over it reports the letter under the finger
 * and shows it in the overlay while the finger is down. The default letters are "热" (the hot
 * cities) and A to Z.
 */
public class SideLetterBar extends View {
    private String[] letters = {"热", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * -1 means no cell is touched, so every letter draws in the grey colour.
     */
    private int choose = -1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView overlay;
    private OnLetterChangedListener onLetterChangedListener;

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideLetterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    /**
     * Replaces the letters; the number of cells follows the new array's length from the next draw
     * on.
     */
    public void setSelectItem(String[] letters) {
        this.letters = letters;
        invalidate();
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a height of 540 px with the 27 default letters gives 20 px cells.
        float cellHeight = (float) getHeight() / letters.length;
        // The text size is the smaller of 70% of a cell and 80% of the width; for example, 20 px
        // cells and a 40 px width give 14 px.
        paint.setTextSize(Math.min(cellHeight * 0.7f, getWidth() * 0.8f));
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == choose ? R.color.menu_checked : R.color.text_color_grey));
            // Baseline that centres the glyph box in its cell. ascent is negative, so with a 20 px
            // cell, ascent -13 and descent 3, the baseline sits 15 px down and the glyph spans 2
            // to 18 px.
            float y = cellHeight * i + (cellHeight - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(letters[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: y=130 on a 540 px bar with 27 letters gives 6.5, truncated to 6 ("F" in the
        // default set). The cast truncates toward zero, so a slightly negative y also gives index
        // 0.
        int index = (int) (event.getY() / getHeight() * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The range check ignores fingers slid past either end. The change check fires the
                // listener once per cell, not on every move inside it.
                if (index != choose && index >= 0 && index < letters.length) {
                    choose = index;
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onLetterChanged(letters[index]);
                    }
                    if (overlay != null) {
                        overlay.setText(letters[index]);
                        overlay.setVisibility(VISIBLE);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing choose lets the next touch on the same letter fire the listener again.
                choose = -1;
                if (overlay != null) {
                    overlay.setVisibility(GONE);
                }
                invalidate();
                break;
        }
        // Returning true for every event keeps MOVE and UP events coming to this view after DOWN.
        return true;
    }

    /**
     * Receives the letter string of the touched cell, such as "热" or "A" with the default letters.
     */
    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
