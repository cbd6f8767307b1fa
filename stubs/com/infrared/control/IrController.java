// Replacement for the infrared library, which no registry serves: sends through android's ConsumerIrManager.
package com.infrared.control;

import android.app.Application;
import android.content.Context;
import android.hardware.ConsumerIrManager;

import com.infrared.control.signal.IrSignal;

/** Finds the device's infrared transmitter and sends signals through it. */
public class IrController {
    /** What detect() finds: no transmitter, or android's ConsumerIrManager. */
    public static final int NONE = 0;
    public static final int CONSUMER_IR = 1;

    private final Application application;
    private int transmitterId = NONE;
    private ConsumerIrManager transmitter;

    public IrController(Application application) {
        this.application = application;
    }

    private ConsumerIrManager consumerIr() {
        return (ConsumerIrManager) application.getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public int detect() {
        ConsumerIrManager manager = consumerIr();
        return manager != null && manager.hasIrEmitter() ? CONSUMER_IR : NONE;
    }

    public void createTransmitter(int transmitterId) {
        this.transmitterId = transmitterId;
        resume();
    }

    /** Sends a signal whose pattern is in microseconds; with no transmitter nothing is sent. */
    public void transmit(IrSignal signal) {
        if (transmitter != null) {
            transmitter.transmit(signal.frequency, signal.pattern);
        }
    }

    public void release() {
        transmitter = null;
    }

    public void resume() {
        if (transmitterId == CONSUMER_IR) {
            transmitter = consumerIr();
        }
    }
}
