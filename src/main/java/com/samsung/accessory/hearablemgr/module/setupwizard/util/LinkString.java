package com.samsung.accessory.hearablemgr.module.setupwizard.util;

import android.text.Html;

import spans.ItemClickHolder;

/**
 * A message given as HTML markup whose marked parts (%1$s...%2$s, %3$s...%4$s) get spans; the
 * markers are handled by ItemClickHolder once the markup is rendered to text.
 */
public class LinkString {
    private final ItemClickHolder parts;

    public LinkString(String html, int count) {
        parts = new ItemClickHolder(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString(), count);
    }

    public void addLinkSpan(int index, Object span) {
        parts.setSpan(index, span);
    }

    public CharSequence toCharSequence() {
        return parts.text;
    }
}
