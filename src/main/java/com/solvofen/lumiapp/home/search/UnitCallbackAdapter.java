/*
 * Wraps any Function0 so that callers needing a Function0 that returns Unit always get
 * Unit.INSTANCE, whatever the wrapped callback returns.
 */
package com.solvofen.lumiapp.home.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Invokes the wrapped callback and returns Unit. */
public final class UnitCallbackAdapter implements Function0<Unit> {
	public final Function0 callback;

	public UnitCallbackAdapter(Function0 callback) {
		this.callback = callback;
	}

	@Override
	public Unit invoke() {
		callback.invoke();
		return Unit.INSTANCE;
	}
}
