package app.rpc;

import static org.junit.Assert.*;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import api.SignInHandler;
import app.history.MapBinding;
import client.ApiClient;
import common.AccountAccessorStub;
import common.AccountResponse;
import dispatch.SignInCallback;
import integrity.IntegrityCallback;
import integrity.IntegrityClient;
import integrity.TokenError;
import integrity.TokenResult;
import mapready.MapReadyCallback;
import signin.SignInResult;
import status.ConnectionStatus;
import tasks.TaskSource;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RpcTest {
    final RemoteClient client = new RemoteClient("svc");

    /** Sends code with the descriptor token and the argument; a failure comes back in the reply. */
    static boolean call(Binder stub, int code, Object arg) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(stub.getInterfaceDescriptor());
        if (arg instanceof Bundle) {
            data.writeInt(1);
            ((Bundle) arg).writeToParcel(data, 0);
        } else if (arg instanceof SignInResult) {
            data.writeInt(1);
            ((SignInResult) arg).writeToParcel(data, 0);
        } else if (arg instanceof Integer) {
            data.writeStrongBinder(null);
            data.writeInt((Integer) arg);
        }
        data.setDataPosition(0);
        Parcel reply = Parcel.obtain();
        boolean handled = stub.transact(code, data, reply, 0);
        reply.readException();
        return handled;
    }

    static Bundle bundle(String key, Object value) {
        Bundle b = new Bundle();
        if (value instanceof String) b.putString(key, (String) value);
        else if (value instanceof Long) b.putLong(key, (Long) value);
        else b.putInt(key, (Integer) value);
        return b;
    }

    @Test
    public void integrityCallbackSetsTokenWarmUpOrError() throws Exception {
        TaskSource token = new TaskSource(), warmUp = new TaskSource(), failed = new TaskSource();
        IntegrityClient owner = new IntegrityClient(client);
        assertTrue(call(new IntegrityCallback(owner, 0, token), 3, bundle("token", "t1")));
        assertEquals("t1", ((TokenResult) token.result).token);
        call(new IntegrityCallback(owner, 1, warmUp), 2, bundle("warm.up.sid", 7L));
        assertEquals(7L, warmUp.result);
        call(new IntegrityCallback(owner, 0, failed), 3, bundle("error", -3));
        assertEquals(-3, ((TokenError) failed.error).errorCode);
        assertNull(failed.result);
    }

    @Test
    public void integrityEndCodesRemoveTheTaskAndUnknownCodesAreRefused() throws Exception {
        TaskSource task = new TaskSource();
        client.tasks.add(task);
        IntegrityCallback callback = new IntegrityCallback(new IntegrityClient(client), 0, task);
        assertTrue(call(callback, 4, new Bundle()));
        assertTrue(client.tasks.isEmpty());
        assertFalse(call(callback, 9, null));
    }

    @Test
    public void dispatchAndTransactionKindsReachTheirHandlers() throws Exception {
        int[] seen = {0};
        RemoteStub dispatching = new RemoteStub(1, "d") {
            public boolean dispatch(int code, Parcel data, Parcel reply) {
                seen[0] = code;
                return true;
            }
        };
        assertTrue(call(dispatching, 5, null));
        assertEquals(5, seen[0]);
        RemoteStub plain = new RemoteStub(3, "t") {
            public boolean dispatch(int code, Parcel data, Parcel reply) {
                return true;
            }
        };
        assertFalse(call(plain, 5, null));
    }

    @Test
    public void signInResultOnTheBinderConnectsTheClientOnTheHandlerThread() throws Exception {
        ApiClient api = new ApiClient(true, null);
        SignInCallback callback = new SignInCallback(api, null, null);
        callback.ready = true;
        SignInHandler handler = new SignInHandler(new Handler(Looper.getMainLooper()), callback, Collections.singleton("p"));
        AccountAccessorStub accessor = new AccountAccessorStub();
        ConnectionStatus ok = new ConnectionStatus(0, null, null);
        assertTrue(call(handler, 8, new SignInResult(ok, new AccountResponse(ok, accessor))));
        assertFalse(api.connected);
        ShadowLooper.idleMainLooper();
        assertSame(accessor, api.account);
        assertTrue(api.connected && handler.signInClient.stopped);
        assertFalse(call(handler, 5, null));
    }

    @Test
    public void mapReadyRefusesOtherCodesAndLeftoverData() throws Exception {
        MapReadyCallback callback = new MapReadyCallback(new MapBinding(null, "k", null, null, null));
        assertFalse(call(callback, 2, null));
        assertThrows(BadParcelableException.class, () -> call(callback, 1, 5));
    }

    @Test
    public void binderDeathFailsPendingTasksUnlessACallbackTakesOver() {
        TaskSource task = new TaskSource();
        client.pendingTasks.add(new TaskRunnable(task) {
            public void execute() {
            }
        });
        boolean[] told = {false};
        client.deathCallback.set(() -> told[0] = true);
        client.service = new RemoteProxy(new Binder());
        new DeathWatcher(client).binderDied();
        assertNull(task.error);
        assertTrue(told[0]);
        assertNull(client.service);

        client.deathCallback.set(null);
        client.service = new RemoteProxy(new Binder());
        new DeathWatcher(client).binderDied();
        assertEquals("svc : Binder has died.", task.error.getMessage());
        assertTrue(client.pendingTasks.isEmpty());
        assertNull(client.service);
    }

    @Test
    public void taskRunnableRoutesFailureIntoItsTask() {
        TaskSource task = new TaskSource();
        IllegalStateException boom = new IllegalStateException();
        new TaskRunnable(task) {
            public void execute() {
                throw boom;
            }
        }.run();
        assertSame(boom, task.error);
    }

    @Test
    public void eventRecordsEqualOnTypeAndTimestamp() {
        EventRecord a = new EventRecord(1, 5L);
        assertEquals(a, new EventRecord(1, 5L));
        assertEquals(a.hashCode(), new EventRecord(1, 5L).hashCode());
        assertNotEquals(a, new EventRecord(1, 6L));
        assertNotEquals(a, new EventRecord(2, 5L));
        assertEquals("EventRecord{eventType=1, eventTimestamp=5}", a.toString());
    }

    @Test
    public void remoteProxyHandsOutItsBinder() {
        IBinder binder = new Binder();
        assertSame(binder, new RemoteProxy(binder).asBinder());
    }
}
