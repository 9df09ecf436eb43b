/*
 * Four constants with no fields or methods; the order they are declared in fixes their ordinals.
 */
package ru.ralvitor.rttransport

/**
 * The physical interfaces a token can be reached through.
 */
public enum class TokenInterface {
    USB,
    BLUETOOTH,
    NFC,
    SPI,
}
