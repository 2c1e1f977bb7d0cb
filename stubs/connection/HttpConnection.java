// Stands in for outside code: the HTTP client library's connection (named connection.HttpConnection in the code): its socket, the route it took, and whether it takes new exchanges.
package connection;

import java.net.Proxy;
import java.net.Socket;

import http.RequestUrl;

public final class HttpConnection {
    public final Route route;
    public Socket rawSocket;
    public boolean noNewExchanges;

    public HttpConnection(Route route, Socket rawSocket) {
        this.route = route;
        this.rawSocket = rawSocket;
    }

    public void markNoNewExchanges() {
        noNewExchanges = true;
    }

    public static final class Route {
        public final Address address;
        public final Proxy proxy;

        public Route(Address address, Proxy proxy) {
            this.address = address;
            this.proxy = proxy;
        }
    }

    public static final class Address {
        public final RequestUrl url;

        public Address(RequestUrl url) {
            this.url = url;
        }
    }
}
