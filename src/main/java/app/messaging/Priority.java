/*
 * Three priority levels, DEFAULT, VERY_LOW and HIGHEST; Event uses only DEFAULT.
 */
package app.messaging;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    Priority() {
    }
}
