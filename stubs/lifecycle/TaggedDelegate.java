// Stands in for Play services' lifecycle delegate built over a context.
package lifecycle;

import android.content.Context;

import collection.ObjectMap;
import components.ComponentSet;

public final class TaggedDelegate {
    public final Context context;
    public final ObjectMap map;
    public final ComponentSet components;
    public final int kind;

    public TaggedDelegate(Context context, ObjectMap map, ComponentSet components, int kind) {
        this.context = context;
        this.map = map;
        this.components = components;
        this.kind = kind;
    }
}
