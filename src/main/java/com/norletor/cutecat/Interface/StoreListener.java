/*
 * Callback for the store screen, implemented by StoreFragment to refresh the count or show the
 * finger.
 */
package com.norletor.cutecat.Interface;

public interface StoreListener {
    void ListenerStore(int value);
}
