// Stand-in for the push SDK's HostInfoProvider.
package com.vk.push.common;

public interface HostInfoProvider {
}
