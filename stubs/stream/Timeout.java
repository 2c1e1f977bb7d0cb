// Stand-in for okio's Timeout (named stream.Timeout in the code), outside code that no registry here serves: a source or sink with no deadline.
package stream;

public class Timeout {
}
