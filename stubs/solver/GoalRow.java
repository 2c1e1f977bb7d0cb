// Stand-in for ConstraintLayout's solver PriorityGoalRow (named solver.GoalRow in the code), outside code that no registry here serves: the goal row a variable accessor belongs to.
package solver;

public class GoalRow {
}
