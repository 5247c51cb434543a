package com.elsavan.digitaleleganceniki.data;

import java.util.List;

/**
 * Receives the data of each type it lists.
 */
public interface MultipleWatchDataListener {

    void onDataUpdate(DataType type, Object data);

    List<DataType> getDataTypes();
}
