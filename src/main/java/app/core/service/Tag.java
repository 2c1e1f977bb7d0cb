/*
 * Empty marker interface with no methods; FotaTransferManager implements it.
 */
package app.core.service;

public interface Tag {
}
