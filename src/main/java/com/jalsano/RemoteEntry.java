package com.jalsano;

/** One remote in RemoteStore; the remote screen only keeps a list of them. */
public class RemoteEntry {
}
