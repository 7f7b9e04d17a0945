package app.di;

import javax.inject.Provider;

/**
 * Declares no members of its own beyond those of Provider.
 */
public interface ScopedProvider extends Provider {
}
