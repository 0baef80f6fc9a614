/*
 * Turns a set of LibraryVersion entries into one string when constructed and keeps it beside a
 * listener. The string is computed once, so later changes to the set do not reach it.
 */
package app.library.version;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {
    public final TaggedWrapper listener;
    public final String versionList;

    public LibraryVersionSet(Set set, TaggedWrapper listener) {
        // Entries follow the set's iteration order, so {core 1.2, ui 3} can give "core/1.2 ui/3";
        // an empty set gives an empty string.
        this.versionList = joinVersions(set);
        this.listener = listener;
    }

    // Joins the entries as "name/version", separated by single spaces.
    public static String joinVersions(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            // The space goes only between entries, never after the last.
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}
