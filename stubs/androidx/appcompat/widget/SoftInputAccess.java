// Stands in for the public member SearchAutoComplete lacks: its own show-keyboard-if-pending step, from its package.
package androidx.appcompat.widget;

public final class SoftInputAccess {
    public static void showIfPending(SearchView.SearchAutoComplete view) {
        view.showSoftInputIfNecessary();
    }
}
