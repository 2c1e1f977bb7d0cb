// Stand-in for com.bumptech.glide.load.data.k_2, the image loading library's fetcher for asset files under its shrunk name, outside code that no registry here serves: it keeps what it reads from.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public class k_2 implements e_2 {
    public final AssetManager assetManager;
    public final String assetPath;
    public final int kind;

    public k_2(AssetManager assetManager, String assetPath, int kind) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
        this.kind = kind;
    }
}
