/*
 * Mutable profile fields, all empty strings rather than null by default.
 */
package app.pelletia;

public final class ProfileData {
    public String firstName = "";
    public String lastName = "";
    public String imageUrl = "";
}
