// Replacement for the infrared library, which no registry serves: sends through android's ConsumerIrManager.
package com.infrared.control.signal;

/** An infrared signal: its carrier frequency in hertz and its on/off pattern. */
public class IrSignal {
    public final SignalType type;
    public final int frequency;
    public final int[] pattern;

    public IrSignal(SignalType type, int frequency, int[] pattern) {
        this.type = type;
        this.frequency = frequency;
        this.pattern = pattern;
    }
}
