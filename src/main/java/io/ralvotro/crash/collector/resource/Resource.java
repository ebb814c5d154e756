package io.ralvotro.crash.collector.resource;

/**
 * The crash collector's resources share the dump resource shape.
 */
public interface Resource extends io.ralvotro.core.dump.Resource.Resource {
}
