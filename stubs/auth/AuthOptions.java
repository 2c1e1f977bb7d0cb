// Stands in for outside code: Play services' marker for the options an API client is built with.
package auth;

public interface AuthOptions {
}
