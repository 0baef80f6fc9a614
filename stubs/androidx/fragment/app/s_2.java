// Stands in for the shrunk name of AndroidX's Fragment: maps the short names the app calls onto the served Fragment.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class s_2 extends Fragment {
    /** Set by the overrides, as the base call's flag. */
    public boolean X;

    public View x(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void I(View view, Bundle savedInstanceState) {
    }

    public void E() {
    }

    public void C() {
    }

    public void z() {
    }

    public final Context i() {
        return getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        I(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        E();
    }

    @Override
    public void onPause() {
        C();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        z();
        super.onDestroy();
    }
}
