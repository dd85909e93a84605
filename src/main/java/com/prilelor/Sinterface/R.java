package com.prilelor.Sinterface;

/**
 * Helper class used to hold XML resource IDs. At runtime, the values will
 *  be replaced with actual identifiers passed to the library from the application code.
 */

public final class R {
    private R() {
    }
}
