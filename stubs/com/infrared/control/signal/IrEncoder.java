// Replacement for the infrared library, which no registry serves: sends through android's ConsumerIrManager.
package com.infrared.control.signal;

/** Turns a signal in carrier cycles into the microsecond pattern the transmitter takes. */
public class IrEncoder {
    /** Every transmitter that IrController detects takes microseconds. */
    public IrEncoder(int transmitterId) {
    }

    public IrSignal encode(IrSignal signal) {
        int[] micros = new int[signal.pattern.length];
        for (int i = 0; i < micros.length; i++) {
            micros[i] = (int) Math.round(signal.pattern[i] * 1000000.0 / signal.frequency);
        }
        return new IrSignal(SignalType.Microseconds, signal.frequency, micros);
    }
}
