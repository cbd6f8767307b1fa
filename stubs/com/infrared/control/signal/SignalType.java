// Replacement for the infrared library, which no registry serves: sends through android's ConsumerIrManager.
package com.infrared.control.signal;

/** The unit of a signal's pattern: carrier cycles or microseconds. */
public enum SignalType {
    Cycles,
    Microseconds
}
