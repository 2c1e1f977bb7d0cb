/*
 * Abstract checked exception base with no members of its own.
 */
package app.ui;

public abstract class AppException extends Exception {
}
