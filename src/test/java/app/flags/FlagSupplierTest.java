/*
 * Checks that FlagSupplier, built from an index into FLAGS, returns that row's default while the
 * shared ConfigSource store is empty and returns the stored string override, parsed to the
 * default's type, once one is present. Each test reads row i through new FlagSupplier(i), so the
 * row order must match the indices FlagSupplier uses. ConfigSource.STORE is static and shared
 * across tests, so its entries are cleared after every test.
 */
package app.flags;

import static org.junit.Assert.assertEquals;

import app.config.ConfigSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs under Robolectric so ConfigSource and FlagSupplier can run on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class FlagSupplierTest {
    // index order: key (after "measurement."), default, stored override, value read with it
    private static final Object[][] FLAGS = {
        {"test.cached_long_flag", -1L, "5", 5L},
        {"test.double_flag", 0.0d, "1.5", 1.5d},
        {"upload.max_item_scoped_custom_parameters", 27, "3", 3},
        {"max_bundles_per_iteration", 100, "4", 4},
        {"redaction.app_instance_id.ttl", 7200000L, "9", 9L},
        {"rb.attribution.client.min_ad_services_version", 7, "8", 8},
        {"rb.attribution.uri_scheme", "https", "http", "http"},
        {"rb.attribution.uri_path", "privacy-sandbox/register-app-conversion", "p", "p"},
        {"rb.attribution.app_allowlist", "", "a,b", "a,b"},
        {"rb.attribution.event_params", "value|currency", "value", "value"},
        {"upload.max_batch_size", 65536, "10", 10},
        {"rb.attribution.max_retry_delay_seconds", 16, "2", 2},
        {"rb.attribution.max_trigger_uris_queried_at_once", 0, "6", 6},
        {"config.bundle_for_all_apps_on_backgrounded", true, "false", false},
        {"rb.attribution.notify_app_delay_millis", 3000, "1", 1},
        {"45769094", 3600000L, "7", 7L},
        {"boolean_toggle", false, "true", true},
        {"companion_boolean_toggle", false, "true", true},
        {"standalone_boolean_toggle", false, "true", true},
        {"integer_limit", 100, "12", 12},
        {"additional_boolean_toggle", false, "true", true},
        {"upload.max_events_per_bundle", 1000, "11", 11},
        {"rb.attribution.service", true, "false", false},
        {"rb.attribution.uuid_generation", true, "false", false},
        {"rb.attribution.service.enable_max_trigger_uris_queried_at_once", true, "false", false},
        {"rb.attribution.service.trigger_uris_high_priority", true, "false", false},
        {"separate_boolean_toggle", false, "true", true},
        {"ad_id_cache_time", 10000L, "20", 20L},
        {"boxed_boolean_toggle", false, "true", true},
        {"fallback_boolean_toggle", false, "true", true},
    };

    /**
     * Without this, overrides left by everyFlagReadsItsStoredOverride would stay in the static
     * store, and the defaults test would read them instead of the defaults.
     */
    @After
    public void clear() {
        ConfigSource.STORE.values.clear();
    }

    /**
     * Builds the stored key by prefixing "measurement." to the row key. The numeric key is the one
     * exception and is stored as it stands. For example, row 0 becomes
     * "measurement.test.cached_long_flag" and row 15 becomes "45769094".
     */
    private static String key(int i) {
        String k = (String) FLAGS[i][0];
        return k.equals("45769094") ? k : "measurement." + k;
    }

    @Test
    public void everyFlagReadsItsDefaultWhenNothingIsStored() {
        for (int i = 0; i < FLAGS.length; i++) {
            // assertEquals compares with equals, so the boxed type must match as well as the
            // value: row 0 expects Long -1L, and an Integer -1 would fail. The "flag i" message
            // names the row that failed.
            assertEquals("flag " + i, FLAGS[i][1], new FlagSupplier(i).get());
        }
    }

    @Test
    public void everyFlagReadsItsStoredOverride() {
        // Every override is stored before any read, so each supplier is checked against a fully
        // filled store and not just its own entry.
        for (int i = 0; i < FLAGS.length; i++) {
            ConfigSource.STORE.values.put(key(i), (String) FLAGS[i][2]);
        }
        for (int i = 0; i < FLAGS.length; i++) {
            // Column 3 is the override parsed to the default's type. "5" against a Long default
            // must come back as 5L, and "false" against a Boolean default must come back as false.
            assertEquals("flag " + i, FLAGS[i][3], new FlagSupplier(i).get());
        }
    }
}
