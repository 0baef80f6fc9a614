// Stands in for the shrunk runnable of a cascading popup's hover: kind 1 closes the menu shown after the hovered one.
package tasks;

import menu.OptionsMenu;
import menu.OptionsMenuItem;
import menu.ShownMenu;

public final class TaggedRunnable implements Runnable {
    public final Object owner;
    public final ShownMenu next;
    public final OptionsMenuItem item;
    public final OptionsMenu menu;
    public final int kind;

    public TaggedRunnable(Object owner, ShownMenu next, OptionsMenuItem item, OptionsMenu menu, int kind, boolean flag) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && next != null) {
            next.dismissed = true;
        }
    }
}
