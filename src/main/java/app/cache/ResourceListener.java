package app.cache;

/**
 * Cache listener.
 */
public interface ResourceListener { }
