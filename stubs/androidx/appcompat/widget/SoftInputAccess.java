// Reaches SearchView.SearchAutoComplete's pending soft-input request, which has no public member.
package androidx.appcompat.widget;

public final class SoftInputAccess {
    public static void showIfPending(SearchView.SearchAutoComplete view) {
        view.showSoftInputIfNecessary();
    }
}
