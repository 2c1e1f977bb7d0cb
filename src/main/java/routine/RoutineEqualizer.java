package routine;

/** The sound settings of one app's routine: the app it is for and the values of its zenith_ actions. */
public final class RoutineEqualizer {
    // The package of the app the routine is for.
    public String routineId = "";
    // The label of that app.
    public String routineName = "";
    public int equalizer;
    public boolean volumeNormalization;
    public boolean voiceBoost;
    public int spatialState;
}
