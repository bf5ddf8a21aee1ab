/*
 * Callback taking an int code; the setup and store screens both send 0 from their close buttons.
 */
package com.norletor.cutecat.Interface;

public interface MainListener {
    void ListenerMain(int value);
}
