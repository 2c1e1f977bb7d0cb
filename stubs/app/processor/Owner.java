// Stand-in for androidx.work's TimeLimiter, outside code that no registry here serves: the launcher that stops work which ran past its time.
package app.processor;

import app.launcher.TokenSender;

public final class Owner {
    public final TokenSender client;

    public Owner(TokenSender client) {
        this.client = client;
    }
}
