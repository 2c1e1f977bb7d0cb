// Stand-in for a library task posted to a Handler, outside code that no registry here serves: its handler is the one the task's runnable was posted to, so a cancel can take the runnable back off.
package dispatch;

import android.os.Handler;

public class SubTask {
    public final Handler handler;

    public SubTask(Handler handler) {
        this.handler = handler;
    }
}
