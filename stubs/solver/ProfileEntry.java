// Stand-in for ConstraintLayout's solver SolverVariable (named solver.ProfileEntry in the code), outside code that no registry here serves: a variable with its strength for each of the nine goal levels.
package solver;

public class ProfileEntry {
    public final float[] goalStrengths = new float[9];
}
