// Stands in for outside code: Firebase's event publisher interface (named inject.core.Component in the code), handed to components that declare publishers.
package inject.core;

public interface Component {
}
