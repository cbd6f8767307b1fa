package com.jalsano.airtelremotecontrol;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the device's infrared emitter, which Robolectric lacks: it has one and records
 * each (frequency, pattern) sent.
 */
@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {
    public record Transmission(int frequency, int[] pattern) {
    }

    public final List<Transmission> sent = new ArrayList<>();

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return true;
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        sent.add(new Transmission(carrierFrequency, pattern));
    }
}
