/*
 * Abstract holder of a sun.misc.Unsafe instance that declares typed reads and writes at raw
 * offsets inside an object, and leaves each operation to subclasses.
 */
package app.cache;

import sun.misc.Unsafe;

@SuppressWarnings("restriction")
public abstract class UnsafeAccessor {
	public UnsafeAccessor(Unsafe target) {
		this.target = target;
	}

	public abstract void putBoolean(Object target, long offset, boolean value);
	public abstract boolean getBoolean(Object target, long offset);
	public abstract void putByte(Object target, long offset, byte value);
	public abstract void putFloat(Object target, long offset, float value);
	public abstract float getFloat(Object target, long offset);
	public abstract void putDouble(Object target, long offset, double value);
	public abstract double getDouble(Object target, long offset);

	/**
	 * This field is distinct from the Object parameters named target in the methods, which are the
	 * objects being read or written.
	 */
	public Object target;
}
