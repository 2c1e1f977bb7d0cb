// Stand-in for the Play services task OnSuccessListener (named tasks.SuccessListener in the code), outside code that no registry here serves: gets the result of a task that succeeded.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
