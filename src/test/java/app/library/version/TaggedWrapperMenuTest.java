package app.library.version;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import appinfo.AppInstanceInfo;
import compat.ToolbarMenuBar;
import menu.CascadingPopup;
import menu.OptionsMenu;
import menu.OptionsMenuItem;
import menu.ShownMenu;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaggedWrapperMenuTest {
    final Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat);
    final List<String> calls = new ArrayList<>();
    final MenuBuilder.Callback modeCallback = new MenuBuilder.Callback() {
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            return false;
        }

        public void onMenuModeChange(MenuBuilder menu) {
            calls.add("mode");
        }
    };

    Window.Callback windowCallback(boolean prepare) {
        return (Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(), new Class[]{Window.Callback.class}, (p, m, a) -> {
            calls.add(m.getName() + a[0]);
            return prepare;
        });
    }

    @Test
    public void toolbarBarOpensPanelOnlyWhenPrepared() {
        OptionsMenu menu = new OptionsMenu(ctx);
        new TaggedWrapper(13, new ToolbarMenuBar(new Toolbar(ctx), windowCallback(false))).onMenuModeChange(menu);
        assertEquals(List.of("onPreparePanel0"), calls);
        new TaggedWrapper(13, new ToolbarMenuBar(new Toolbar(ctx), windowCallback(true))).onMenuModeChange(menu);
        assertEquals(List.of("onPreparePanel0", "onPreparePanel0", "onMenuOpened108"), calls);
        assertFalse(new TaggedWrapper(13, null).onMenuItemSelected(menu, null));
    }

    @Test
    public void modeChangeReachesMenuViewAndToolbarCallbacks() {
        ActionMenuView menuView = new ActionMenuView(ctx);
        menuView.setMenuCallbacks(null, modeCallback);
        new TaggedWrapper(19, menuView).onMenuModeChange(new OptionsMenu(ctx));
        Toolbar toolbar = new Toolbar(ctx);
        toolbar.setMenuCallbacks(null, modeCallback);
        new TaggedWrapper(0, toolbar).onMenuModeChange(new OptionsMenu(ctx));
        assertEquals(List.of("mode", "mode"), calls);
    }

    @Test
    public void menuViewItemGoesToItsClickListener() {
        ActionMenuView menuView = new ActionMenuView(ctx);
        menuView.setOnMenuItemClickListener(item -> calls.add(item.getTitle().toString()));
        MenuItem item = menuView.getMenu().add("share");
        assertTrue(new TaggedWrapper(19, menuView).onMenuItemSelected(null, item));
        assertEquals(List.of("share"), calls);
    }

    @Test
    public void hoverClosesNextMenuAfterDelayUnlessExited() {
        CascadingPopup popup = new CascadingPopup(new Handler(Looper.getMainLooper()));
        OptionsMenu first = new OptionsMenu(ctx);
        ShownMenu next = new ShownMenu(new OptionsMenu(ctx));
        popup.shownMenus.add(new ShownMenu(first));
        popup.shownMenus.add(next);
        TaggedWrapper wrapper = new TaggedWrapper(0, popup);
        wrapper.onItemHoverEnter(first, new OptionsMenuItem());
        wrapper.onItemHoverExit(first, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(next.dismissed);
        wrapper.onItemHoverEnter(first, new OptionsMenuItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(next.dismissed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(next.dismissed);
    }

    @Test
    public void pageCommandGoesBackOnlyWithUserInput() {
        ViewPager2 pager = new ViewPager2(ctx);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                return new RecyclerView.ViewHolder(new View(ctx)) {};
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            public int getItemCount() {
                return 3;
            }
        });
        pager.setCurrentItem(2, false);
        TaggedWrapper command = new TaggedWrapper(0, new AppInstanceInfo(pager));
        assertTrue(command.perform(pager));
        assertEquals(1, pager.getCurrentItem());
        pager.setUserInputEnabled(false);
        assertTrue(command.perform(pager));
        assertEquals(1, pager.getCurrentItem());
    }
}
