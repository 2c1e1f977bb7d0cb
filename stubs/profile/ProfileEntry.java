// Stands in for outside code: an entry sorted by its order (named profile.ProfileEntry in the code).
package profile;

public class ProfileEntry {
    public int order;
}
