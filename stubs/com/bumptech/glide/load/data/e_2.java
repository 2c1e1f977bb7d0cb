// Stand-in for com.bumptech.glide.load.data.e_2, the image loading library's data fetcher type under its shrunk name, outside code that no registry here serves.
package com.bumptech.glide.load.data;

public interface e_2 {
}
