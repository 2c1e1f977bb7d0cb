/*
 * Empty abstract class declaring no fields or methods.
 */
package clearcut;

public abstract class ClearcutBase {
}
