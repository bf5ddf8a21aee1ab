/*
 * Shared constants: a 2560 by 1440 app size and fallback music and sound-effect volumes.
 */
package com.norletor.cutecat.Common;

public interface CoreFinal {
    int appWidth = 2560;
    int appHeight = 1440;

    float defaultBgmValue = 0.1f;
    float defaultSfxValue = 0.3f;
}
