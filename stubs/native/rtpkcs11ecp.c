/* Stand-in for the token's PKCS#11 library (librtpkcs11ecp.so) that the app loads with JNA's
   Native.load. It only has to load: the PKCS#11 wrapper stand-in (stubs/java/ru/ralvitor/pkcs11*)
   does the token's work in Java. */
int rtpkcs11ecp_stand_in;
