// Stand-in for Retrofit's Call (named app.task.Call in the code), outside code that no registry here serves: one request to a web service.
package app.task;

public interface Call {
}
