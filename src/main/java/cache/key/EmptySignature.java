/*
 * A Glide cache key that adds no bytes to the disk cache digest, so it leaves the digest
 * unchanged.
 */
package cache.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
	public EmptySignature() {

	}

	@Override
	public void updateDiskCacheKey(final MessageDigest messageDigest) {
		// Explicit no-op.
	}

	@Override
	public String toString() {
		return "EmptySignature";
	}

	/**
	 * equals is not overridden, so two instances compare by identity; reusing this one instance
	 * keeps such keys equal.
	 */
	public static final EmptySignature EMPTY = new EmptySignature();
}
