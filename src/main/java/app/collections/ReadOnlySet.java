/*
 * Set interface that adds Kotlin's KMappedMarker and declares no members of its own.
 */
package app.collections;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ReadOnlySet<E> extends Set<E>, Collection<E>, KMappedMarker {
}
