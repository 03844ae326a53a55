/*
 * Receives scan state changes as one of the three status constants below.
 */
package com.belsavik.businessbao.backgroundprinting.service.blue.callback;

public interface IBleScanListener {

    int Status_start = 1;
    int Status_stop = 2;
    int Status_devices = 3;

    void onStatus(int status);
}
