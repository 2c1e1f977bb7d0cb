// Stand-in for com.bumptech.glide.load.data.n_2, the image loading library's fetcher for content URIs under its shrunk name, outside code that no registry here serves: it keeps what it reads from.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class n_2 implements e_2 {
    public final int kind;
    public final Uri uri;
    public final ContentResolver contentResolver;

    public n_2(int kind, Uri uri, ContentResolver contentResolver) {
        this.kind = kind;
        this.uri = uri;
        this.contentResolver = contentResolver;
    }
}
