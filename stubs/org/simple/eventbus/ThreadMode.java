// Stands for the ThreadMode of the org.simple.eventbus library: the thread a subscriber runs on.
package org.simple.eventbus;

public enum ThreadMode {
    /** Delivered on the main thread. */
    MAIN
}
