/*
 * Holds a library name and a version string as an immutable value with field-wise equality and
 * hashing. The constructor accepts any name but refuses a null version.
 */
package app.library.version;

import com.google.android.gms.internal.measurement.StringHelpers;

import logging.Logger;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version != null) {
            this.version = version;
            return;
        }
        Logger.fail("Null version");
        // This line is reached only for a null version, and throwing null raises a
        // NullPointerException, so no instance is returned.
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            return this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Equal name and version pairs give equal hashes, matching equals; a null name throws here
        // just as it does in equals.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        return StringHelpers.appendAndBuild(new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version="), this.version, "}");
    }
}
