// Stand-in for androidx.work's WorkLauncher, outside code that no registry here serves: stops the work a start token stands for, with a stop reason.
package app.launcher;

import app.work.WorkToken;

public interface TokenSender {
    void sendToken(WorkToken token, int reason);
}
