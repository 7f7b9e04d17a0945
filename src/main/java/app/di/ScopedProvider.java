package app.di;

import kd.a_2;

/**
 * Declares no members of its own beyond those of a_2.
 */
public interface ScopedProvider extends a_2 {
}
