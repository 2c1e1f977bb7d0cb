// Stand-in for the fota agent's network timer, outside code that no registry here serves: counts the ticks of one network request and is told when it times out.
package app.dispatch;

public final class AppViewHolder {
    public final int networkId;
    public int timer;
    public int failures;
    public boolean timedOut;

    public AppViewHolder(int networkId) {
        this.networkId = networkId;
    }

    public void handleTimeout() {
        timedOut = true;
    }
}
