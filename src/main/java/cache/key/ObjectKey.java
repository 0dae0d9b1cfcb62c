/*
 * Wraps any non-null object as a Glide key: equality and hash follow the wrapped object, while the
 * disk cache digest is fed the object's toString text in the Key charset.
 */
package cache.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;
import java.util.Objects;

public final class ObjectKey implements Key {
	public final Object object;

	public ObjectKey(final Object object) {
		// A null argument fails here with NullPointerException, so later methods never see a null
		// object.
		this.object = Objects.requireNonNull(object, "Argument must not be null");
	}

	@Override
	public String toString() {
		return "ObjectKey{"
			+ "object=" + object
			+ '}';
	}

	@Override
	public void updateDiskCacheKey(final MessageDigest messageDigest) {
		// Objects with equal toString text give the same disk digest even when equals says they
		// differ.
		messageDigest.update(object.toString().getBytes(Key.CHARSET));
	}

	@Override
	public boolean equals(final Object other) {
		if (other instanceof ObjectKey) {
			final ObjectKey key = (ObjectKey) other;

			return object.equals(key.object);
		}

		return false;
	}

	@Override
	public int hashCode() {
		return object.hashCode();
	}
}
