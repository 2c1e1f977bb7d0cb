// Stand-in for an API key (Play services internals), outside code that no registry here serves: names one API a client connects to.
package app.auth;

public final class ApiKey {
    public final String name;

    public ApiKey(String name) {
        this.name = name;
    }
}
