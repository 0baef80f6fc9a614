package app.library.version;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryVersionTest {
    @Test
    public void versionsEqualByNameAndVersion() {
        LibraryVersion a = new LibraryVersion("kotlin", "1.9");
        assertEquals(a, new LibraryVersion("kotlin", "1.9"));
        assertEquals(a.hashCode(), new LibraryVersion("kotlin", "1.9").hashCode());
        assertNotEquals(a, new LibraryVersion("kotlin", "2.0"));
        assertEquals("LibraryVersion{libraryName=kotlin, version=1.9}", a.toString());
        NullPointerException e = assertThrows(NullPointerException.class, () -> new LibraryVersion("kotlin", null));
        assertEquals("Null version", e.getMessage());
    }

    @Test
    public void setJoinsVersions() {
        LinkedHashSet set = new LinkedHashSet(Arrays.asList(new LibraryVersion("a", "1"), new LibraryVersion("b", "2")));
        assertEquals("a/1 b/2", new LibraryVersionSet(set, null).versionList);
        assertEquals("", LibraryVersionSet.joinVersions(Collections.emptySet()));
    }
}
