/*
 * Immutable pair holding the first name as primary and the last name as secondary.
 */
package app.pelletia;

public final class NamePair {
    public final String primary, secondary;

    public NamePair(final String firstName, final String lastName) {
        this.primary = firstName;
        this.secondary = lastName;
    }
}
