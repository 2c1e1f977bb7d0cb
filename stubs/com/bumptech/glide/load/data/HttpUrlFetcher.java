// Stand-in for com.bumptech.glide.load.data.HttpUrlFetcher, outside code that no registry here serves: the image loading library's fetcher for web addresses; it keeps the address and the timeout it reads with.
package com.bumptech.glide.load.data;

public class HttpUrlFetcher {
    public final Object model;
    public final Integer timeout;

    public HttpUrlFetcher(Object model, Integer timeout) {
        this.model = model;
        this.timeout = timeout;
    }
}
