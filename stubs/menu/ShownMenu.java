// Stands in for AppCompat's record of one menu a cascading popup shows.
package menu;

public final class ShownMenu {
    public final OptionsMenu menu;
    public boolean dismissed;

    public ShownMenu(OptionsMenu menu) {
        this.menu = menu;
    }
}
