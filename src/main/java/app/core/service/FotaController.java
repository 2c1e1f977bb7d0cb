package app.core.service;

/**
 * Plain interface; implementations must supply all seven methods.
 */
public interface FotaController {
    void destroy();

    boolean isBackgroundFota();

    boolean isInProgress();

    void runBackgroundUpdate();

    void setBackgroundFota(boolean z);

    void startFota(String str);

    int getProgress();
}
