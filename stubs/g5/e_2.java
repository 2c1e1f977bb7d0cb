// Stand-in for Play services' listener told when an API client fails to connect (OnConnectionFailedListener), named g5.e_2 in the code; outside code that no registry here serves.
package g5;

public interface e_2 {
}
