// Stand-in for the push SDK's segments provider.
package com.vk.push.core.remote.config.omicron.segment;

import java.util.Map;

public interface SegmentsProvider {
    Map getSegments();
}
