/*
 * Part of the native engine stand-in (stubs/engine/engine.c): every call that reaches the engine
 * is recorded here as one line of text, "Class.method(arg, ...)", for tests and the start run.
 */
package enginestub;

import java.util.ArrayList;
import java.util.List;

public final class EngineCalls {
	private static final List<String> calls = new ArrayList<String>();

	private EngineCalls() {
	}

	public static synchronized void record(String call) {
		calls.add(call);
	}

	public static synchronized List<String> all() {
		return new ArrayList<String>(calls);
	}

	public static synchronized void clear() {
		calls.clear();
	}
}
