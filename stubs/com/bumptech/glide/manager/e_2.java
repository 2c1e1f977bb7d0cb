// Stand-in for com.bumptech.glide.manager.e_2, the image loading library's factory callback type under its shrunk name, outside code that no registry here serves; the app's helpers implement it.
package com.bumptech.glide.manager;

public interface e_2 {
}
