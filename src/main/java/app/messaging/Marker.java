/*
 * Empty interface that declares no members at all.
 */
package app.messaging;

public interface Marker {
}
