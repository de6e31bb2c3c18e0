// Stand-in for UMWeb of the Umeng share SDK (com.umeng.socialize): a web link to share.
package com.umeng.socialize.media;

public class UMWeb {
    private final String mUrl;
    private String mTitle;
    private UMImage mThumb;
    private String mDescription;

    public UMWeb(String url) {
        mUrl = url;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    @Override
    public String toString() {
        return "title=" + mTitle + ", text=" + mDescription + ", link=" + mUrl + ", image=" + mThumb;
    }
}
