// Stand-in for Play services' callbacks told when an API client connects (ConnectionCallbacks), named g5.d in the code; outside code that no registry here serves.
package g5;

public interface d {
}
