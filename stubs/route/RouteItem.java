// Stands in for outside code: a media route as a route chooser lists it (named route.RouteItem in the code); routes are sorted by name.
package route;

public interface RouteItem {
    String getName();
}
