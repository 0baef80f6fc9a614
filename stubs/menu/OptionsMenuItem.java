// Stands in for the shrunk name of AppCompat's menu item.
package menu;

public final class OptionsMenuItem {
}
