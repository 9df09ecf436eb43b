/*
 * An immutable set of enabled interfaces. An empty set enables none.
 */
package ru.ralvitor.rttransport

/**
 * Which [TokenInterface]s RtTransport searches tokens on.
 */
public data class InitParameters(val tokenInterfaces: Set<TokenInterface>) {
    public fun isTokenInterfaceEnabled(tokenInterface: TokenInterface): Boolean = tokenInterface in tokenInterfaces
}
