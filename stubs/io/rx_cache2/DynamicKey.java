// Stands for RxCache's DynamicKey (io.rx_cache2): the key a result is cached under. Only named as a
// type by the app.
package io.rx_cache2;

public class DynamicKey {
}
