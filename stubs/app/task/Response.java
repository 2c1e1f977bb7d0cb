// Stand-in for Retrofit's Response (named app.task.Response in the code), outside code that no registry here serves: the answer of one call.
package app.task;

public final class Response {
}
