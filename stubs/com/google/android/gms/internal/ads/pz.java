// Stands in for the maps SDK's deferred lifecycle helper: operations wait in x until the delegate w exists.
package com.google.android.gms.internal.ads;

import java.util.LinkedList;

import lifecycle.TaggedDelegate;

public class pz {
    public TaggedDelegate w;
    public final LinkedList x = new LinkedList();
}
