/*
 * Runs TaggedRunnable with UI targets, one test per tag or group of related tags, and checks each
 * tag's effect on its target. The areas covered are player events, back press, fragment and dialog
 * tasks, LiveData delivery, adapter grace period, screen close and refresh, bottom sheet settling,
 * menus, preference screens, drop-down lists, soft input, toolbar overflow and auto-scroll.
 * Targets are built directly, with Robolectric activities where a host is needed, and private
 * library state is set or read by reflection.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.DismissibleDialogFragment;
import androidx.fragment.app.ExitAnimationEnd;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.PendingLiveData;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.GracePeriodAccess;

import app.actionbar.ActionBarMenuHost;
import app.concurrent.DeferredTask;
import app.menu.BatchedMenu;
import app.screen.ScreenCloser;
import app.screen.ScreenRefresher;
import app.scroll.AutoScroller;
import app.settings.SettingsAdapter;
import app.settings.SettingsBinder;
import prefs.BasePreferenceFragment;
import app.sheet.SheetSettler;
import app.tasks.ContentFetcher;
import app.widget.DropDownList;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TaggedRunnableUiTest {
    /**
     * The AppCompat theme lets AppCompat and preference views be built from this context.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            androidx.appcompat.R.style.Theme_AppCompat);

    /**
     * Runs the tagged task synchronously so its effects can be asserted right after.
     */
    private static void run(int tag, Object target) {
        new TaggedRunnable(tag, target).run();
    }

    private PreferenceScreen screen(int preferences) {
        // Builds a screen with the given number of plain preferences keyed p0, p1 and so on.
        PreferenceScreen screen = new PreferenceManager(context).createPreferenceScreen(context);
        for (int i = 0; i < preferences; i++) {
            Preference preference = new Preference(context);
            preference.setKey("p" + i);
            screen.addPreference(preference);
        }
        return screen;
    }

    private static Object field(Class<?> owner, Object target, String name) throws Exception {
        // Reads a private field declared on owner, which may be a superclass of the target's
        // class.
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    @Test
    public void playerEventIsBuiltAndDispatched() {
        PlayerEventDispatcher dispatcher = new PlayerEventDispatcher();
        // Tag 0 builds an event with code 0, stores the default event in field 24 and dispatches
        // it once.
        run(0, dispatcher);
        assertEquals(0, dispatcher.builder.code);
        assertSame(PlayerEvents.DEFAULT_EVENT, dispatcher.builder.fields.get(24));
        assertEquals(List.of(PlayerEvents.DEFAULT_EVENT), dispatcher.dispatched);
    }

    @Test
    public void backPressFallbackFinishesTheActivity() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // With no other back handler, tag 1 falls back to finishing the activity.
        run(1, activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fragmentTasksEndTransitionDismissAndRunPendingTransactions() {
        FrameLayout container = new FrameLayout(context);
        View view = new View(context);
        container.addView(view);
        // startViewTransition keeps the removed view as a disappearing child until the transition
        // ends. Tag 2 ends it and runs the callback.
        container.startViewTransition(view);
        container.removeView(view);
        boolean[] done = new boolean[1];
        run(2, new ExitAnimationEnd(container, view, () -> done[0] = true));
        assertNull(view.getParent());
        assertTrue(done[0]);

        DismissibleDialogFragment dialogFragment = new DismissibleDialogFragment();
        Object[] dismissed = new Object[1];
        dialogFragment.onDismissListener = d -> dismissed[0] = d;
        dialogFragment.dialog = new Dialog(context);
        // Tag 3 passes the fragment's dialog to its dismiss listener.
        run(3, dialogFragment);
        assertSame(dialogFragment.dialog, dismissed[0]);

        FragmentManager manager = Robolectric.buildActivity(FragmentActivity.class).setup().get()
                .getSupportFragmentManager();
        manager.beginTransaction().add(new Fragment(), "t").commit();
        // commit only queues the transaction; tag 4 executes pending transactions, so the fragment
        // can be found.
        run(4, manager);
        assertNotNull(manager.findFragmentByTag("t"));
    }

    @Test
    public void postedLiveDataValueIsDeliveredAndReset() {
        PendingLiveData data = new PendingLiveData();
        List<Object> seen = new ArrayList<>();
        data.observeForever(seen::add);
        // Tag 5 delivers the pending value to observers and resets it to NOT_SET.
        data.pendingData = "v";
        run(5, data);
        assertEquals(List.of("v"), seen);
        assertSame(PendingLiveData.NOT_SET, data.pendingData);
    }

    @Test
    public void gracePeriodEndsForFragmentAdapter() {
        FragmentStateAdapter adapter = new FragmentStateAdapter(Robolectric.buildActivity(FragmentActivity.class).setup().get()) {
            @Override
            public int getItemCount() {
                return 0;
            }

            @Override
            public Fragment createFragment(int position) {
                return new Fragment();
            }
        };
        // GracePeriodAccess reaches the adapter's grace-period flag so that tag 6 can be seen
        // clearing it.
        GracePeriodAccess.setInGracePeriod(adapter, true);
        run(6, adapter);
        assertFalse(GracePeriodAccess.isInGracePeriod(adapter));
    }

    @Test
    public void screenTasksCloseOnlyWhenPendingAndRefresh() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScreenCloser closer = new ScreenCloser(activity);
        // Tag 7 finishes the activity only while closePending is set, so the first run leaves it
        // open.
        run(7, closer);
        assertFalse(activity.isFinishing());
        closer.closePending = true;
        run(7, closer);
        assertTrue(activity.isFinishing());

        View view = new View(context);
        // Tag 8 invalidates the refresher's view.
        run(8, new ScreenRefresher(view));
        assertTrue(shadowOf(view).wasInvalidated());
    }

    @Test
    public void settledSheetTakesTargetState() {
        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        // Tag 9 moves the behaviour from state 2 to the settler's target 3 and clears posted.
        behavior.state = 2;
        SheetSettler settler = new SheetSettler(new View(context), behavior, 3);
        settler.posted = true;
        run(9, settler);
        assertEquals(3, behavior.state);
        assertFalse(settler.posted);
    }

    @Test
    public void deferredTaskRuns() {
        boolean[] ran = new boolean[1];
        run(10, new DeferredTask(() -> ran[0] = true));
        assertTrue(ran[0]);
    }

    @Test
    public void contentFetchStartsHashThreadOnce() {
        ContentFetcher fetcher = new ContentFetcher();
        fetcher.enabled = true;
        // The first run starts the hash thread. The second only logs, which appears at index 1
        // under the Ads tag.
        run(11, fetcher);
        assertTrue(fetcher.hashThread.started);
        run(11, fetcher);
        assertEquals("Content hash thread already started, quitting...",
                ShadowLog.getLogsForTag("Ads").get(1).msg);
    }

    /**
     * onCreatePanelMenu adds one "item" and returns true; other calls return prepare.
     */
    private static Window.Callback callback(boolean prepare) {
        return (Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                new Class<?>[]{Window.Callback.class}, (p, method, args) -> {
                    if (method.getName().equals("onCreatePanelMenu")) {
                        ((Menu) args[1]).add("item");
                    }
                    return method.getName().equals("onCreatePanelMenu") || prepare;
                });
    }

    @Test
    public void menuIsRepopulatedOrLeftEmptyWhenDeclined() {
        BatchedMenu menu = new BatchedMenu(context);
        menu.add("old");
        // Tag 12 clears the old item and repopulates the menu through the callback. When prepare
        // is false, the menu is left empty.
        run(12, new ActionBarMenuHost(callback(true), menu));
        assertEquals("item", menu.getItem(0).getTitle());
        assertEquals(1, menu.size());
        run(12, new ActionBarMenuHost(callback(false), menu));
        assertEquals(0, menu.size());
    }

    @Test
    public void preferenceTasksBindFocusClearCacheAndRefresh() throws Exception {
        RecyclerView list = new RecyclerView(context);
        // Tag 14 gives the list a PreferenceGroupAdapter over the screen, one item per preference.
        run(14, new SettingsBinder(list, screen(2)));
        assertTrue(list.getAdapter() instanceof PreferenceGroupAdapter);
        assertEquals(2, list.getAdapter().getItemCount());

        View[] offered = new View[1];
        BasePreferenceFragment fragment = new BasePreferenceFragment() {
        };
        // The override captures which view tag 15 offers as focusable.
        fragment.listView = new RecyclerView(context) {
            @Override
            public void focusableViewAvailable(View v) {
                offered[0] = v;
            }
        };
        run(15, fragment);
        assertSame(fragment.listView, offered[0]);

        PreferenceScreen group = screen(1);
        // Removing a preference leaves its entry in the group's id recycle cache, which tag 16
        // empties.
        group.removePreference(group.getPreference(0));
        SimpleArrayMap<?, ?> cache = (SimpleArrayMap<?, ?>) field(PreferenceGroup.class, group, "mIdRecycleCache");
        assertEquals(1, cache.size());
        run(16, group);
        assertEquals(0, cache.size());

        PreferenceScreen shown = screen(3);
        SettingsAdapter adapter = new SettingsAdapter(shown);
        // The expanded-children limit is set after the adapter was built. The count becomes 2 only
        // once tag 17 refreshes and the looper runs posted work.
        shown.setInitialExpandedChildrenCount(1);
        run(17, adapter);
        ShadowLooper.idleMainLooper();
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void dropDownClearsPendingClick() {
        DropDownList list = new DropDownList(context);
        list.clickRunnable = () -> { };
        // Tag 18 drops the pending click runnable.
        run(18, list);
        assertNull(list.clickRunnable);
    }

    @Test
    public void pendingSoftInputRequestShowsKeyboardOnce() throws Exception {
        SearchView.SearchAutoComplete view = new SearchView.SearchAutoComplete(context);
        Field pending = SearchView.SearchAutoComplete.class.getDeclaredField("mHasPendingShowSoftInputRequest");
        pending.setAccessible(true);
        // The flag is private, so reflection sets it. Tag 19 shows the keyboard and clears the
        // flag, so the request is honoured once.
        pending.setBoolean(view, true);
        run(19, view);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        assertFalse(pending.getBoolean(view));
    }

    @Test
    public void toolbarShowsOverflowMenu() {
        boolean[] shown = new boolean[1];
        // Tag 20 calls showOverflowMenu, which the override records.
        run(20, new Toolbar(context) {
            @Override
            public boolean showOverflowMenu() {
                return shown[0] = true;
            }
        });
        assertTrue(shown[0]);
    }

    @Test
    public void autoScrollRunsUntilTheListCannotScroll() {
        DropDownList list = new DropDownList(context);
        String[] items = new String[100];
        java.util.Arrays.fill(items, "row");
        // 100 rows in a list 200 pixels high leave room to scroll.
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 200);
        AutoScroller scroller = new AutoScroller(list);
        scroller.ramp.speed = 1f;
        scroller.animating = true;
        scroller.needsReset = true;
        // With positive speed, tag 21 keeps animating, consumes the reset flag and stamps the
        // ramp's start time.
        run(21, scroller);
        assertTrue(scroller.animating);
        assertFalse(scroller.needsReset);
        assertTrue(scroller.ramp.startTime > 0);

        scroller.ramp.speed = -1f;
        // With speed -1 the list cannot scroll that way from where it is, so animating stops.
        run(21, scroller);
        assertFalse(scroller.animating);
    }
}
