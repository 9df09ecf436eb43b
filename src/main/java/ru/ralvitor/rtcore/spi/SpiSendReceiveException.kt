/*
 * Signals a failed SPI send or receive check, carrying only a message.
 */
package ru.ralvitor.rtcore.spi

class SpiSendReceiveException(message: String) : Exception(message)
