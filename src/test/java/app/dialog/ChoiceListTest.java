/*
 * Shows a multi-choice dialog from AlertDialogBuilder over MainActivity. Checks that the list
 * starts from the given checked flags, writes a click back into that same array, passes the item
 * index to the listener, and leaves the dialog open.
 */
package app.dialog;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.bloketech.lockwatch.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ChoiceListTest {
    @Test
    public void choiceListRestoresAndRecordsCheckedItems() {
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        boolean[] checked = {false, true};
        int[] clicked = {-1};
        AlertDialogBuilder builder = new AlertDialogBuilder(a);
        builder.setMultiChoiceItems(new CharSequence[] {"a", "b"}, checked, (d, which, on) -> clicked[0] = which);
        AlertDialog dialog = builder.show();
        ShadowLooper.idleMainLooper();
        // The list is read from the builder's params after show, so it is the one the dialog
        // displays.
        ListView list = (ListView) builder.params.view;
        assertFalse(list.isItemChecked(0));
        assertTrue(list.isItemChecked(1));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(checked[0]);
        assertEquals(0, clicked[0]);
        assertTrue(dialog.isShowing());
    }
}
