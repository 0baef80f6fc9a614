/*
 * Holds what one map request from HistoryAdapter.getView needs: the adapter, the row's
 * latitude:longitude key (also set as the map view's tag), the map view, the position and the
 * record.
 */
package app.history;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import app.data.HistoryRecord;

public final class MapBinding {
   public final HistoryAdapter adapter;
   public final String key;
   public final MapView mapView;
   public final LatLng position;
   public final HistoryRecord record;

   public MapBinding(
           HistoryAdapter adapter, String key, MapView mapView, LatLng position, HistoryRecord record) {
      this.adapter = adapter;
      this.key = key;
      this.mapView = mapView;
      this.position = position;
      this.record = record;
   }
}
