/*
 * Callback for data updates: getDataType names the type wanted, and onDataUpdate delivers the
 * values.
 */
package com.normezo.watch.watchface;

public interface WatchDataListener {
	public int getDataType();
	public void onDataUpdate(int type, Object... objects);
}
