// Stand-in for Retrofit's Callback (named app.task.Callback in the code), outside code that no registry here serves: told of a call's answer or failure.
package app.task;

public interface Callback {
    void onResponse(Call call, Response response);

    void onFailure(Call call, Throwable e);
}
