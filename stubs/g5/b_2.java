// Stand-in for Play services' connected API client (Api.Client), named g5.b_2 in the code; outside code that no registry here serves.
package g5;

public interface b_2 {
}
