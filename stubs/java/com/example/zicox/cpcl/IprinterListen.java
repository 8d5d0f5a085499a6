/*
 * Stand-in for the Zicox label machine SDK (not served by any registry): the listener of a
 * zkBluetoothPrinter, told of connection changes and of the codes the machine's scanner reads.
 */
package com.example.zicox.cpcl;

public interface IprinterListen {
    void onBluetoothState(ConnectStateEnum cse);

    void onReceiveData(byte[] data, int len);
}
