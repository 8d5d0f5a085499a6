/*
 * Stand-in for the Zicox label machine SDK (not served by any registry): the connection states
 * that zkBluetoothPrinter reports to its IprinterListen.
 */
package com.example.zicox.cpcl;

public enum ConnectStateEnum {
    Connected, ConnectFailed, Disconnected
}
