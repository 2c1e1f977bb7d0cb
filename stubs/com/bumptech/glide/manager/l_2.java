// Stand-in for com.bumptech.glide.manager.l_2, the image loading library's lifecycle callback type under its shrunk name, outside code that no registry here serves; the app's callbacks implement it.
package com.bumptech.glide.manager;

public interface l_2 {
}
