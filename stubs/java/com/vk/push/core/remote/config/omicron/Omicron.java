// Stand-in for the push SDK's remote config: its store (a) holds the data (b) once init() ran.
package com.vk.push.core.remote.config.omicron;

public class Omicron {
    public final Store a = new Store();

    public static final class Store {
        public volatile Data b;
    }
}
