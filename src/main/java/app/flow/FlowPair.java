/*
 * Final-field holder pairing a StoreFactory with a gxszxtbevo_2, exposed as an ObservableSource;
 * it declares no methods of its own.
 */
package app.flow;

import kotlinx.coroutines.flow.gxszxtbevo_2;

import store.StoreFactory;

import app.reactive.ObservableSource;

public final class FlowPair implements ObservableSource {
    public final StoreFactory source;
    public final gxszxtbevo_2 flow;

    public FlowPair(StoreFactory source, gxszxtbevo_2 flow) {
        this.source = source;
        this.flow = flow;
    }
}
