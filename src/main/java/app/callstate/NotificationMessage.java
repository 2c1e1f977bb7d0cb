/*
 * Immutable, serializable record of one notification: type, package, app name, title, message and
 * a when value, all set once by the constructor. log() passes e_2.s a string with these fields
 * except title and message.
 */
package app.callstate;

import java.io.Serializable;

import com.bumptech.glide.e_2;

public final class NotificationMessage implements Serializable {
    public final long when;
    public final String message;
    public final String title;
    public final int type;
    public final String appName;
    public final String pkgName;

    public NotificationMessage(
            final int type,
            final String pkgName,
            final String appName,
            final String title,
            final String message,
            final long when) {
        this.type = type;
        this.pkgName = pkgName;
        this.appName = appName;
        this.title = title;
        this.message = message;
        this.when = when;
    }

    public final void log() {
        // %x prints the type in lowercase hex, e.g. type 255 gives "0xff " with a trailing space.
        e_2.s("Zenith_NotificationMessage",
                "type : 0x" + String.format("%x ", type) + ", pkgName : "
                        + this.pkgName + ", appName : " + this.appName + ", when : " + this.when
        );
    }
}
