// Stand-in for Play services' options an API client is built with (Api.ApiOptions), named g5.a_2 in the code; outside code that no registry here serves.
package g5;

public interface a_2 {
}
