// Stand-in for an HTTP library's connection stack (named http.UrlConnectionStack in the code), outside code that no registry here serves: the code only creates it and hands it to the network.
package http;

public final class UrlConnectionStack {
}
