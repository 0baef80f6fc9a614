/*
 * Gathers small stateless callbacks behind several interfaces. Protocol lists are filtered into
 * names and then written as length-prefixed bytes, and registrar components are copied with a
 * NamedFactory. The other methods give fixed answers. The class has no fields, so calls may come
 * in any order; encodeStrings is the only method that relies on another, reusing
 * filterProtocolNames before encoding.
 */
package app.analytics;

import app.rpc.TimeSource;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import app.registrar.RegistrarProcessor;

import com.google.firebase.components.ComponentRegistrar;

import app.io.DataBuffer;

import java.util.ArrayList;
import java.util.List;

import app.components.NamedFactory;
import app.components.RegisteredComponent;

import app.http.HttpProtocol;

import app.factory.ObjectFactory;
import app.model.Model;
import app.results.AsyncResults;
import app.tasks.AsyncResult;
import app.tasks.ResultContinuation;

import app.collections.CollectionHelpers;

/** Small callbacks for protocol names, components, the analytics fallback and timing. */
public final class CrashlyticsAnalyticsHelper
    implements AnalyticsEventListener,
        ObjectFactory,
        ResultContinuation,
        RegistrarProcessor,
        TimeSource {
  /** Returns the names of the given protocols, leaving out HTTP_1_0. */
  public static ArrayList filterProtocolNames(List list) {
    // Each element is cast to HttpProtocol, so a list holding another type throws
    // ClassCastException; a null element passes the filter and then fails when its protocolName is
    // read.
    ArrayList protocols = new ArrayList();
    for (Object protocol : list) {
      if (((HttpProtocol) protocol) != HttpProtocol.HTTP_1_0) {
        protocols.add(protocol);
      }
    }
    ArrayList names = new ArrayList(CollectionHelpers.sizeOrDefault(protocols, 10));
    for (Object protocol : protocols) {
      names.add(((HttpProtocol) protocol).protocolName);
    }
    return names;
  }

  /** Writes each protocol name prefixed by its length and returns the bytes. */
  public static byte[] encodeStrings(List protocols) {
    DataBuffer buffer = new DataBuffer();
    ArrayList names = filterProtocolNames(protocols);
    int size = names.size();
    for (int i = 0; i < size; i++) {
      String name = (String) names.get(i);
      // The prefix is the name's character count, so a six-character name is written as the byte 6
      // followed by its six characters.
      buffer.writeByte(name.length());
      buffer.writeUtf8(name);
    }
    return buffer.readByteArray(buffer.size);
  }

  @Override
  public Object createComponent() {
    return new Model();
  }

  public List wrapComponents(ComponentRegistrar componentRegistrar) {
    ArrayList wrapped = new ArrayList();
    for (RegisteredComponent component :
        (List<RegisteredComponent>) componentRegistrar.getComponents()) {
      String name = component.name;
      // Unnamed components are added unchanged; named ones are rebuilt with every field copied
      // except the factory, which becomes a NamedFactory over the original component, and list
      // order is kept.
      if (name != null) {
        NamedFactory factory = new NamedFactory(name, 6, component);
        component =
            new RegisteredComponent(
                name,
                component.providedInterfaces,
                component.dependencies,
                component.instantiation,
                component.type,
                factory,
                component.publishedEvents);
      }
      wrapped.add(component);
    }
    return wrapped;
  }

  @Override
  public void onEvent(Bundle bundle) {
    // The message is written only when debug logging is enabled for this
    // tag.
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d(
          "FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
    }
  }

  @Override
  public long elapsedRealtimeMillis() {
    return SystemClock.elapsedRealtime();
  }

  @Override
  public AsyncResult toSuccessTask(Object result) {
    // The cast rejects any non-null result that is not a Void with ClassCastException; otherwise
    // the input is dropped and the result is always an already completed TRUE.
    Void ignored = (Void) result;
    return AsyncResults.completed(Boolean.TRUE);
  }
}
