/*
 * Loads an image for Html rendering by opening the source string as a URL and decoding the stream
 * into a Drawable, with bounds taken from the screen size. If the read fails, the result is null.
 */
package com.valvatia.louyi.mvp.ui.widget;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.valvatia.louyi.common.WEApplication;
import com.jess.arms.utils.UiUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ResouroceImageGetter implements Html.ImageGetter{
    private Drawable drawable;

    @Override
    public Drawable getDrawable(String source) {
        try (InputStream in = new URL(source).openStream()) {
            drawable = Drawable.createFromStream(in, "target");
            // On a 1080x1920 screen the bounds are left 50, top 0, right 980, bottom 1420.
            if (drawable != null)
                drawable.setBounds(50, 0, UiUtils.getScreenWidth(WEApplication.getContext())-100, UiUtils.getScreenHeidth(WEApplication.getContext())-500);
        } catch (IOException e) {
            drawable = null;
        }
        return drawable;
    }
}
