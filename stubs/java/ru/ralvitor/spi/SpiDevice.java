// Stand-in for the vendor SPI device (ru.ralvitor.spi.SpiDevice): one opened device on the SPI bus.
// Each write is one frame (one chip-select) handed to the secure element; read and transfer clock
// bytes out of it while sending zeros.
package ru.ralvitor.spi;

import java.io.IOException;
import java.util.Arrays;

import devices.SecureElement;

public class SpiDevice {
  private final String name;
  private final SecureElement element;
  private boolean closed;

  SpiDevice(String name, SecureElement element) {
    this.name = name;
    this.element = element;
  }

  public void setBitJustification(int justification) throws IOException {
    checkOpen();
  }

  public void setMode(int mode) throws IOException {
    checkOpen();
  }

  public void setBitsPerWord(int bits) throws IOException {
    checkOpen();
  }

  public void setDelay(int delayMicros) throws IOException {
    checkOpen();
  }

  public void setFrequency(int frequencyHz) throws IOException {
    checkOpen();
  }

  public void write(byte[] buffer, int length) throws IOException {
    checkOpen();
    element.receive(Arrays.copyOf(buffer, length));
  }

  public void read(byte[] buffer, int length) throws IOException {
    checkOpen();
    element.clockOut(buffer, length);
  }

  public void transfer(byte[] txBuffer, byte[] rxBuffer, int length) throws IOException {
    checkOpen();
    element.clockOut(rxBuffer, length);
  }

  public void close() throws IOException {
    closed = true;
  }

  private void checkOpen() throws IOException {
    if (closed) {
      throw new IOException("SPI device " + name + " is closed");
    }
  }

  @Override
  public String toString() {
    return "SpiDevice(" + name + ")";
  }
}
