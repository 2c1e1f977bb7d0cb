// Stands in for outside code: a route handed out by the media router (named router.ServiceRouter in the code); each is a RouteItem.
package router;

public interface ServiceRouter {
}
