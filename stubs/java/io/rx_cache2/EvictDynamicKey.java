/* Stand-in for RxCache's EvictDynamicKey: true asks for fresh data instead of the stored entry. */
package io.rx_cache2;

public class EvictDynamicKey {
    private final boolean evict;

    public EvictDynamicKey(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
