// Stand-in for the push SDK's remote config data.
package com.vk.push.core.remote.config.omicron;

import java.util.Map;

public final class Data {
    private final Map segments;

    public Data(Map segments) {
        this.segments = segments;
    }

    public Map getSegments() {
        return segments;
    }
}
