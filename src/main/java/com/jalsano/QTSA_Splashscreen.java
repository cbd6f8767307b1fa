package com.jalsano;

/** Holds the key phrase that the home screen extends. */
public class QTSA_Splashscreen {
    public static String keyPhrase = "";
}
