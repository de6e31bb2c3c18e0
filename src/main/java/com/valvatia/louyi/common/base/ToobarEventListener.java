package com.valvatia.louyi.common.base;

/**
 * Click listeners of the tool bar parts of {@link ToolBarBaseActivity}.
 */
public interface ToobarEventListener {

    /**
     * Back (left) icon.
     */
    interface OnBackBtnClickListener {
        void onBackButtonClick();
    }

    interface OnLeftTextClickListener {
        void onLeftTextClick();
    }

    /**
     * Right icon.
     */
    interface OnRightBtnClickListener {
        void onRightButtonClick();
    }

    /**
     * Right text, called only while the right text is clickable.
     */
    interface OnRithtTextClickListener {
        void onRightTextClick();
    }

    /**
     * Middle title.
     */
    interface OnMiddleClickListener {
        void onMiddleTextClick();
    }
}
