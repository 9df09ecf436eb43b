// Stand-in for the VK push SDK's LoggerProvider.
package com.vk.push.common.logger;

import com.vk.push.common.Logger;

public interface LoggerProvider {
  Logger provideLogger();
}
