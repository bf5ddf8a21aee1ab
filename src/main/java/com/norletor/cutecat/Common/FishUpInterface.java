/*
 * Callback interface taking one int, reachable through CoreStatic.fishUpInterface.
 */
package com.norletor.cutecat.Common;

public interface FishUpInterface {
    void InterfaceFishUp(int value);
}
