/*
 * Maps a fixed integer index to one measurement flag read: get() switches on the index and returns
 * the value boxed as Long, Integer, Double, String or Boolean, so callers must cast according to
 * which shared instance they hold. Most cases call get() on b3_2.w or d4_2.w and then call c3_2.a
 * or e4_2.a with a key string, while others read a static field of a holder class. The only state
 * here is the final index; case 1 additionally caches its DoubleFlag in slot 2 of the test
 * factory's AtomicReferenceArray so that callers reuse one instance.
 */
package app.flags;

import app.config.ConfigSource;

import com.google.android.gms.internal.measurement.ConfigFlag;
import com.google.android.gms.internal.measurement.DoubleFlag;
import com.google.android.gms.internal.measurement.FlagFactory;
import com.google.android.gms.internal.measurement.ValueHolder;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.measurement.t4_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

/** Reads one measurement flag value; the index picks which flag. */
public final class FlagSupplier implements ValueSupplier {
  /**
   * Shared instances, one per index from 0 to 29; the index chosen here decides which switch case
   * get() runs, for example maxBundlesPerIteration has index 3 and reads
   * measurement.max_bundles_per_iteration as an Integer.
   */
  public static final FlagSupplier testCachedLongFlag = new FlagSupplier(0);
  public static final FlagSupplier testDoubleFlag = new FlagSupplier(1);
  public static final FlagSupplier maxItemScopedCustomParameters = new FlagSupplier(2);
  public static final FlagSupplier maxBundlesPerIteration = new FlagSupplier(3);
  public static final FlagSupplier appInstanceIdTtl = new FlagSupplier(4);
  public static final FlagSupplier minAdServicesVersion = new FlagSupplier(5);
  public static final FlagSupplier attributionUriScheme = new FlagSupplier(6);
  public static final FlagSupplier attributionUriPath = new FlagSupplier(7);
  public static final FlagSupplier attributionAppAllowlist = new FlagSupplier(8);
  public static final FlagSupplier attributionEventParams = new FlagSupplier(9);
  public static final FlagSupplier maxUploadBatchSize = new FlagSupplier(10);
  public static final FlagSupplier maxRetryDelaySeconds = new FlagSupplier(11);
  public static final FlagSupplier maxTriggerUrisQueriedAtOnce = new FlagSupplier(12);
  public static final FlagSupplier bundleForAllAppsOnBackgrounded = new FlagSupplier(13);
  public static final FlagSupplier notifyAppDelayMillis = new FlagSupplier(14);
  public static final FlagSupplier hourDefaultLongFlag = new FlagSupplier(15);
  public static final FlagSupplier booleanToggle = new FlagSupplier(16);
  public static final FlagSupplier companionBooleanToggle = new FlagSupplier(17);
  public static final FlagSupplier standaloneBooleanToggle = new FlagSupplier(18);
  public static final FlagSupplier integerLimit = new FlagSupplier(19);
  public static final FlagSupplier additionalBooleanToggle = new FlagSupplier(20);
  public static final FlagSupplier maxEventsPerBundle = new FlagSupplier(21);
  public static final FlagSupplier attributionServiceEnabled = new FlagSupplier(22);
  public static final FlagSupplier attributionUuidGeneration = new FlagSupplier(23);
  public static final FlagSupplier attributionMaxTriggerUrisService = new FlagSupplier(24);
  public static final FlagSupplier attributionTriggerUrisHighPriority = new FlagSupplier(25);
  public static final FlagSupplier separateBooleanToggle = new FlagSupplier(26);
  public static final FlagSupplier adIdCacheTime = new FlagSupplier(27);
  public static final FlagSupplier boxedBooleanToggle = new FlagSupplier(28);
  public static final FlagSupplier fallbackBooleanToggle = new FlagSupplier(29);

  /**
   * Not range-checked: any value from 29 upward or below 0 reaches the default case, so new
   * FlagSupplier(99) behaves like fallbackBooleanToggle.
   */
  public final int index;

  public FlagSupplier(int index) {
    this.index = index;
  }

  @Override
  public Object get() {
    // The return type is Object and the case decides the runtime class; cases that narrow with
    // (int) hand back an Integer autoboxed from the cast, not a Long.
    switch (index) {
      case 0:
        {
          List registeredFlags = FlagRegistry.registered;
          com.google.android.gms.internal.measurement.TestFlagsSupplier.INSTANCE.get();
          // Unlike case 1, this case does not touch the flags array directly; the lookup goes
          // through TestFlags.FACTORY.f and the Long is returned as is.
          return (Long)
              com.google.android.gms.internal.measurement.TestFlags.FACTORY.f(
                      1, -1L, "measurement.test.cached_long_flag")
                  .get();
        }
      case 1:
        {
          List registeredFlags = FlagRegistry.registered;
          com.google.android.gms.internal.measurement.TestFlagsSupplier.INSTANCE.get();
          FlagFactory factory = com.google.android.gms.internal.measurement.TestFlags.FACTORY;
          // Slot 2 of the factory's flags array holds the lazily created double flag; the array
          // belongs to a static factory, so several threads may reach this point with an empty
          // slot at once.
          AtomicReferenceArray cache = (AtomicReferenceArray) factory.flags;
          ConfigFlag flag = (ConfigFlag) cache.get(2);
          if (flag == null) {
            ConfigSource source = (ConfigSource) ((ValueHolder) factory.store).value;
            // The new flag is built from the ConfigSource held in the factory's store ValueHolder,
            // but it is not yet visible to other callers.
            flag = new DoubleFlag("measurement.test.double_flag", source);
            // Publish the new flag unless another thread already cached one.
            do {
              // compareAndSet succeeds only while the slot is still null, so the first thread to
              // get here returns its own flag.
              if (cache.compareAndSet(2, null, flag)) {
                return (Double) flag.get();
              }
            } while (cache.get(2) == null);
            // A losing thread drops its own DoubleFlag and reads the winner, so every caller ends
            // up reading the same instance.
            flag = (ConfigFlag) cache.get(2);
          }
          // Also the fast path: when slot 2 was filled earlier, no flag is created and the cached
          // one is read directly.
          return (Double) flag.get();
        }
      case 2:
        {
          List registeredFlags = FlagRegistry.registered;
          com.google.android.gms.internal.measurement.b3_2.w.get();
          // The Long is narrowed to int with a plain cast, which keeps only the low 32 bits;
          // 4294967323L would come back as 27.
          return (int)
              ((Long)
                      com.google.android.gms.internal.measurement.c3_2.a.f(
                              23, 27L, "measurement.upload.max_item_scoped_custom_parameters")
                          .get())
                  .longValue();
        }
      case 3:
        {
          List registeredFlags = FlagRegistry.registered;
          com.google.android.gms.internal.measurement.b3_2.w.get();
          return (int)
              ((Long)
                      com.google.android.gms.internal.measurement.c3_2.a.f(
                              3, 100L, "measurement.max_bundles_per_iteration")
                          .get())
                  .longValue();
        }
      case 4:
        {
          List registeredFlags = FlagRegistry.registered;
          com.google.android.gms.internal.measurement.b3_2.w.get();
          // Returned as a Long rather than narrowed to int, so callers of appInstanceIdTtl must
          // cast to Long.
          return (Long)
              com.google.android.gms.internal.measurement.c3_2.a.f(
                      62, 7200000L, "measurement.redaction.app_instance_id.ttl")
                  .get();
        }
      case 5:
        {
          List registeredFlags = FlagRegistry.registered;
          com.google.android.gms.internal.measurement.b3_2.w.get();
          return (int)
              ((Long)
                      com.google.android.gms.internal.measurement.c3_2.a.f(
                              26, 7L, "measurement.rb.attribution.client.min_ad_services_version")
                          .get())
                  .longValue();
        }
      case 6:
        {
          List registeredFlags = FlagRegistry.registered;
          com.google.android.gms.internal.measurement.b3_2.w.get();
          // String cases call h with the key second and a string third, the reverse of the f
          // calls, where the key comes last.
          return (String)
              com.google.android.gms.internal.measurement.c3_2.a.h(
                      60, "measurement.rb.attribution.uri_scheme", "https")
                  .get();
        }
      case 7:
        {
          List registeredFlags = FlagRegistry.registered;
          com.google.android.gms.internal.measurement.b3_2.w.get();
          return (String)
              com.google.android.gms.internal.measurement.c3_2.a.h(
                      58,
                      "measurement.rb.attribution.uri_path",
                      "privacy-sandbox/register-app-conversion")
                  .get();
        }
      case 8:
        {
          List registeredFlags = FlagRegistry.registered;
          com.google.android.gms.internal.measurement.b3_2.w.get();
          return (String)
              com.google.android.gms.internal.measurement.c3_2.a.h(
                      32, "measurement.rb.attribution.app_allowlist", "")
                  .get();
        }
      case 9:
        {
          List registeredFlags = FlagRegistry.registered;
          com.google.android.gms.internal.measurement.b3_2.w.get();
          return (String)
              com.google.android.gms.internal.measurement.c3_2.a.h(
                      13, "measurement.rb.attribution.event_params", "value|currency")
                  .get();
        }
      case 10:
        {
          List registeredFlags = FlagRegistry.registered;
          com.google.android.gms.internal.measurement.b3_2.w.get();
          // Narrowed like case 2; 65536L fits in int, so that value passes through the cast
          // unchanged.
          return (int)
              ((Long)
                      com.google.android.gms.internal.measurement.c3_2.a.f(
                              75, 65536L, "measurement.upload.max_batch_size")
                          .get())
                  .longValue();
        }
      case 11:
        {
          List registeredFlags = FlagRegistry.registered;
          com.google.android.gms.internal.measurement.b3_2.w.get();
          return (int)
              ((Long)
                      com.google.android.gms.internal.measurement.c3_2.a.f(
                              54, 16L, "measurement.rb.attribution.max_retry_delay_seconds")
                          .get())
                  .longValue();
        }
      case 12:
        {
          List registeredFlags = FlagRegistry.registered;
          com.google.android.gms.internal.measurement.b3_2.w.get();
          return (int)
              ((Long)
                      com.google.android.gms.internal.measurement.c3_2.a.f(
                              25, 0L, "measurement.rb.attribution.max_trigger_uris_queried_at_once")
                          .get())
                  .longValue();
        }
      case 13:
        {
          List registeredFlags = FlagRegistry.registered;
          com.google.android.gms.internal.measurement.b3_2.w.get();
          // Boolean cases through c3_2.a call b with the key second and a boolean third, and
          // return the Boolean from get() unconverted.
          return (Boolean)
              com.google.android.gms.internal.measurement.c3_2.a.b(
                      2, "measurement.config.bundle_for_all_apps_on_backgrounded", true)
                  .get();
        }
      case 14:
        {
          List registeredFlags = FlagRegistry.registered;
          com.google.android.gms.internal.measurement.b3_2.w.get();
          return (int)
              ((Long)
                      com.google.android.gms.internal.measurement.c3_2.a.f(
                              30, 3000L, "measurement.rb.attribution.notify_app_delay_millis")
                          .get())
                  .longValue();
        }
      case 15:
        {
          List registeredFlags = FlagRegistry.registered;
          com.google.android.gms.internal.measurement.b3_2.w.get();
          // Same path as the other c3_2.a Long cases, but the key passed is a numeric string
          // rather than a dotted measurement name.
          return (Long)
              com.google.android.gms.internal.measurement.c3_2.a.f(11, 3600000L, "45769094").get();
        }
      case 16:
        {
          List registeredFlags = FlagRegistry.registered;
          // Cases 16 to 20 and 26 read a static field of a holder class instead of calling a
          // lookup method; cases 16 and 17 share the r3_2 holder and differ only in the field
          // read, b or c.
          com.google.android.gms.internal.measurement.r3_2 holder =
              (com.google.android.gms.internal.measurement.r3_2)
                  com.google.android.gms.internal.measurement.q3_2.w.v.v;
          return (Boolean) com.google.android.gms.internal.measurement.r3_2.b.get();
        }
      case 17:
        {
          List registeredFlags = FlagRegistry.registered;
          com.google.android.gms.internal.measurement.r3_2 holder =
              (com.google.android.gms.internal.measurement.r3_2)
                  com.google.android.gms.internal.measurement.q3_2.w.v.v;
          return (Boolean) com.google.android.gms.internal.measurement.r3_2.c.get();
        }
      case 18:
        {
          List registeredFlags = FlagRegistry.registered;
          t4_2 holder = (t4_2) s4_2.w.v.v;
          return (Boolean) t4_2.a.get();
        }
      case 19:
        {
          List registeredFlags = FlagRegistry.registered;
          com.google.android.gms.internal.measurement.e3_2 holder =
              (com.google.android.gms.internal.measurement.e3_2)
                  com.google.android.gms.internal.measurement.d3_2.w.v.v;
          // The Integer result comes from narrowing the holder's Long field, with the same
          // low-32-bit truncation as case 2.
          return (int) ((Long) com.google.android.gms.internal.measurement.e3_2.a.get()).longValue();
        }
      case 20:
        {
          List registeredFlags = FlagRegistry.registered;
          com.google.android.gms.internal.measurement.p3_2 holder =
              (com.google.android.gms.internal.measurement.p3_2)
                  com.google.android.gms.internal.measurement.o3_2.w.v.v;
          return (Boolean) com.google.android.gms.internal.measurement.p3_2.b.get();
        }
      case 21:
        {
          List registeredFlags = FlagRegistry.registered;
          com.google.android.gms.internal.measurement.b3_2.w.get();
          return (int)
              ((Long)
                      com.google.android.gms.internal.measurement.c3_2.a.f(
                              70, 1000L, "measurement.upload.max_events_per_bundle")
                          .get())
                  .longValue();
        }
      case 22:
        {
          List registeredFlags = FlagRegistry.registered;
          // Cases 22 to 25 use the d4_2 and e4_2 pair instead of b3_2 and c3_2, with the same
          // key-then-boolean argument order as case 13.
          com.google.android.gms.internal.measurement.d4_2.w.get();
          return (Boolean)
              com.google.android.gms.internal.measurement.e4_2.a.b(
                      6, "measurement.rb.attribution.service", true)
                  .get();
        }
      case 23:
        {
          List registeredFlags = FlagRegistry.registered;
          com.google.android.gms.internal.measurement.d4_2.w.get();
          return (Boolean)
              com.google.android.gms.internal.measurement.e4_2.a.b(
                      8, "measurement.rb.attribution.uuid_generation", true)
                  .get();
        }
      case 24:
        {
          List registeredFlags = FlagRegistry.registered;
          com.google.android.gms.internal.measurement.d4_2.w.get();
          return (Boolean)
              com.google.android.gms.internal.measurement.e4_2.a.b(
                      4,
                      "measurement.rb.attribution.service.enable_max_trigger_uris_queried_at_once",
                      true)
                  .get();
        }
      case 25:
        {
          List registeredFlags = FlagRegistry.registered;
          com.google.android.gms.internal.measurement.d4_2.w.get();
          return (Boolean)
              com.google.android.gms.internal.measurement.e4_2.a.b(
                      2, "measurement.rb.attribution.service.trigger_uris_high_priority", true)
                  .get();
        }
      case 26:
        {
          List registeredFlags = FlagRegistry.registered;
          com.google.android.gms.internal.measurement.i4_2 holder =
              (com.google.android.gms.internal.measurement.i4_2)
                  com.google.android.gms.internal.measurement.h4_2.w.v.v;
          return (Boolean) com.google.android.gms.internal.measurement.i4_2.a.get();
        }
      case 27:
        {
          List registeredFlags = FlagRegistry.registered;
          com.google.android.gms.internal.measurement.b3_2.w.get();
          // Returned as a Long like case 4, so adIdCacheTime yields a Long while most other
          // numeric c3_2.a cases yield an Integer.
          return (Long)
              com.google.android.gms.internal.measurement.c3_2.a.f(
                      0, 10000L, "measurement.ad_id_cache_time")
                  .get();
        }
      case 28:
        {
          com.google.android.gms.internal.measurement.v3 holder =
              (com.google.android.gms.internal.measurement.v3)
                  com.google.android.gms.internal.measurement.u3_2.w.v.v;
          // The Boolean is unboxed and then boxed again through new Boolean, so the caller
          // receives a fresh object rather than the one get() returned; compare results with
          // equals, not ==.
          boolean booleanValue = (Boolean) com.google.android.gms.internal.measurement.v3.b.get();
          return new Boolean(booleanValue);
        }
      default:
        {
          // Reached by index 29 and by any index outside 0 to 28, and returns a fresh Boolean
          // built the same way as case 28, from the k4_2 holder's field a.
          com.google.android.gms.internal.measurement.k4_2 holder =
              (com.google.android.gms.internal.measurement.k4_2)
                  com.google.android.gms.internal.measurement.j4_2.w.v.v;
          boolean booleanValue = (Boolean) com.google.android.gms.internal.measurement.k4_2.a.get();
          return new Boolean(booleanValue);
        }
    }
  }
}
