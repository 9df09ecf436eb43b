// Stand-in for the vendor SPI service (ru.ralvitor.spi.SpiManager), the "spi" system service of a
// device with a secure element on its SPI bus: it names the Ralvitor devices on the bus and opens them.
package ru.ralvitor.spi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import devices.SecureElement;

public class SpiManager {
  private final Map<String, SecureElement> bus;

  public SpiManager(Map<String, SecureElement> bus) {
    this.bus = bus;
  }

  public List<String> getRalvitorDevices() {
    return new ArrayList<>(bus.keySet());
  }

  public SpiDevice openSpiDevice(String name) throws IOException {
    SecureElement element = bus.get(name);
    if (element == null) {
      throw new IOException("No SPI device " + name);
    }
    return new SpiDevice(name, element);
  }
}
