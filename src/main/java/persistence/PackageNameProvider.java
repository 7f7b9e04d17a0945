/*
 * Scoped provider that yields a package name String by taking a Context from the wrapped provider
 * and passing it to EventStoreModule.packageName.
 */
package persistence;

import android.content.Context;

import app.di.Preconditions;
import app.di.ScopedProvider;

import inject.Provider;

public final class PackageNameProvider implements ScopedProvider {
    private final Provider contextProvider;

    public PackageNameProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PackageNameProvider create(Provider contextProvider) {
        return new PackageNameProvider(contextProvider);
    }

    public static String providePackageName(Context context) {
        return (String) Preconditions
                .checkNotNull(EventStoreModule.packageName(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        // Casts the raw provider's value to Context, so any other type throws ClassCastException;
        // each get asks the wrapped provider anew.
        return providePackageName((Context) this.contextProvider.get());
    }
}
